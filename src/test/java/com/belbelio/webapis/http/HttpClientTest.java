package com.belbelio.webapis.http;

import static org.junit.jupiter.api.Assertions.*;

import com.belbelio.webapis.utils.Encoding;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * HttpClient against a server on loopback that records what it received.
 */
class HttpClientTest {

    HttpServer server;
    String url;
    /**
     * Set on the server thread before the answer is sent, so the test reads the latest exchange
     * after sendRequest returns.
     */
    HttpExchange received;
    String receivedBody;

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into url below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = exchange;
            InputStream body = exchange.getRequestBody();
            // Only a gzip Content-Encoding header causes unpacking; any other body is read as is.
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new GZIPInputStream(body);
            }
            receivedBody = new String(body.readAllBytes(), StandardCharsets.UTF_8);
            // Only the exact path /missing gets 404; /items and every other path get 201.
            boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            byte[] answer = (missing ? "no such thing" : "line one\nline two").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Answered-by", "test");
            exchange.sendResponseHeaders(missing ? 404 : 201, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterEach
    void stopServer() {
        // stop(0) closes at once, and each test starts its own server on a new port.
        server.stop(0);
    }

    @Test
    void postSendsMethodHeadersParametersBasicAuthAndGzipBodyAndReadsTheAnswer() throws Exception {
        HttpRequest request = new HttpRequest(url + "/items", HttpMethod.POST,
            new BasicHttpAuthentication("user", "pass"), "{\"a\":\"é\"}");
        request.getHeaders().add(HttpHeaders.RESPONSE_CONTENT_ENCODING, "gzip");
        request.getHeaders().add("Site-Mode", "LOCAL");
        request.getParameters().add("q", "a b&c");
        request.getParameters().add("page", "2");

        HttpResponse response = new HttpClient().sendRequest(request);

        assertEquals("POST", received.getRequestMethod());
        // URLEncoder turns the space into + and the ampersand into %26, and the parameters keep
        // the order they were added in.
        assertEquals("q=a+b%26c&page=2", received.getRequestURI().getRawQuery());
        // Basic authentication sends the Base64 of the user and password joined by a colon.
        assertEquals("Basic dXNlcjpwYXNz", received.getRequestHeaders().getFirst("Authorization"));
        assertEquals("LOCAL", received.getRequestHeaders().getFirst("Site-Mode"));
        // The é survives the trip, so the body sent matches the UTF-8 the handler decodes after
        // its optional gunzip.
        assertEquals("{\"a\":\"é\"}", receivedBody);
        assertEquals(HttpStatusCode.CREATED_201, response.getStatusCode());
        // Every line the client reads, the last included, is ended with the system line separator,
        // so the two-line body gains a trailing one.
        assertEquals("line one" + System.lineSeparator() + "line two" + System.lineSeparator(), response.getContent());
        assertEquals("test", response.getHeaders().get("Answered-by"));
    }

    @Test
    void getSendsTokenAuthWithNoBodyAndReadsAnErrorAnswer() throws Exception {
        // The body passed with a GET is expected to stay unsent: the handler sees an empty body
        // and no query.
        HttpRequest request = new HttpRequest(url + "/missing", HttpMethod.GET,
            new TokenHttpAuthentication("abc"), "ignored");

        HttpResponse response = new HttpClient().sendRequest(request);

        assertEquals("GET", received.getRequestMethod());
        assertNull(received.getRequestURI().getQuery());
        // Token authentication sends Authorization as "Token " followed by the token.
        assertEquals("Token abc", received.getRequestHeaders().getFirst("Authorization"));
        assertEquals("", receivedBody);
        assertEquals(HttpStatusCode.NOT_FOUND_404, response.getStatusCode());
        // An error status still yields the body, with the same trailing separator.
        assertEquals("no such thing" + System.lineSeparator(), response.getContent());
    }

    @Test
    void aRequestIsSentAndAnsweredOverOneConnection() throws Exception {
        // Port 0 picks a free port on the loopback address, with a backlog of 50.
        try (ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            AtomicInteger connections = new AtomicInteger();
            new Thread(() -> {
                try {
                    // Serves connections until closing the listener makes accept throw, which ends
                    // the thread without a report.
                    while (true) {
                        try (Socket socket = listener.accept()) {
                            connections.incrementAndGet();
                            BufferedReader lines = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                            String line = lines.readLine();
                            while (line != null && !line.isEmpty()) line = lines.readLine();
                            if (line != null) {
                                // Content-Length 0 lets the client finish the response without
                                // waiting for the socket to close.
                                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
                            }
                        }
                    }
                } catch (IOException closed) {
                }
            }).start();

            HttpResponse response = new HttpClient().sendRequest(
                new HttpRequest("http://127.0.0.1:" + listener.getLocalPort() + "/", HttpMethod.GET));

            assertEquals(HttpStatusCode.OK_200, response.getStatusCode());
            // One accepted connection shows the request and its answer used a single connection.
            assertEquals(1, connections.get());
        }
    }

    @Test
    void clientBasicAuthenticationSendsLongCredentialsInOneHeaderLine() throws Exception {
        // "user:" plus 100 characters is 105 bytes, which Base64 turns into 140 characters that
        // must arrive as one header value.
        String password = "p".repeat(100);
        HttpURLConnection connection = (HttpURLConnection) new URL(url + "/items").openConnection();
        new com.belbelio.webapis.client.BasicHttpAuthentication("user", password).apply(connection);

        // getResponseCode sends the request, and the handler answers 201 because the path is not
        // /missing.
        assertEquals(201, connection.getResponseCode());
        assertEquals("Basic " + Encoding.encodeBase64("user:" + password),
            received.getRequestHeaders().getFirst("Authorization"));
    }
}
