/*
 * Sets an Authorization header of the form "Token " plus the token; the no-argument constructor
 * uses DEFAULT_TOKEN, so "abc" would give "Token abc".
 */
package com.belbelio.webapis.client;

import java.net.HttpURLConnection;

public class TokenAuthentication extends HTTPAuthentication
{
	private final static String DEFAULT_TOKEN="YOUR_API_TOKEN";
	
	private String token;
	
	public TokenAuthentication()
	{
		this(DEFAULT_TOKEN);
	}
	
	public TokenAuthentication(String token)
	{
		this.token=token;
	}
	
	@Override
	public void apply(HttpURLConnection connection)
	{
		connection.setRequestProperty("Authorization", "Token " + token);
	}
	
}
