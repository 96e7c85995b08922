/*
 * Drives a network speed test on a worker thread while updating views on the main thread.
 * startTest swaps the layouts and hands runTest to ThreadPool, and runTest pings, downloads,
 * uploads, saves the record and posts finishTest. All progress reaches the views through
 * TaskScheduler.runOnMainThread. attachView with the content layout must come before startTest,
 * because startTest and every update read content; the gauge may stay null.
 */
package app.meter.core.speed.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.meter.core.mvp.base.presenter.BasePresenter;
import app.meter.core.record.RecordManager;
import app.meter.core.util.LogUtils;
import app.meter.core.util.SpeedUtils;
import app.meter.core.util.ToastUtils;
import app.ping.PingCallback;
import app.ping.PingResult;
import app.ping.PingThread;
import app.wifi.core.common.util.TaskScheduler;

import com.dalvetix.speedmeter.activity.SpeedResultActivity;
import com.dalvetix.speedmeter.mvp.model.HistoryRecordItem;
import com.dalvetix.speedmeter.mvp.model.SerializableHashMap;
import com.dalvetix.speedmeter.mvp.view.MainContentlayout;
import com.dalvetix.speedmeter.utils.ThreadPool;
import com.wifirouter.wifimanager.wifibooter.pro.R;

import core.speedtest.app.ui.widget.gauge.SpeedTestView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs a speed test against the speed server: ping with PingThread, then an HTTP download and
 * upload, each timed. Shows the values as they come on the attached views, saves the record and
 * opens the result.
 */
public class SpeedTestPresenter implements BasePresenter {
    /**
     * System property with the speed server as host or host:port; the default is the host that
     * PingThread pings.
     */
    public static final String SERVER_PROPERTY = "speedtest.server";
    /**
     * Megabytes in the download file's name; the measured speed uses the bytes actually received.
     */
    private static final int DOWNLOAD_MB = 10;
    /**
     * 2097152 bytes, which the upload must send exactly because it uses fixed-length streaming.
     */
    private static final int UPLOAD_BYTES = 2 * 1048576;
    /**
     * 100 ms in nanoseconds, the shortest gap allowed between two progress updates.
     */
    private static final long SHOW_EVERY_NANOS = 100000000L;

    /**
     * Set true when a test starts, and set false on the main thread when the test ends or fails.
     */
    public boolean isTesting;
    public SpeedTestView gauge;
    public MainContentlayout content;
    /**
     * System.nanoTime of the last progress update, shared by download and upload.
     */
    private long shownAt;

    public void attachView(SpeedTestView gauge) {
        this.gauge = gauge;
    }

    public void attachView(MainContentlayout content) {
        this.content = content;
    }

    public void startTest() {
        isTesting = true;
        // These view changes run on the calling thread, so startTest must be called on the main
        // thread.
        content.afterTestLayout.setVisibility(View.GONE);
        content.beforeTestLayout.setVisibility(View.VISIBLE);
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                runTest();
            }
        });
    }

    private void runTest() {
        final HistoryRecordItem record = new HistoryRecordItem();
        record.setTestTimeStamp(System.currentTimeMillis());
        try {
            PingThread pingThread = new PingThread();
            String server = System.getProperty(SERVER_PROPERTY, pingThread.host);
            pingThread.host = server.split(":")[0];
            // Slot 0 holds the sum of round trips and slot 1 the reply count; an array lets the
            // callback add to them.
            final double[] pingTotal = new double[2];
            pingThread.setListener(new PingCallback() {
                @Override
                public void onPingStart() {
                }

                @Override
                public void onPingResult(PingResult pingResult) {
                    pingTotal[0] += pingResult.time;
                    pingTotal[1]++;
                    showText(content.pingText, String.valueOf((long) Math.ceil(pingResult.time)));
                }

                @Override
                public void onPingEnd() {
                }
            });
            pingThread.start();
            // join waits for the ping thread to finish, so pingTotal is complete and visible here
            // before the download starts.
            pingThread.join();
            // The average is rounded up: replies of 10.2 and 11.4 ms give 21.6 / 2 = 10.8, saved
            // as 11. No replies saves 0.
            record.setDelayTime(pingTotal[1] == 0 ? 0 : (long) Math.ceil(pingTotal[0] / pingTotal[1]));
            record.setDownloadValue(download(server));
            record.setUploadValue(upload(server));
            // This is reached only when ping, download and upload all succeed, so a failed test
            // leaves no record.
            RecordManager.getInstance().addRecord(record);
        } catch (IOException | InterruptedException e) {
            LogUtils.logError("speed test failed", e);
            ToastUtils.show(R.string.speed_test_failed);
            // isTesting is reset on the main thread, but the layouts stay as the test left them.
            TaskScheduler.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    isTesting = false;
                }
            });
            return;
        }
        TaskScheduler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finishTest(record);
            }
        });
    }

    private double download(String server) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + server + "/" + DOWNLOAD_MB + "MB.zip").openConnection();
        long start = System.nanoTime();
        long received = 0;
        byte[] buffer = new byte[65536];
        try (InputStream in = connection.getInputStream()) {
            // Reads until the stream reports no more bytes, offering a progress update after each
            // chunk.
            for (int count = in.read(buffer); count > 0; count = in.read(buffer)) {
                received += count;
                showSpeed(true, received, start);
            }
        } finally {
            // Disconnects even when reading throws; the exception then ends the test through
            // runTest's catch.
            connection.disconnect();
        }
        return bytesPerSecond(received, start);
    }

    private double upload(String server) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + server + "/upload.php").openConnection();
        connection.setDoOutput(true);
        // The body length is fixed in advance, so the loop below must write exactly UPLOAD_BYTES.
        connection.setFixedLengthStreamingMode(UPLOAD_BYTES);
        long start = System.nanoTime();
        byte[] buffer = new byte[65536];
        try (OutputStream out = connection.getOutputStream()) {
            for (int sent = 0; sent < UPLOAD_BYTES; sent += buffer.length) {
                // Each write is at most 65536 bytes, so 2097152 bytes take 32 writes, and the last
                // is sized by what remains.
                out.write(buffer, 0, Math.min(buffer.length, UPLOAD_BYTES - sent));
                showSpeed(false, sent, start);
            }
        }
        try {
            // Any status other than 200 fails the whole test through this IOException.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("upload refused: " + connection.getResponseCode());
            }
        } finally {
            connection.disconnect();
        }
        return bytesPerSecond(UPLOAD_BYTES, start);
    }

    private static double bytesPerSecond(long bytes, long startNanos) {
        // Bytes times 1e9 over the elapsed nanoseconds, with at least 1 ns to avoid dividing by
        // zero. For example, 2097152 bytes in 2 seconds gives 1048576, shown as "1.00 Mb/s".
        return bytes * 1e9 / Math.max(1, System.nanoTime() - startNanos);
    }

    /**
     * Shows the speed so far on the gauge and the download or upload text, at most every 100 ms.
     */
    private void showSpeed(final boolean download, long bytes, long startNanos) {
        long now = System.nanoTime();
        // Chunks that arrive within 100 ms of the last update post nothing.
        if (now - shownAt < SHOW_EVERY_NANOS) {
            return;
        }
        shownAt = now;
        final double speed = bytesPerSecond(bytes, startNanos);
        TaskScheduler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // formatSpeed separates number and unit with one space, so value[0] is the number
                // and value[1] the unit.
                String[] value = SpeedUtils.formatSpeed(speed).split(" ");
                (download ? content.downSpeedBeforeText : content.upSpeedBeforeText).setText(value[0]);
                (download ? content.downUnitBeforeText : content.upUnitBeforeText).setText(value[1]);
                // The arrow starts at -30 degrees and turns by the gauge's sweep for this speed.
                content.arrowView.setRotation(-30f + SpeedTestView.sweep(speed));
                if (gauge != null) {
                    gauge.setSpeed(speed);
                }
            }
        });
    }

    /**
     * Lets worker-thread code set a view's text by posting the change to the main thread.
     */
    private void showText(final TextView view, final String text) {
        TaskScheduler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.setText(text);
            }
        });
    }

    /**
     * Runs on the main thread, after the record has been saved.
     */
    private void finishTest(HistoryRecordItem record) {
        isTesting = false;
        String[] down = SpeedUtils.formatSpeed(record.getDownloadValue()).split(" ");
        String[] up = SpeedUtils.formatSpeed(record.getUploadValue()).split(" ");
        content.beforeTestLayout.setVisibility(View.GONE);
        content.afterTestLayout.setVisibility(View.VISIBLE);
        content.downSpeedAfterText.setText(down[0]);
        content.downUnitAfterText.setText(down[1]);
        content.upSpeedAfterText.setText(up[0]);
        content.upUnitAfterText.setText(up[1]);
        content.pingText.setText(String.valueOf(record.getDelayTime()));

        SerializableHashMap<String, String> result = new SerializableHashMap<>();
        // suggest is the download rate in bytes per second, cut to a whole number.
        result.put("suggest", String.valueOf((long) record.getDownloadValue()));
        result.put("down", down[0]);
        result.put("downUnit", down[1]);
        result.put("up", up[0]);
        result.put("upUnit", up[1]);
        result.put("ping", String.valueOf(record.getDelayTime()));
        // The content layout's context starts SpeedResultActivity with the display strings and the
        // full record.
        Context context = content.getContext();
        Intent intent = new Intent(context, SpeedResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("detail", record);
        context.startActivity(intent);
    }
}
