/*
 * Stand-in for the tool-data API server, which can't be had here. It serves what the library's
 * CaptureMode.TEST uses (APIServer.LOCAL, http://127.0.0.1:9090), with the JDK alone:
 *
 *   POST /api/tooldata/v1/token/    201 and a new token {"created":"yyyy-MM-dd HH:mm:ss","uuid":"..."}
 *   POST /api/tooldata/v1/capture/  401 without an "Authorization: Token ..." header; else the body
 *                                   (un-gzipped when Content-Encoding is gzip, 400 when that fails)
 *                                   is kept as one JSON file in the folder, and the answer is 201
 *   anything else                   404
 *
 * Run: java stubs/ToolDataServer.java [port, default 9090] [folder, default <temp>/tooldata-server]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

public class ToolDataServer {

    static final String TOKEN_PATH = "/api/tooldata/v1/token/";
    static final String CAPTURE_PATH = "/api/tooldata/v1/capture/";

    private final Path folder;
    private final AtomicInteger captures = new AtomicInteger();

    ToolDataServer(Path folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9090;
        Path folder = Paths.get(args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir") + "/tooldata-server");
        Files.createDirectories(folder);
        ToolDataServer stand = new ToolDataServer(folder);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stand::handle);
        server.start();
        System.out.println("tool-data stand-in on 127.0.0.1:" + port + ", captures in " + folder);
    }

    void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (post && TOKEN_PATH.equals(path)) {
                String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                answer(exchange, 201, "{\"created\":\"" + created + "\",\"uuid\":\"" + UUID.randomUUID() + "\"}");
            } else if (post && CAPTURE_PATH.equals(path)) {
                capture(exchange);
            } else {
                answer(exchange, 404, "not found: " + exchange.getRequestMethod() + " " + path);
            }
        }
    }

    private void capture(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Token ")) {
            answer(exchange, 401, "no token authorization");
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        if (encoding != null && encoding.contains("gzip")) {
            try (InputStream gzip = new GZIPInputStream(new ByteArrayInputStream(body))) {
                body = gzip.readAllBytes();
            } catch (IOException e) {
                answer(exchange, 400, "body is not gzip: " + e.getMessage());
                return;
            }
        }
        int number = captures.incrementAndGet();
        Path file = folder.resolve("capture-" + System.currentTimeMillis() + "-" + number + ".json");
        Files.write(file, body);
        System.out.println("capture " + number + ": " + body.length + " bytes of JSON kept in " + file);
        answer(exchange, 201, "{}");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status < 300 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }
}
