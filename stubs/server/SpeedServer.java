/*
 * One HTTP context at "/" chooses by method and path: downloads stream n MiB of zero bytes in 64
 * KiB writes against a declared length, uploads are drained and counted, and anything else gets a
 * bodiless 404. main prints the port actually bound, so port 0 works.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the speed test server (the host that PingThread names), on 127.0.0.1 only.
 * GET /<n>MB.zip sends n MiB of bytes; POST /upload.php reads the whole body and answers how many
 * bytes it got. Start: java stubs/server/SpeedServer.java [port], then run the app with
 * -Dspeedtest.server=127.0.0.1:<port>.
 */
public class SpeedServer {
    private static final Pattern DOWNLOAD = Pattern.compile("/(\\d+)MB\\.zip");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SpeedServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Matcher download = DOWNLOAD.matcher(exchange.getRequestURI().getPath());
        if ("GET".equals(exchange.getRequestMethod()) && download.matches()) {
            long size = Long.parseLong(download.group(1)) * 1048576;
            exchange.sendResponseHeaders(200, size);
            byte[] chunk = new byte[65536];
            try (OutputStream out = exchange.getResponseBody()) {
                for (long sent = 0; sent < size; sent += chunk.length) {
                    out.write(chunk, 0, (int) Math.min(chunk.length, size - sent));
                }
            }
        } else if ("POST".equals(exchange.getRequestMethod()) && "/upload.php".equals(exchange.getRequestURI().getPath())) {
            long received = 0;
            byte[] chunk = new byte[65536];
            try (InputStream in = exchange.getRequestBody()) {
                for (int count = in.read(chunk); count >= 0; count = in.read(chunk)) {
                    received += count;
                }
            }
            byte[] answer = ("received " + received + "\n").getBytes(StandardCharsets.US_ASCII);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("speed server on 127.0.0.1:" + server.getAddress().getPort());
    }
}
