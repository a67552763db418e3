/*
 * Tests the static CaptureManager registry end to end: captures are registered under their keys,
 * saved to files, reloaded, sent to the StandIn server process, and sent by timer threads on an
 * interval or once past a size threshold. One StandIn and one temp folder serve every test in the
 * class, and registrations stay in CaptureManager from one test to the next, so sizes are checked
 * relative to what was there before. java.io.tmpdir is pointed at the JUnit folder before the
 * server starts, so files the library writes under it, such as the token file, go there.
 */
package com.belbelio.webapis.tooldata;

import static org.junit.jupiter.api.Assertions.*;

import com.belbelio.webapis.tooldata.apihandlers.APIVersion;

import java.io.File;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CaptureManager with captures registered under their own keys, sending to the stand-in server.
 */
class CaptureManagerTest {

    @TempDir
    static Path temp;

    static StandIn standIn;

    @BeforeAll
    static void startStandIn() throws Exception {
        System.setProperty("java.io.tmpdir", temp.toString());
        standIn = new StandIn(temp.resolve("captures"));
    }

    @AfterAll
    static void stopStandIn() throws Exception {
        // Timers go in AfterAll, so the threads started by the timer test are stopped even when
        // one of its assertions failed.
        CaptureManager.stopAllTimers();
        standIn.stop();
    }

    /**
     * Each capture made here holds one value and one event, and the test below counts each one as
     * 2 in CaptureManager.totalSize.
     */
    private static Capture register(String key, int clicks) {
        Capture capture = new Capture(key, CaptureMode.TEST, APIVersion.V1, "auth");
        capture.usage().values().number("clicks").setValue(clicks);
        capture.usage().events().createNumber("click", clicks);
        CaptureManager.registerCapture(capture);
        return capture;
    }

    /**
     * Checks every 50 ms, then once more after the time is up, so a condition that turns true
     * during the last sleep still passes; 5000 gives 100 checks in the loop plus the final one.
     */
    private static boolean within(long millis, BooleanSupplier condition) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    @Test
    void managerSavesLoadsAndSendsItsCaptures() throws Exception {
        Capture first = register("manager-first", 1);
        Capture second = register("manager-second", 2);
        // totalSize also counts captures another test in this class may have registered first, so
        // others is the total minus the 4 this test just added.
        int others = CaptureManager.totalSize() - 4;
        assertSame(first, CaptureManager.capture("manager-first"));

        CaptureManager.saveCaptures();
        File file = first.getFileHandler().getFile();
        // Both files are polled for up to 5 s rather than checked once right after saveCaptures
        // returns.
        assertTrue(within(5000, () -> file.exists() && second.getFileHandler().fileExists()));

        first.reset();
        // After reset cleared first, the reload must bring clicks back to 1 from its file and must
        // leave the total unchanged, so a loaded capture may not be counted twice.
        CaptureManager.loadCaptures(true);
        assertEquals(1L, first.usage().values().number("clicks").getValue());
        assertEquals(others + 4, CaptureManager.totalSize());

        CaptureManager.sendCaptures();
        // A successful send resets each capture, so both must reach size 0.
        assertTrue(within(10000, () -> first.size() == 0 && second.size() == 0));

        // With capture disallowed for all, saveToFile and sendToAPI must do nothing: the file
        // removed just before stays gone, and the single value set to 3 stays held. Capture is
        // allowed again before the assertions, so a failure does not leave it off for other tests.
        CaptureManager.setAllowCapture(false);
        first.usage().values().number("clicks").setValue(3);
        file.delete();
        first.saveToFile();
        first.sendToAPI();
        CaptureManager.setAllowCapture(true);
        assertFalse(file.exists());
        assertEquals(1, first.size());
    }

    @Test
    void timersSendOnIntervalAndPastTheSizeThresholdUntilStopped() throws Exception {
        Capture onInterval = register("timer-interval", 1);
        Capture onSize = register("timer-size", 1);

        // Threads are compared before and after starting the timers; removing the old ones and the
        // daemons leaves the non-daemon threads the two timers added.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        CaptureManager.sendOnInterval(onInterval, 1);
        CaptureManager.sendOnSize(onSize, 2, 1);
        Set<Thread> timerThreads = new HashSet<>(Thread.getAllStackTraces().keySet());
        timerThreads.removeAll(before);
        timerThreads.removeIf(Thread::isDaemon);
        assertEquals(2, timerThreads.size());
        // onInterval is sent on its 1 s interval, while onSize, holding 2 items, is not sent yet.
        assertTrue(within(5000, () -> onInterval.size() == 0));
        assertEquals(2, onSize.size());

        // This third item takes onSize past 2, so it must be sent within 5 s.
        onSize.usage().events().createNumber("click", 2);
        assertTrue(within(5000, () -> onSize.size() == 0));

        // Once the timers are stopped, nothing is sent: after 2.5 s onInterval still holds its 1
        // new event and onSize its 3, although that is past 2, and the timer threads must end.
        CaptureManager.stopAllTimers();
        onInterval.usage().events().createNumber("click", 3);
        onSize.usage().events().createNumber("click", 3);
        onSize.usage().events().createNumber("click", 4);
        onSize.usage().events().createNumber("click", 5);
        Thread.sleep(2500);
        assertEquals(1, onInterval.size());
        assertEquals(3, onSize.size());
        assertTrue(within(5000, () -> timerThreads.stream().noneMatch(Thread::isAlive)));
    }
}
