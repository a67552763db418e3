package com.belbelio.webapis.tooldata;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Path;

/**
 * Runs stubs/ToolDataServer.java as a process on 127.0.0.1:9090 (APIServer.LOCAL), keeping the
 * captures it receives in the given folder.
 */
final class StandIn {

    private final Process process;

    StandIn(Path folder) throws IOException, InterruptedException {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "stubs/ToolDataServer.java", "9090", folder.toString())
            .redirectErrorStream(true).redirectOutput(folder.resolveSibling("stand-in.log").toFile()).start();
        for (int wait = 0; wait < 300; wait++) {
            try (Socket socket = new Socket("127.0.0.1", 9090)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        stop();
        throw new IOException("the stand-in server did not start");
    }

    void stop() throws InterruptedException {
        // Waiting for the exit lets the next StandIn bind 9090 again.
        process.destroy();
        process.waitFor();
    }
}
