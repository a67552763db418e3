package com.belbelio.webapis.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters of a request, kept in the order they were added.
 */
public class HttpParameters {

	/**
	 * Putting an existing name keeps its first position, so query order stays the order names were
	 * first added.
	 */
	private Map<String, String> parameters;

	public HttpParameters() {
		this.parameters = new LinkedHashMap<String, String>();
	}

	public void add(String name, String value) {
		// Adding a name again replaces its earlier value.
		this.parameters.put(name, value);
	}

	/**
	 * @return "" without parameters, else "?name=value&..." with names and values URL-encoded in
	 * UTF-8.
	 */
	public String getQueryString() {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> parameter : parameters.entrySet()) {
			// URLEncoder uses form encoding: "a b&c" becomes a+b%26c. A null name or value makes
			// it throw NullPointerException.
			query.append(query.length() == 0 ? "?" : "&")
				.append(URLEncoder.encode(parameter.getKey(), StandardCharsets.UTF_8))
				.append("=")
				.append(URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8));
		}
		return query.toString();
	}
}
