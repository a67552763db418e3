/*
 * A checked exception carrying, beside its message, the HTTP status code, the URL, the server's
 * error text and the query of a failed request, exposed through getters only.
 */
package com.belbelio.webapis.client;

import java.net.URL;

/**
 * An error response from the server
 * 
 *
 */
public class ResponseError extends Exception
{
	private final int code;
	private final URL url;
	private String errorMessage;
	private String query;

	public ResponseError(String msg,int code, URL url,String errorMessage,String query)
	{
		super (msg);
		this.code=code;
		this.url=url;
		this.errorMessage=errorMessage;
		this.query=query;
	}

	public int getCode()
	{
		return code;
	}

	public URL getUrl()
	{
		return url;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public String getQuery()
	{
		return query;
	}

}
