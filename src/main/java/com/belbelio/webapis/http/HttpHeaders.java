/*
 * Holds HTTP headers as a map from each name to one value, with constants for common header names.
 * HttpClient reads a request's map and sets each entry as a request property on the connection.
 */
package com.belbelio.webapis.http;

import java.util.HashMap;
import java.util.Map;

public class HttpHeaders {
	
	public final static String REQUEST_ACCEPT = "Accept";
	public final static String REQUEST_ACCEPT_CHARSET = "Accept-Charset";
	public final static String REQUEST_ACCEPT_ENCODING = "Accept-Encoding";
	public final static String REQUEST_ACCEPT_LANGUAGE = "Accept-Language";
	public final static String REQUEST_AUTHORIZATION = "Authorization";
	public final static String REQUEST_HOST = "Host";
	public final static String REQUEST_USER_AGENT = "User-Agent";
	public final static String REQUEST_X_FORWARDED_FOR = "X-Forwarded-For";

	public final static String RESPONSE_ALLOW = "Allow";
	public final static String RESPONSE_CONTENT_ENCODING = "Content-Encoding";
	public final static String RESPONSE_CONTENT_LANGUAGE = "Content-Language";
	public final static String RESPONSE_CONTENT_RANGE = "Content-Range";
	public final static String RESPONSE_SERVER = "Server";

	public final static String COMMON_DATE = "Date";
	public final static String COMMON_CACHE_CONTROL = "Cache-Control";
	public final static String COMMON_CONTENT_LENGTH = "Content-Length";
	public final static String COMMON_CONTENT_TYPE = "Content-Type";
	
	/**
	 * Keys are case-sensitive strings, so "accept" and "Accept" are stored as separate entries.
	 */
	private Map<String, String> headers;
	
	public HttpHeaders() {
		this.headers = new HashMap<String, String>();
	}
	
	/**
	 * Adding a name that is already present replaces its earlier value rather than keeping both.
	 */
	public void add(String name, String value) {
		this.headers.put(name, value);
	}
	
	public String get(String name) {
		return this.headers.get(name);
	}
	
	public boolean contains(String name) {
		return this.headers.containsKey(name);
	}
	
	/**
	 * Returns the live map, not a copy, so changes made through it alter these headers directly.
	 */
	public Map<String, String> getMap() {
		return this.headers;
	}
}
