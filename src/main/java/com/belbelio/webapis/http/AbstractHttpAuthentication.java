/*
 * Base for objects that add credentials to a connection before it is used.
 */
package com.belbelio.webapis.http;

import java.net.HttpURLConnection;

public abstract class AbstractHttpAuthentication {
	public abstract void attach(HttpURLConnection target);
}
