/*
 * Base of request authentication: each subclass sets its own headers on a connection in apply.
 */
package com.belbelio.webapis.client;

import java.net.HttpURLConnection;

public abstract class HTTPAuthentication
{
	abstract public void apply(HttpURLConnection connection);
}
