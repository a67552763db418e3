package com.belbelio.webapis.http;

/**
 * Request methods, each holding the name that HttpURLConnection.setRequestMethod takes.
 */
public enum HttpMethod {

	GET ("GET"),
	POST ("POST"),
	HEAD ("HEAD"),
	OPTIONS ("OPTIONS"),
	PUT ("PUT"),
	DELETE ("DELETE"),
	TRACE ("TRACE");

	private String method;

	HttpMethod(String method) {
		this.method = method;
	}

	/**
	 * The name handed to setRequestMethod; for every constant it equals name().
	 */
	public String value() {
		return method;
	}
}
