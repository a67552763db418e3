/*
 * Maps numeric HTTP status codes to named constants. It also defines codes 0 to 3 for outcomes
 * that do not come from a server.
 */
package com.belbelio.webapis.http;

public enum HttpStatusCode {
	
	UNKNOWN_0(0),
	API_CLIENT_TIMEOUT_1(1),
	API_CLIENT_MAX_RETRIES_2(2),
	API_CLIENT_ERROR_3(3),
	
	OK_200(200),
	CREATED_201(201),
	ACCEPTED_202(202),
	
	MULTIPLE_CHOICES_300(300),
	MOVED_PERMENENTLY_301(301),
	FOUND_302(302),
	SEE_OTHER_303(303),
	TEMPORARY_REDIRECT_307(307),
	PERMENENT_REDIRECT_308(308),
	
	BAD_REQUEST_400(400),
	UNAUTHORISED_401(401),
	FORBIDDEN_403(403),
	NOT_FOUND_404(404),
	METHOD_NOT_ALLOWED_405(405),
	NOT_ACCEPTABLE_406(406),
	REQUEST_TIMEOUT_408(408),
	LENGTH_REQUIRED_411(411),
	TOO_MANY_REQUESTS_429(429),
	
	INTERNAL_SERVER_ERROR_500(500),
	NOT_IMPLEMENTED_501(501),
	BAD_GATEWAY_502(502),
	SERVICE_UNAVAILABLE_503(503),
	GATEWAY_TIMEOUT_504(504);

	private int code;
	
	HttpStatusCode(int aCode) {
		code = aCode;
	}   

	public int value() {
		return code;
	}   
	
	/**
	 * Scans the constants in declaration order and returns the first whose value equals i. Any
	 * code not listed, such as 204 or 418, maps to UNKNOWN_0.
	 */
	public static HttpStatusCode fromInt(int i) {
		HttpStatusCode[] statuses = HttpStatusCode.values();
		for (int j = 0; j < statuses.length; j++) {
			if (statuses[j].compareInt(i)) {
				return statuses[j];
			}
		}
		return UNKNOWN_0;
	}
	
	public boolean compareInt(int toCompare) {
		if (this.code == toCompare) {
			return true;
		}
		return false;
	}
}
