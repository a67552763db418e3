/*
 * Fetches JSON from a path under one server address, parses it with Gson into a caller-given class
 * and returns it. Each call appends format=json to the path, opens a WebFileInputStream with the
 * method, authentication, parameters and mode, reads the body, and passes it through the
 * processJson and processResult hooks around parsing. doAPICall can answer from, and fill, a
 * static cache shared by every instance. doAPICallNotHttps skips the cache and rewrites an https
 * address to http.
 */
package com.belbelio.webapis.client;

import com.belbelio.debug.logging.Log;
import com.belbelio.debug.logging.LogFactory;
import com.belbelio.debug.logging.log4j.UnlocalisedMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Thin helper class to get JSON from a server, parse it and return the JSON
 * class.
 */
public class Client
{
	private final static Log log = LogFactory.getLog(Client.class);

	/**
	 * One timer per instance; every call restarts it, so timings from calls overlapping on one
	 * instance mix.
	 */
	private ElapsedTimeCounter timer = new ElapsedTimeCounter();
	
	/**
	 * The key is the path string alone, so a later cached call with the same path returns the
	 * stored object whatever its method, parameters or class; entries are only ever added.
	 */
	private static Map<String,Object> cache = new HashMap<String,Object>();
	
	private URL serverAddress;
	
	private String mode;

	public final static String DEFAULT_API_SERVIER = "https://ds.vendor.example";
	
	public Client(final URL serverAddress) {
		this.serverAddress=serverAddress;
	}
	
	public Client()
	{
		// An unset or empty DS_API_SERVER falls back to DEFAULT_API_SERVIER.
		String strServer=System.getenv("DS_API_SERVER");
		
		if (strServer==null || strServer.length()==0)
		{
			strServer=DEFAULT_API_SERVIER;
		}
		
		// Wrong url cannot continue
		try{
			serverAddress=new URL(strServer);
		}catch(MalformedURLException e)
		{
			// The failure is only logged and serverAddress stays null, so every later call throws
			// RemoteAPIException at its null check.
			log.debug(MessageFormat.format(Messages.getString("Client.UnableCreateURL"),strServer), e); //$NON-NLS-1$
		}
	
		// The mode is read once here and passed to every stream this client opens.
		mode=WebFileInputStream.readMode();
	}

	
	/**
	 * 
	 * Connect callback to get JSON and parse it into the class provided.
	 * 
	 * @param method
	 *            - HTTP Method
	 * @param cls
	 *            - class to bind the JSON to
	 * @return JSON result as java class
	 */
	public <T> T doAPICallNotHttps(HTTPMethod method, String url, HTTPAuthentication auth,
			Map<String, Object> params, Class<T> cls) throws RemoteAPIException, ResponseError
	{
		if (serverAddress==null)
		{
			throw new RemoteAPIException(
					new UnlocalisedMessage(Messages.getString("Client.UnableCreateURL1"))); //$NON-NLS-1$
		}
		try
		{			
			InputStream is = null;
			try
			{
				timer.start();
				// Force request to be non SSL
				URL fullURL = getURL(url,true);
				is = new WebFileInputStream(fullURL, method, auth, params, mode);
				String json = WebFileInputStream.readContents(is);
				json = processJson(json);
				
				if (log.isDebugEnabled())
				{
					log.debug("Download url "+fullURL.toExternalForm()+" in "+timer.stop());
					// The timer restarts only when debug is on, so the second logged time covers
					// parsing alone.
					timer.start();
				}
				
				GsonBuilder builder = new GsonBuilder();
				Gson gson = builder.create();
				T result = gson.fromJson(json, cls);
				processResult(result);
				
				if (log.isDebugEnabled())
				{
					log.debug("Parsed Json of  url "+fullURL.toExternalForm()+" in "+timer.stop());
				}
				return result;
			}
			finally
			{
				if (is != null)
				{
					// A failure while closing the stream also reaches the IOException catch below
					// and becomes a RemoteAPIException.
					is.close();
				}
			}
		}catch (ResponseError e)
		{
			// ResponseError passes through unchanged; SocketTimeoutException is caught before
			// IOException, its superclass, so timeouts get their own message.
			throw e;
		}
		catch (SocketTimeoutException e)
		{
			throw new RemoteAPIException(
					new UnlocalisedMessage(Messages.getString("Client.TimedoutExecCall")), e); //$NON-NLS-1$
		}
		catch (IOException e)
		{
			throw new RemoteAPIException(
					new UnlocalisedMessage(MessageFormat.format(
							Messages.getString("Client.UnableExecRemoteCall"), url)), e); //$NON-NLS-1$		
		}
	}
	
	
	/**
	 * Fetch the url and parse it, optionally reusing and filling a cache of
	 * results keyed by url.
	 */
	@SuppressWarnings("unchecked")
	public <T> T doAPICall(boolean useCache,HTTPMethod method, String url, HTTPAuthentication auth,
			Map<String, Object> params, Class<T> cls) throws RemoteAPIException, ResponseError
	{
		if (serverAddress==null)
		{
			throw new RemoteAPIException(
					new UnlocalisedMessage(Messages.getString("Client.UnableCreateURL1"))); //$NON-NLS-1$
		}
		
		if (useCache)
		{
			// A cache hit returns before any network access; the unchecked cast assumes the stored
			// object fits cls.
			Object object=cache.get(url);
			if (object!=null)
			{
				return (T)object;
			}
		}
		 
		
		try
		{			
			InputStream is = null;
			try
			{
				timer.start();
				URL fullURL = getURL(url,false);
				is = new WebFileInputStream(fullURL, method, auth, params, mode);
				String json = WebFileInputStream.readContents(is);
				json = processJson(json);
				
				if (log.isDebugEnabled())
				{
					log.debug("Download url "+fullURL.toExternalForm()+" in "+timer.stop());
					timer.start();
				}
				
				GsonBuilder builder = new GsonBuilder();
				Gson gson = builder.create();
				T result = gson.fromJson(json, cls);
				processResult(result);
				
				if (log.isDebugEnabled())
				{
					log.debug("Parsed Json of  url "+fullURL.toExternalForm()+" in "+timer.stop());
				}
				
				// Only a result that parsed and passed processResult is stored.
				if (useCache)
				{
					cache.put(url, result);
				}
				
				return result;
			}
			finally
			{
				if (is != null)
				{
					is.close();
				}
			}
		}catch (ResponseError e)
		{
			throw e;
		}
		catch (SocketTimeoutException e)
		{
			throw new RemoteAPIException(
					new UnlocalisedMessage(Messages.getString("Client.TimedoutExecCall")), e); //$NON-NLS-1$
		}
		catch (IOException e)
		{
			throw new RemoteAPIException(
					new UnlocalisedMessage(MessageFormat.format(
							Messages.getString("Client.UnableExecRemoteCall"), url)), e); //$NON-NLS-1$		
		}
	}

	

	public <T> T doAPICall(String path,Class<T> cls) throws RemoteAPIException, ResponseError
	{
		// A cached GET with a default TokenAuthentication and no parameters.
		return doAPICall(true,HTTPMethod.GET,path, new TokenAuthentication(),new HashMap<String,Object>(),cls);
	}

	
	/**
	 * Hook run on the raw body before parsing; by default it returns the body unchanged.
	 */
	protected String processJson(String json)
	{
		return json;
	}
	
	/**
	 * Hook run on the parsed result; by default it does nothing, and a RemoteAPIException it
	 * throws reaches the caller.
	 */
	protected <T> void processResult(T result) throws RemoteAPIException
	{
	}

	private URL getURL(final String aPath,boolean forceNotHttps) throws RemoteAPIException
	{
		// "items?page=2" becomes "items?page=2&format=json"; "items" becomes "items?format=json".
		if (aPath.contains("?")) //$NON-NLS-1$
		{
			return createURL(aPath + "&format=json",forceNotHttps); //$NON-NLS-1$
		}
		else
		{
			return createURL(aPath + "?format=json",forceNotHttps); //$NON-NLS-1$
		}
	}

	
	public URL createURL(final String aPath,boolean forceNotHttps) throws RemoteAPIException
	{
		URL url;
		try
		{
			String strUrl=serverAddress.toExternalForm() + aPath;
			
			if (forceNotHttps)
			{
				strUrl=strUrl.replaceFirst("^https:", "http:");
			}
			
			url = new URL(strUrl);
		}
		catch (MalformedURLException e)
		{ 
			throw new RemoteAPIException(
					new UnlocalisedMessage("Unable to create URL"), e); //$NON-NLS-1$		
		}
		return url;
	}
}
