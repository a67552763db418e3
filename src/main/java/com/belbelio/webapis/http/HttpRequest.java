/*
 * Describes one HTTP request: its URL text, method, optional authentication, headers, query
 * parameters and body text. HttpClient reads it through getURLWithParameters, getAuthentication,
 * getMethod, getHeaders and getContent to configure and send a connection.
 */
package com.belbelio.webapis.http;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpRequest {
	
	private String url;
	private HttpMethod method;
	private AbstractHttpAuthentication authentication;
	private HttpHeaders headers;
	private HttpParameters parameters;
	private String content;
	
	public HttpRequest(String url, HttpMethod method) {
		this(url, method, null, null);
	}
	
	public HttpRequest(String url, HttpMethod method, String content) {
		this(url, method, null, content);
	}
	
	/**
	 * Headers and parameters start as empty objects rather than null. Authentication and content
	 * may be null, and HttpClient then skips that step.
	 */
	public HttpRequest(String url, HttpMethod method, AbstractHttpAuthentication authentication, String content) {
		this.url = url;
		this.method = method;
		this.authentication = authentication;
		this.headers = new HttpHeaders();
		this.parameters = new HttpParameters();
		this.content = content;
	}
	
	/**
	 * Returns null instead of throwing when the stored string is not a valid URL.
	 */
	public URL getURL() {
		try {
			return new URL(this.url);
		} catch (MalformedURLException e) {
			return null;
		}
	}
	
	/**
	 * Appends the parameters' query string directly to the stored URL text. A malformed result
	 * yields null, which HttpClient rejects with IllegalArgumentException.
	 */
	public URL getURLWithParameters() {
		try {
			return new URL(this.url + this.parameters.getQueryString());
		} catch (MalformedURLException e) {
			return null;
		}
	}

	public void setURL(String url) {
		this.url = url;
	}

	public HttpMethod getMethod() {
		return method;
	}

	public void setMethod(HttpMethod method) {
		this.method = method;
	}

	public AbstractHttpAuthentication getAuthentication() {
		return authentication;
	}

	public void setAuthentication(AbstractHttpAuthentication authentication) {
		this.authentication = authentication;
	}

	public HttpHeaders getHeaders() {
		return headers;
	}

	public void setHeaders(HttpHeaders headers) {
		this.headers = headers;
	}

	public HttpParameters getParameters() {
		return parameters;
	}

	public void setParameters(HttpParameters parameters) {
		this.parameters = parameters;
	}

	/**
	 * HttpClient sends this body only when the method is POST; for other methods it is ignored.
	 */
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
