package com.belbelio.webapis.client;

import java.net.HttpURLConnection;

import sun.misc.BASE64Encoder;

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
		BASE64Encoder encoder = new BASE64Encoder();
		String encoding = encoder.encode(new StringBuilder(String.valueOf(this.username))
				.append(":").append(this.password).toString().getBytes());
		connection
				.setRequestProperty("Authorization", new StringBuilder("Basic ").append(encoding).toString());
	}
}
