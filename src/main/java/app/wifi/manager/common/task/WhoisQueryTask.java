package app.wifi.manager.common.task;

import android.os.AsyncTask;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import com.zennora.manager.RouterApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Asks the whois server about a domain (the whois protocol: the domain and CRLF to port 43, then
 * the answer until the server closes) and publishes the answer as it arrives, or an error text.
 */
public class WhoisQueryTask extends AsyncTask<String, String, Void> {
    /**
     * System property with the whois server as host or host:port.
     */
    public static final String SERVER_PROPERTY = "whois.server";
    private static final String DEFAULT_SERVER = "whois.iana.org";
    private static final int TIMEOUT_MS = 15000;

    @Override
    protected Void doInBackground(String... domains) {
        String[] server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER).split(":");
        int port = server.length > 1 ? Integer.parseInt(server[1]) : 43;
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server[0], port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            OutputStream out = socket.getOutputStream();
            out.write((domains[0] + "\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
            char[] buffer = new char[4096];
            for (int count = in.read(buffer); count >= 0; count = in.read(buffer)) {
                publishProgress(new String(buffer, 0, count));
            }
        } catch (IOException e) {
            publishProgress(RouterApplication.getInstance().getString(R.string.whois_error, e.getMessage()));
        }
        return null;
    }
}
