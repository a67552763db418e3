/*
 * Round-trips a Capture through its gzip JSON file and compares the file JSON with the request
 * JSON. java.io.tmpdir points at a JUnit temporary folder, so TEST-mode files land there as
 * app/.testtd.dat. record adds one value, one text event, one log event and one session. Loads go
 * into a fresh Capture with the same key, mode and version; true keeps the file and false removes
 * it. Further tests cover QA paths, slash trimming, averages and ids after a load, and which
 * fields requests drop.
 */
package com.belbelio.webapis.tooldata;

import static org.junit.jupiter.api.Assertions.*;

import com.belbelio.webapis.tooldata.apihandlers.APIVersion;
import com.belbelio.webapis.utils.Files;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Saving a Capture to its gzip JSON file and loading it back, and what the file and request JSON
 * hold.
 */
class CaptureFileTest {

    @TempDir
    Path temp;

    @BeforeEach
    void useTempFolder() {
        System.setProperty("java.io.tmpdir", temp.toString());
    }

    /**
     * Returns the same Capture so calls can be chained.
     */
    private Capture record(Capture capture) {
        capture.usage().values().number("clicks").setValue(7);
        capture.usage().events().createText("said", "hello");
        capture.usage().addLogEvent("disk", "error", "E1", "disk full", null);
        SessionCapture session = new SessionCapture("editor");
        session.values().flag("saved").setValue(true);
        capture.usage().addSession(session);
        return capture;
    }

    @Test
    void savedCaptureLoadsIntoANewCaptureAndLoadingWithoutRetainRemovesTheFile() throws Exception {
        Capture saved = record(new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth"));
        saved.saveToFile();

        // In TEST mode the file sits in the temp folder under the key.
        File file = temp.resolve("app/.testtd.dat").toFile();
        assertEquals(file, saved.getFileHandler().getFile());
        // The file is gzip-compressed JSON whose top-level "key" field holds the Capture key.
        JsonObject json = JsonParser.parseString(Files.readGZIP(file)).getAsJsonObject();
        assertEquals("app", json.get("key").getAsString());

        Capture kept = new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth");
        kept.loadFromFile(true);
        assertEquals(saved.size(), kept.size());
        assertEquals(7L, kept.usage().values().number("clicks").getValue());
        assertEquals("hello", kept.usage().events().text(1, "said").getValue());
        assertEquals("disk", kept.usage().logEvent(1, "disk").getKey());
        assertTrue(kept.usage().session(1, "editor").values().flag("saved").getValue());
        assertTrue(file.exists());

        Capture taken = new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth");
        // false deletes the file after loading, and the data is still read in.
        taken.loadFromFile(false);
        assertEquals(saved.size(), taken.size());
        assertFalse(file.exists());
    }

    @Test
    void qaModeSavesUnderTheKeysQaFolder() {
        // The extra argument is the temp folder, and the QA file lands at app/qa/.qatd.dat beneath
        // it.
        Capture capture = record(new Capture("app", CaptureMode.QA, APIVersion.V1, "auth", temp.toFile()));
        capture.saveToFile();

        assertTrue(temp.resolve("app/qa/.qatd.dat").toFile().isFile());
    }

    @Test
    void fileNamesWithSlashesStayUnderTheDirectory() {
        Capture capture = record(new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth"));
        // Leading and trailing slashes are trimmed, so "/nested/name.dat/" becomes nested/name.dat
        // directly in the temp folder, not under the key.
        capture.getFileHandler().setFileName("/nested/name.dat/");
        capture.saveToFile();

        assertTrue(temp.resolve("nested/name.dat").toFile().isFile());
    }

    @Test
    void averagesKeepAcceptingValuesAfterALoad() {
        Capture saved = new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth");
        saved.usage().values().averageNumber("speed").add(10);
        saved.usage().values().averageDecimal("load").add(1.0);
        saved.saveToFile();

        Capture loaded = new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth");
        loaded.loadFromFile(true);
        assertEquals(10L, loaded.usage().values().averageNumber("speed").getValue());
        // The expected 5 is the mean of 4 and 6 alone, and 3.0 is the lone new decimal sample, so
        // samples from before the save do not enter the new mean.
        loaded.usage().values().averageNumber("speed").add(4);
        loaded.usage().values().averageNumber("speed").add(6);
        loaded.usage().values().averageDecimal("load").add(3.0);

        assertEquals(5L, loaded.usage().values().averageNumber("speed").getValue());
        assertEquals(3.0, loaded.usage().values().averageDecimal("load").getValue());
    }

    @Test
    void eventIdsGoOnAfterALoad() {
        Capture saved = record(new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth"));
        // Two text events are saved, so the loaded text log must hand out id 3 next.
        saved.usage().events().createText("said", "again");
        saved.saveToFile();

        Capture loaded = new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth");
        loaded.loadFromFile(true);

        assertEquals(3, loaded.usage().events().createText("said", "third"));
        // Log events and sessions are numbered separately, so each gets id 2 after its one saved
        // entry.
        assertEquals(2, loaded.usage().addLogEvent("disk", "error", "E2", "disk gone", null));
        assertEquals(2, loaded.usage().addSession(new SessionCapture("editor")));
        assertEquals("again", loaded.usage().events().text(2, "said").getValue());
    }

    @Test
    void requestsLeaveOutIdsSessionLoggedTimesAndEntryMapsThatFilesKeep() throws Exception {
        Capture capture = record(new Capture("app", CaptureMode.TEST, APIVersion.V1, "auth"));
        capture.usage().events().createFlagList("answers", true, false);

        // Both serialisers run on the same Capture, and only their usage objects are compared.
        JsonObject file = JsonParser.parseString(capture.getFileHandler().getSerialiser().fromObject(capture))
            .getAsJsonObject().getAsJsonObject("usage");
        JsonObject request = JsonParser.parseString(capture.getApiHandler().getRequestSerialiser().fromObject(capture))
            .getAsJsonObject().getAsJsonObject("usage");

        JsonObject fileText = file.getAsJsonObject("events").getAsJsonObject("texts");
        // After one text event the file keeps next_id 2, and it keeps entries in entry_map keyed
        // as key:id instead of an entries array.
        assertEquals(2, fileText.get("next_id").getAsInt());
        assertEquals(1, fileText.getAsJsonObject("entry_map").getAsJsonObject("said:1").get("id").getAsInt());
        assertFalse(fileText.has("entries"));
        JsonObject fileSession = file.getAsJsonObject("sessions").getAsJsonObject("entry_map").getAsJsonObject("editor:1");
        assertTrue(fileSession.has("id") && fileSession.has("logged"));
        assertTrue(file.getAsJsonObject("log_events").getAsJsonObject("entry_map").getAsJsonObject("disk:1").has("id"));

        JsonObject requestText = request.getAsJsonObject("events").getAsJsonObject("texts");
        // The request has neither the id counter nor the map, and sends events as an entries
        // array.
        assertFalse(requestText.has("next_id") || requestText.has("entry_map"));
        JsonObject sentText = requestText.getAsJsonArray("entries").get(0).getAsJsonObject();
        assertEquals("hello", sentText.get("value").getAsString());
        assertFalse(sentText.has("id"));
        // Event logged times are sent in the request, unlike session logged times.
        assertTrue(sentText.has("logged"));
        assertFalse(request.getAsJsonObject("events").getAsJsonObject("flag_lists").getAsJsonArray("entries")
            .get(0).getAsJsonObject().has("id"));
        JsonObject sentSession = request.getAsJsonObject("sessions").getAsJsonArray("entries").get(0).getAsJsonObject();
        // Sessions go out without id and logged but with started.
        assertFalse(sentSession.has("id") || sentSession.has("logged"));
        assertTrue(sentSession.has("started"));
        assertFalse(request.getAsJsonObject("log_events").getAsJsonArray("entries").get(0).getAsJsonObject().has("id"));
    }
}
