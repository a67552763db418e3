/*
 * Adds an HTTP Basic Authorization header to a connection, built from the username and password
 * given at construction.
 */
package com.belbelio.webapis.client;

import java.net.HttpURLConnection;
import java.util.Base64;

public class BasicHttpAuthentication extends HTTPAuthentication
{
	private final String username;
	private final String password;

	public BasicHttpAuthentication(String aUsername, String aPassword)
	{
		this.username = aUsername;
		this.password = aPassword;
	}

	@Override
	public void apply(HttpURLConnection connection)
	{
		// The username and password are joined by a colon and Base64 encoded: user "a" with
		// password "b" gives "a:b", sent as "Basic YTpi".
		String encoding = Base64.getEncoder().encodeToString((this.username + ":" + this.password).getBytes());
		connection.setRequestProperty("Authorization", "Basic " + encoding);
	}
}
