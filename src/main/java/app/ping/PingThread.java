/*
 * Runs the system ping command on a background thread and streams its output to a PingCallback.
 * run reads host, pingCount and listener at the moment it runs, so set them before start. runPing
 * sends onPingStart, then one onPingResult for each output line that PingResult.parse accepts,
 * then onPingEnd when output ends. It then waits for the process and destroys it.
 */
package app.ping;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PingThread extends Thread {
    public PingCallback listener;
    /**
     * These are the defaults that run uses. Change them before start() to ping another host or a
     * different number of times.
     */
    public String host = "speedtest.tele2.net";
    public int pingCount = 5;

    // Runs the system ping command and reports every parsed output line to the callback
    public final void runPing(String target, int count, PingCallback pingCallback) {
        try {
            // Runtime.exec(String) splits the command on whitespace, so the trailing newline is
            // dropped and the count and target become separate arguments.
            Process process = Runtime.getRuntime().exec("ping -c " + count + " " + target + "\n");
            DataOutputStream dataOutputStream = new DataOutputStream(process.getOutputStream());
            InputStream inputStream = process.getInputStream();
            dataOutputStream.writeBytes("exit\n");
            dataOutputStream.flush();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // A null callback is allowed: the command still runs and its output is read and
            // discarded.
            if (pingCallback != null) {
                pingCallback.onPingStart();
            }
            while (true) {
                String line = bufferedReader.readLine();
                // readLine returns null only once the process closes its output, so this loop
                // blocks the thread for the whole run.
                if (line == null) {
                    break;
                }
                // Lines for which parse returns null are not reported.
                PingResult result = PingResult.parse(line);
                if (pingCallback != null && result != null) {
                    pingCallback.onPingResult(result);
                }
            }
            // onPingEnd is reached only when output ends normally. An earlier IOException jumps to
            // the outer catch, so no end event is sent.
            if (pingCallback != null) {
                pingCallback.onPingEnd();
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // Waits for the process to finish before destroy. An interrupt is only printed,
                // and destroy still runs.
                process.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // No Runnable is passed to a constructor here, so Thread.run has no target and does
        // nothing.
        super.run();
        runPing(this.host, this.pingCount, this.listener);
    }

    public void setListener(PingCallback pingCallback) {
        this.listener = pingCallback;
    }
}
