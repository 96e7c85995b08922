/*
 * The object is itself the Runnable it posts. start records a baseline of the byte counters and
 * the time. Each run turns the differences into rates, moves the baseline forward and posts itself
 * again. stop removes the pending post, which ends the loop. attachView must come before the first
 * run, because run calls the listener directly.
 */
package app.wifi.manager.ui.presenter;

import android.app.Activity;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.SystemClock;

import app.wifi.manager.ui.fragment.listener.SpeedListener;
import app.wifi.manager.ui.model.bean.SpeedSample;
import app.wifi.manager.ui.presenter.contract.TrafficMonitor;

/**
 * Once a second, on the activity's main thread, takes the device's total received and sent bytes
 * and hands their growth since the last sample, per second, to the listener.
 */
public class TrafficMonitorImpl implements TrafficMonitor, Runnable {
    private static final long INTERVAL_MS = 1000;
    private final Handler handler;
    private SpeedListener listener;
    private long lastReceived;
    private long lastSent;
    private long lastTime;

    public TrafficMonitorImpl(Activity activity) {
        handler = new Handler(activity.getMainLooper());
    }

    @Override
    public void attachView(SpeedListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        // Removing the pending post first stops a repeated start from leaving two loops running at
        // once.
        handler.removeCallbacks(this);
        lastReceived = TrafficStats.getTotalRxBytes();
        lastSent = TrafficStats.getTotalTxBytes();
        lastTime = SystemClock.elapsedRealtime();
        handler.postDelayed(this, INTERVAL_MS);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long received = TrafficStats.getTotalRxBytes();
        long sent = TrafficStats.getTotalTxBytes();
        long now = SystemClock.elapsedRealtime();
        // Divides by the time actually measured rather than the nominal second, and the 1 ms floor
        // avoids dividing by zero. Example: 250,000 more bytes received over 1250 ms gives 200,000
        // bytes per second.
        double seconds = Math.max(now - lastTime, 1) / 1000d;
        SpeedSample sample = new SpeedSample((received - lastReceived) / seconds, (sent - lastSent) / seconds);
        lastReceived = received;
        lastSent = sent;
        lastTime = now;
        listener.onSpeedSample(sample);
        handler.postDelayed(this, INTERVAL_MS);
    }
}
