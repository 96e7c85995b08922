package app.wifi.manager.ui.presenter.contract;

import app.wifi.manager.ui.fragment.listener.SpeedListener;

/**
 * Samples the device's traffic while started and hands each sample to the attached listener.
 */
public interface TrafficMonitor {
    void attachView(SpeedListener listener);

    void start();

    void stop();
}
