package com.belbelio.webapis.http;

import com.belbelio.webapis.utils.Files;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * One client serialises its requests, because sendRequest is synchronized on the instance.
 */
public class HttpClient {
	
	/**
	 * Timeouts are in milliseconds, so 10000 gives ten seconds.
	 */
	public final static int DEFAULT_CONNECT_TIMEOUT = 10000;
	public final static int DEFAULT_READ_TIMEOUT = 10000;
	public final static boolean DEFAULT_FOLLOW_REDIRECTS = true;
	public final static boolean DEFAULT_DO_INPUT = true;
	public final static boolean DEFAULT_DO_OUTPUT = true;
	
	private int connectTimeout;
	private int readTimeout;
	private boolean followRedirects;
	private boolean doInput;
	private boolean doOutput;
	
	public HttpClient() {
		this.connectTimeout = DEFAULT_CONNECT_TIMEOUT;
		this.readTimeout = DEFAULT_READ_TIMEOUT;
		this.followRedirects = DEFAULT_FOLLOW_REDIRECTS;
		this.doInput = DEFAULT_DO_INPUT;
		this.doOutput = DEFAULT_DO_OUTPUT;
	}
	
	public synchronized HttpResponse sendRequest(HttpRequest message) throws SocketTimeoutException, IOException {
		
		if (message == null) {
			throw new IllegalArgumentException("Unable to send request - no request was provided");
		}
		
		// getURLWithParameters returns null for a malformed URL, so this also rejects URLs that
		// fail to parse.
		if (message.getURLWithParameters() == null) {
			throw new IllegalArgumentException("Unable to send request - no URL was provided");
		}

		URL target = null;
		HttpURLConnection connection = null;
		OutputStream output = null;
		
		try {
			// Create the connection parameters
			target = message.getURLWithParameters();
			connection = (HttpURLConnection)target.openConnection();
			
			connection.setConnectTimeout(this.connectTimeout);
			connection.setReadTimeout(this.readTimeout);
			connection.setInstanceFollowRedirects(this.followRedirects);
			connection.setDoInput(this.doInput);
			connection.setDoOutput(this.doOutput);
			
			// Add authentication
			if (message.getAuthentication() != null) {
				// Authentication is attached before the custom headers, so an explicit
				// Authorization header overrides it.
				message.getAuthentication().attach(connection);
			}
			
			// Set the request method
			if (message.getMethod() != null) {
				// With no method set, HttpURLConnection keeps its default of GET.
				connection.setRequestMethod(message.getMethod().value());
			}
			
			// Add headers
			if (message.getHeaders() != null) {
				// Each header is copied with setRequestProperty, so it replaces any earlier value
				// under the same name.
				for (String key:message.getHeaders().getMap().keySet()) {
					String value = message.getHeaders().getMap().get(key);
					connection.setRequestProperty(key, value);
				}
			}
			
			// Add data
			if (message.getContent() != null && message.getMethod() == HttpMethod.POST) {
				
				// Add the data to the connection
				output = connection.getOutputStream();
				
				// Get encoding info (if available)
				String encoding = null;
				GZIPOutputStream gzipStream = null;
				
				// Content-Encoding on the request decides whether the body is sent
				// gzip-compressed.
				if (message.getHeaders().contains(HttpHeaders.RESPONSE_CONTENT_ENCODING)) {
					encoding = message.getHeaders().get(HttpHeaders.RESPONSE_CONTENT_ENCODING);
				}
				
				// Handle Gzipped content
				if (encoding != null && encoding.contains("gzip")) {
					
					// Compress the contents with gzip
					ByteArrayOutputStream arrayStream = new ByteArrayOutputStream();
					// The body is compressed into memory first so the full compressed bytes can be
					// written in one call.
					gzipStream = new GZIPOutputStream(arrayStream);
					gzipStream.write(message.getContent().getBytes("UTF-8"));
					// Closing the gzip stream writes its trailer, and the buffer is incomplete
					// until then.
					gzipStream.close();
					
					// Add the gzipped data to the output stream
					output.write(arrayStream.toByteArray());
				}
				else {
					// Add plain text data to the output stream
					output.write(message.getContent().getBytes("UTF-8"));
				}
				
				// Flush and close the output stream
				output.close();
			}
			
			// Open the connection
			connection.connect();
		}
		catch (IOException e) {
			// A request that fails before its response is read, a timeout among them, is rethrown
			// as it is, and its connection is released here.
			if (connection != null) {
				connection.disconnect();
			}
			throw e;
		}
		finally {
			// Free up the output stream; the connection stays open until the response is read
			if (output != null) {
				output.close();
			}
		}
		
		HttpResponse response = null;

		InputStreamReader streamIn = null;
		BufferedReader bufferIn = null;
		
		try {
			
			// Create a new HttpResponse
			response = new HttpResponse();
			
			// Determine the status code
			HttpStatusCode code = HttpStatusCode.fromInt(connection.getResponseCode());
			response.setStatusCode(code);
			response.setStatusMessage(connection.getResponseMessage());
			
			try {
				streamIn = new InputStreamReader(connection.getInputStream(), "UTF-8");
			}
			catch(IOException ex) {
				// A 2xx response whose input stream fails leaves streamIn null.
				if (code.value() >= 200 && code.value() < 300) {
					// Do nothing
					// A 2xx response without an input stream has no error stream to read either.
				}
				else {
					// Non-2xx bodies are read from the error stream, which HttpURLConnection
					// serves in place of the input stream.
					streamIn = new InputStreamReader(connection.getErrorStream(), "UTF-8");
				}
			}
			
			// With no stream to read, the content is left empty.
			bufferIn = new BufferedReader(streamIn != null ? streamIn : new StringReader(""));
		
			StringBuilder builder = new StringBuilder();
			String line = null;
			
			while ((line = bufferIn.readLine()) != null) {
				builder.append(line);
				// Each line is stored with the platform separator, so the original line endings
				// are not kept.
				builder.append(Files.LINE_SEPARATOR);
			}
			
			// Set the content
			response.setContent(builder.toString());
			
			// Look at the headers
			Map<String, List<String>> headers = connection.getHeaderFields();
			for (String key:headers.keySet()) {
				List<String> values = headers.get(key);
				// The status line is listed under a null key, and it is skipped here.
				if (key != null) {
					for (String value:values) {
						// HttpHeaders keeps one value per name, so with repeated headers only the
						// last value remains.
						response.getHeaders().add(key, value);
					}
				}
			}
		}
		catch (IOException e) {
			throw e;
		}
		finally {
			if (bufferIn != null) {
				bufferIn.close();
			}
			if (streamIn != null) {
				streamIn.close();
			}
			// Disconnect from the server
			connection.disconnect();
		}
		
		return response;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	public boolean isFollowRedirects() {
		return followRedirects;
	}

	public void setFollowRedirects(boolean followRedirects) {
		this.followRedirects = followRedirects;
	}

	public boolean isDoInput() {
		return doInput;
	}

	public void setDoInput(boolean doInput) {
		this.doInput = doInput;
	}

	public boolean isDoOutput() {
		return doOutput;
	}

	public void setDoOutput(boolean doOutput) {
		this.doOutput = doOutput;
	}
}
