package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for a whois server (the port-43 protocol), on 127.0.0.1 only. Reads one query line,
 * answers the domain's record from a data file (records separated by blank lines, each starting
 * with "Domain Name: <domain>") or a "No match" line, then closes. Start:
 * java stubs/server/WhoisServer.java [port [records file]], then run the app with
 * -Dwhois.server=127.0.0.1:<port>.
 */
public class WhoisServer {
    public static final Path RECORDS = Paths.get("stubs", "server", "whois-records.txt");

    public static ServerSocket start(int port, Path recordsFile) throws IOException {
        final Map<String, String> records = new HashMap<>();
        for (String record : new String(Files.readAllBytes(recordsFile), StandardCharsets.UTF_8).split("\n\\s*\n")) {
            String domain = record.trim().split("\n")[0].replaceFirst("(?i)^Domain Name:", "").trim();
            records.put(domain.toLowerCase(Locale.ROOT), record.trim() + "\r\n");
        }
        final ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket client = server.accept()) {
                    String query = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine();
                    String domain = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
                    String answer = records.getOrDefault(domain, "No match for \"" + domain.toUpperCase(Locale.ROOT) + "\".\r\n");
                    OutputStream out = client.getOutputStream();
                    out.write(answer.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (IOException e) {
                    // The server was closed, or one client went away: go on with the next.
                }
            }
        }, "whois-server");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        ServerSocket server = start(args.length > 0 ? Integer.parseInt(args[0]) : 4343,
                args.length > 1 ? Paths.get(args[1]) : RECORDS);
        System.out.println("whois server on 127.0.0.1:" + server.getLocalPort());
        new CountDownLatch(1).await();
    }
}
