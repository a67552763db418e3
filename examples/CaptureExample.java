/*
 * The library driven as a caller drives it, against the stand-in server of stubs/ (CaptureMode.TEST).
 * Run: java -cp <classes and dependencies> examples/CaptureExample.java AUTH_TOKEN KEY NUMBER TEXT LOG_MESSAGE
 */
import com.belbelio.webapis.tooldata.Capture;
import com.belbelio.webapis.tooldata.CaptureManager;
import com.belbelio.webapis.tooldata.CaptureMode;
import com.belbelio.webapis.tooldata.SessionCapture;
import com.belbelio.webapis.tooldata.apihandlers.APIVersion;

/**
 * Drives a Capture end to end: record, save to file, load into a second Capture, then send.
 */
public class CaptureExample {

    public static void main(String[] args) {
        String authToken = args[0];
        String key = args[1];

        // The key and auth token come from the first two arguments, and the mode is TEST with API
        // version V1.
        Capture capture = new Capture(key, CaptureMode.TEST, APIVersion.V1, authToken);
        CaptureManager.registerCapture(capture);

        // args[2] must parse as a long, or Long.parseLong throws NumberFormatException before
        // anything is saved.
        capture.usage().values().number("number").setValue(Long.parseLong(args[2]));
        capture.usage().events().createText("text", args[3]);
        capture.usage().addLogEvent("log", "error", "E1", args[4], "from CaptureExample");
        SessionCapture session = new SessionCapture("session");
        session.values().flag("finished").setValue(true);
        session.stop();
        capture.usage().addSession(session);
        // The file is written before a second Capture with the same key, mode and version reads it
        // back.
        capture.saveToFile();

        Capture loaded = new Capture(key, CaptureMode.TEST, APIVersion.V1, authToken);
        // true keeps the file on disk after loading; the file tests show false deleting it.
        loaded.loadFromFile(true);
        System.out.println("recorded " + capture.size() + ", loaded " + loaded.size()
            + " from " + loaded.getFileHandler().getFile());

        loaded.sendToAPI();
        // The size is printed again after the send, for comparison with the loaded count above.
        System.out.println("token " + loaded.getToken().getUUID() + ", size after send " + loaded.size());
    }
}
