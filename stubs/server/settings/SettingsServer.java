// Stand-in for the app's settings server: a small HTTP server on 127.0.0.1 that answers every GET
// with one JSON file, whose "more_app" array lists the apps the home screen shows.
package settings;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class SettingsServer {
    /** Serves json on a free port of 127.0.0.1; the caller points the settings URL at it. */
    public static HttpServer start(final Path json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(json);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
