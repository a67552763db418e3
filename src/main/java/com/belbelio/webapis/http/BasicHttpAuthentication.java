/*
 * Sets a Basic Authorization header on a connection from a username and password.
 */
package com.belbelio.webapis.http;

import com.belbelio.webapis.utils.Encoding;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

public class BasicHttpAuthentication extends AbstractHttpAuthentication {
	
	private String username;
	private String password;
	
	public BasicHttpAuthentication(String username, String password) {
		this.username = username;
		this.password = password;
	}

	@Override
	public void attach(HttpURLConnection target) {
		try {
			// The username and password are joined with a colon and Base64 encoded by Encoding. If
			// encoding throws, the exception is caught and no header is set.
			String authString = Encoding.encodeBase64(username + ":" + password);
			target.setRequestProperty("Authorization", "Basic " + authString);
		} catch (UnsupportedEncodingException e) {
			
		}
	}
}
