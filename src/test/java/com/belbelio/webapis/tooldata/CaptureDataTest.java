/*
 * Checks through a TEST-mode Capture what its usage and common containers record and how
 * capture.size() counts it. Before each test, java.io.tmpdir is pointed at a JUnit temporary
 * folder and a fresh Capture keyed "data" is built. The tests cover each value kind, events
 * fetched back by id and key, log events and sessions numbered from 1, and the common container's
 * environment facts before and after clear().
 */
package com.belbelio.webapis.tooldata;

import static org.junit.jupiter.api.Assertions.*;

import com.belbelio.webapis.tooldata.apihandlers.APIVersion;
import com.belbelio.webapis.tooldata.containers.CommonContainer;
import com.belbelio.webapis.tooldata.containers.EventContainer;
import com.belbelio.webapis.tooldata.containers.ValueContainer;
import com.belbelio.webapis.tooldata.events.TextEvent;
import com.belbelio.webapis.tooldata.logs.TextEventLog;
import com.belbelio.webapis.utils.Encoding;
import com.belbelio.webapis.utils.Environment;
import com.belbelio.webapis.utils.Security;

import java.nio.file.Path;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * What a Capture records: values, events, log events, sessions and the common facts.
 */
class CaptureDataTest {

    @TempDir
    Path temp;

    Capture capture;

    @BeforeEach
    void createCapture() {
        // Set before the Capture is built, so anything it places in the temp folder lands in the
        // per-test folder.
        System.setProperty("java.io.tmpdir", temp.toString());
        capture = new Capture("data", CaptureMode.TEST, APIVersion.V1, "auth");
    }

    @Test
    void valuesRecordEveryKindAndSizeCountsThem() throws Exception {
        ValueContainer values = capture.usage().values();
        // clicks goes to 1 here, and increaseBy(4) brings it to the 5 asserted below.
        values.number("clicks").increment();
        values.number("clicks").increaseBy(4);
        // speed averages 2 and 4 to 3, and load averages 1.0 and 2.0 to 1.5.
        values.averageNumber("speed").add(2);
        values.averageNumber("speed").add(4);
        // setIfHigher on a new decimal is expected to store 0.5.
        values.decimal("ratio").setIfHigher(0.5);
        values.averageDecimal("load").add(1.0);
        values.averageDecimal("load").add(2.0);
        // Empty text is expected to read back as null.
        values.text("name").setValue("");
        // flip on a new flag is expected to give true.
        values.flag("on").flip();
        Date later = new Date(System.currentTimeMillis() + 60000);
        // A date one minute ahead is expected to be taken by setIfAfter.
        values.date("seen").setIfAfter(later);
        // Hashed text is expected to hold the Base64 of the MD5 hash, not the plain text.
        values.hashedText("user").setValue("alice");
        values.numberList("ints", 1, 2, 3);
        values.decimalList("doubles", 1.5);
        values.textList("texts", "a", "b");
        values.flagList("flags", true, false);
        values.group("window").number("opened").increment();
        values.number("clicks").addTag("source", "menu");

        assertEquals(5L, values.number("clicks").getValue());
        assertEquals(3L, values.averageNumber("speed").getValue());
        assertEquals(0.5, values.decimal("ratio").getValue());
        assertEquals(1.5, values.averageDecimal("load").getValue());
        assertNull(values.text("name").getValue());
        assertTrue(values.flag("on").getValue());
        assertEquals(later, values.date("seen").getValue());
        assertEquals(Encoding.encodeBase64(Security.hashMD5("alice")), values.hashedText("user").getValue());
        assertEquals(3, values.numberList("ints").size());
        assertEquals(2, values.flagList("flags").size());
        assertEquals(1L, values.group("window").number("opened").getValue());
        assertEquals("menu", values.number("clicks").tag("source").getValue());
        // 12 values of their own, and the group counts the one value it holds.
        assertEquals(13, capture.size());
    }

    @Test
    void eventsAreFetchedBackByIdAndKeyAndGroupsNest() {
        EventContainer events = capture.usage().events();
        // Two number events under one key get ids 1 and 2, and number(id, key) tells them apart.
        int first = events.createNumber("count", 1);
        int second = events.createNumber("count", 2L);
        int text = events.createText("said", "hello");
        int flag = events.createFlag("done", true);
        int decimal = events.createDecimal("ratio", 0.25);
        int date = events.createDate("when", new Date(0));
        int hashed = events.createHashedText("secret", "pw");
        int flags = events.createFlagList("answers", true, false, true);
        int texts = events.createTextList("words", "a", "b");
        int numbers = events.createNumberList("numbers", 1, 2);
        int decimals = events.createDecimalList("decimals", 1.0, 2.0);
        int nested = events.group("outer").group("inner").createText("deep", "down");

        assertEquals(1, first);
        assertEquals(2, second);
        assertEquals(2L, events.number(second, "count").getValue());
        // A known id with an unknown key gives null rather than throwing.
        assertNull(events.number(second, "other"));
        assertEquals("hello", events.text(text, "said").getValue());
        assertTrue(events.flag(flag, "done").getValue());
        assertEquals(0.25, events.decimal(decimal, "ratio").getValue());
        assertEquals(new Date(0), events.date(date, "when").getValue());
        // Hashed text events are expected to store something other than the plain value.
        assertNotEquals("pw", events.hashedText(hashed, "secret").getValue());
        assertEquals(3, events.flagList(flags, "answers").size());
        assertEquals(2, events.textList(texts, "words").size());
        assertEquals(2, events.numberList(numbers, "numbers").size());
        assertEquals(2, events.decimalList(decimals, "decimals").size());
        assertEquals("down", events.group("outer").group("inner").text(nested, "deep").getValue());
        // The twelve created events, the one in the nested group included, give size 12.
        assertEquals(12, capture.size());

        // A TextEventLog used on its own: fetch matches on both id and key, so id 12 with key "k"
        // finds "second".
        TextEventLog log = new TextEventLog();
        log.create(new TextEvent(2, "k1", "first"));
        log.create(new TextEvent(12, "k", "second"));
        assertEquals("second", log.fetch(12, "k").getValue());
    }

    @Test
    void logEventsAreAddedAndFetched() {
        int first = capture.usage().addLogEvent("disk", "error", "E1", "disk full", "drive C");
        // A null information argument is accepted.
        int second = capture.usage().addLogEvent("disk", "warning", "W1", "disk slow", null);

        assertEquals(2, second);
        assertEquals("disk", capture.usage().logEvent(first, "disk").getKey());
        assertNotNull(capture.usage().logEvent(second, "disk").getLogged());
        // Only ids 1 and 2 exist, so id 3 gives null.
        assertNull(capture.usage().logEvent(3, "disk"));
        assertEquals(2, capture.size());
    }

    @Test
    void sessionsAreNumberedStoppedAndFetchedWithWhatTheyRecorded() {
        SessionCapture running = new SessionCapture("editor");
        running.values().text("file").setValue("a.txt");
        SessionCapture finished = new SessionCapture("editor");
        finished.stop();
        Date stopped = finished.getStopped();

        assertEquals(1, capture.usage().addSession(running));
        assertEquals(2, capture.usage().addSession(finished));

        SessionCapture fetched = capture.usage().session(1, "editor");
        assertSame(running, fetched);
        // The test never stopped this session, yet it now has a stop time, while remaining the
        // same object.
        assertNotNull(fetched.getStopped());
        assertEquals("a.txt", fetched.values().text("file").getValue());
        // An already stopped session keeps its own stop Date object.
        assertSame(stopped, capture.usage().session(2, "editor").getStopped());
        assertEquals(1, capture.size());
    }

    @Test
    void commonCarriesTheEnvironmentAndProductAndClearEmptiesTheEnvironment() {
        CommonContainer common = capture.common();
        assertEquals(System.getProperty("user.language"), common.locale().getLanguage());
        assertEquals(System.getProperty("os.name"), common.os().getName());
        assertEquals(Environment.getOSType(), common.os().getType());
        assertEquals(System.getProperty("java.version"), common.java().getJREVersion());
        // The product name is expected to equal the Capture's key.
        assertEquals("data", common.product().getName());

        common.clear();

        assertNull(common.locale().getLanguage());
        assertNull(common.os().getName());
        // The distribution fields are null after clear, whether or not they were set.
        assertNull(common.os().getDistributionName());
        assertNull(common.java().getJREVersion());
        // clear() leaves the product name in place.
        assertEquals("data", common.product().getName());
    }
}
