package com.belbelio.webapis.http;

/**
 * The status, body and headers of an answer, or a client-side status when no answer came.
 */
public class HttpResponse {

	/**
	 * Null until setStatusCode is called.
	 */
	private HttpStatusCode statusCode;
	private String statusMessage;
	private String content;
	private HttpHeaders headers;

	/**
	 * Headers start empty rather than null, so they can be read even when no answer came.
	 */
	public HttpResponse() {
		this.headers = new HttpHeaders();
	}

	public HttpStatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(HttpStatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public HttpHeaders getHeaders() {
		return headers;
	}
}
