/*
 * Sets the Authorization header to "Token " followed by the stored token on each connection passed
 * to attach.
 */
package com.belbelio.webapis.http;

import java.net.HttpURLConnection;

public class TokenHttpAuthentication extends AbstractHttpAuthentication {
	
	private String token;
	
	public TokenHttpAuthentication(String token) {
		this.token = token;
	}

	@Override
	public void attach(HttpURLConnection target) {
		target.setRequestProperty("Authorization", "Token " + token);
	}
}
