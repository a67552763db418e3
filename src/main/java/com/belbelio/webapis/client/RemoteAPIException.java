/*
 * A checked failure of a remote call, built from either an IFormattedMessage or an IMessage, with
 * or without a cause, each passed straight to the matching DebugException constructor.
 */
package com.belbelio.webapis.client;

import com.belbelio.debug.core.interfaces.engine.DebugException;
import com.belbelio.text.IFormattedMessage;
import com.belbelio.text.IMessage;

public class RemoteAPIException extends DebugException
{ 
	public RemoteAPIException(IFormattedMessage message,
			Throwable cause)
	{
		super(message,cause);
	}

	public RemoteAPIException(IFormattedMessage message)
	{
		super(message);
	}
	
	public RemoteAPIException(IMessage message,
			Throwable cause)
	{
		super(message,cause);
	}

	public RemoteAPIException(IMessage message)
	{
		super(message);
	}
}
