package com.belbelio.webapis.tooldata.apihandlers;

import static org.junit.jupiter.api.Assertions.*;

import com.belbelio.webapis.http.HttpStatusCode;
import com.belbelio.webapis.tooldata.Capture;
import com.belbelio.webapis.tooldata.CaptureMode;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The retries of sendRequest, against APIServer.LOCAL with nothing listening, or with a server
 * that counts the attempts and answers late or at once.
 */
class AbstractAPIHandlerTest {

    @TempDir
    Path temp;

    Capture capture;
    HttpServer server;
    /**
     * Counted when a request arrives, before the delay, so attempts the client gave up on after
     * its timeout still count.
     */
    AtomicInteger attempts = new AtomicInteger();

    @BeforeEach
    void createCapture() {
        System.setProperty("java.io.tmpdir", temp.toString());
        capture = new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth");
        capture.usage().values().number("clicks").increment();
    }

    @AfterEach
    void stopServer() {
        if (server != null) server.stop(0);
    }

    private void listen(int delay, int status) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9090), 0);
        // A thread pool lets a retry be handled and counted while an earlier, timed-out request is
        // still sleeping.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            attempts.incrementAndGet();
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                return;
            }
            // The length 2 matches the two bytes of "{}".
            exchange.sendResponseHeaders(status, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
    }

    private HttpStatusCode send(int retries) {
        capture.getApiHandler().setRetries(retries);
        return capture.getApiHandler().sendRequest(capture).getStatusCode();
    }

    @Test
    void withNothingListeningOneTryIsAClientErrorAndMoreEndInMaxRetries() {
        // With nothing listening, 1 try gives API_CLIENT_ERROR_3, while 2 or more tries give
        // API_CLIENT_MAX_RETRIES_2.
        assertEquals(HttpStatusCode.API_CLIENT_ERROR_3, send(1));
        assertEquals(HttpStatusCode.API_CLIENT_MAX_RETRIES_2, send(2));
        assertEquals(HttpStatusCode.API_CLIENT_MAX_RETRIES_2, send(3));
    }

    @Test
    void captureKeepsItsDataWhenNothingListens() {
        capture.getApiHandler().setRetries(2);
        // Both the token request and the capture post are limited to 2 tries, so the failed send
        // ends quickly.
        capture.getToken().getApiHandler().setRetries(2);

        capture.sendToAPI();

        assertNull(capture.getToken().getUUID());
        assertEquals(1, capture.size());
    }

    @Test
    void oneTimedOutTryGivesTheTimeoutStatusAndThreeRetriesMakeThreeAttempts() throws Exception {
        // The server answers after 1500 ms but the client waits only 300 ms. One try gives the
        // timeout status after 1 attempt, and three tries give max retries after 3 more attempts,
        // 4 in all.
        listen(1500, 201);
        capture.getApiHandler().setTimeout(300);

        assertEquals(HttpStatusCode.API_CLIENT_TIMEOUT_1, send(1));
        assertEquals(1, attempts.get());
        assertEquals(HttpStatusCode.API_CLIENT_MAX_RETRIES_2, send(3));
        assertEquals(4, attempts.get());
    }

    @Test
    void aSuccessStopsAtOnce() throws Exception {
        listen(0, 201);

        // An immediate 201 ends sendRequest after one attempt, although 3 were allowed.
        assertEquals(HttpStatusCode.CREATED_201, send(3));
        assertEquals(1, attempts.get());
    }
}
