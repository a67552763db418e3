/*
 * Tests Capture.sendToAPI against the StandIn server. A send must get a token, store it
 * base64-encoded in .testut.dat under java.io.tmpdir, post the capture so the server keeps it as a
 * JSON file, and reset the capture. A capture with sending disallowed must do none of this, and
 * Token.check(false) must read an existing token file. The server and its captures folder are
 * shared by the class, while each test gets its own temp folder, so a token file never carries
 * over from one test to the next.
 */
package com.belbelio.webapis.tooldata;

import static org.junit.jupiter.api.Assertions.*;

import com.belbelio.webapis.tooldata.apihandlers.APIVersion;
import com.belbelio.webapis.utils.Encoding;
import com.belbelio.webapis.utils.Files;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Path;
import java.util.Objects;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Sending a Capture, and its Token, to the stand-in server on APIServer.LOCAL.
 */
class CaptureSendTest {

    @TempDir
    static Path server;

    static StandIn standIn;

    @TempDir
    Path temp;

    @BeforeAll
    static void startStandIn() throws Exception {
        standIn = new StandIn(server.resolve("captures"));
    }

    @AfterAll
    static void stopStandIn() throws Exception {
        standIn.stop();
    }

    @BeforeEach
    void useTempFolder() {
        System.setProperty("java.io.tmpdir", temp.toString());
    }

    /**
     * Counts the files the server has kept; tests compare before and after, since other tests in
     * the class also post to the same folder.
     */
    private static int keptCaptures() {
        return Objects.requireNonNull(server.resolve("captures").toFile().list()).length;
    }

    @Test
    void sendGetsAndSavesATokenPostsTheCaptureAndResetsIt() throws Exception {
        Capture capture = new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth");
        capture.usage().values().text("colour").setValue("teal");
        int kept = keptCaptures();

        capture.sendToAPI();

        String uuid = capture.getToken().getUUID();
        assertNotNull(uuid);
        assertEquals(0, capture.size());
        File tokenFile = temp.resolve(".testut.dat").toFile();
        // The base64 token file, once decoded, must hold the UUID the capture now carries.
        assertTrue(Encoding.decodeBase64(Files.read(tokenFile)).contains(uuid));
        assertEquals(kept + 1, keptCaptures());
        File[] files = server.resolve("captures").toFile().listFiles();
        // Every kept file is scanned for one whose token.uuid matches and whose body holds the
        // colour value, since captures from other sends share the folder; each file must parse as
        // a JSON object with a token object, or the test throws.
        boolean found = false;
        for (File file : files) {
            JsonObject json = JsonParser.parseString(Files.read(file)).getAsJsonObject();
            found |= uuid.equals(json.getAsJsonObject("token").get("uuid").getAsString())
                && Files.read(file).contains("\"value\":\"teal\"");
        }
        assertTrue(found);
    }

    @Test
    void nothingIsSentWhenSendingIsNotAllowed() {
        Capture capture = new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth");
        capture.usage().values().text("colour").setValue("teal");
        capture.setAllowSend(false);
        int kept = keptCaptures();

        capture.sendToAPI();

        // Not even a token is fetched: the UUID stays null, the one value is still held, and the
        // server keeps no new file.
        assertNull(capture.getToken().getUUID());
        assertEquals(1, capture.size());
        assertEquals(kept, keptCaptures());
    }

    @Test
    void tokenCheckLoadsTheBase64FileWithoutARequest() throws Exception {
        // The token file is written before the Capture is made, so check(false) must take the uuid
        // and created time from it instead of getting a new token from the server.
        Files.write(temp.resolve(".testut.dat").toFile(),
            Encoding.encodeBase64("{\"created\":\"2026-01-02 03:04:05\",\"uuid\":\"from-file\"}"));
        Capture capture = new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth");

        capture.getToken().check(false);

        assertEquals("from-file", capture.getToken().getUUID());
        assertNotNull(capture.getToken().getCreatedTime());
    }
}
