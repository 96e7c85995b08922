/*
 * Receives the traffic samples that TrafficMonitorImpl posts on the main thread.
 */
package app.wifi.manager.ui.fragment.listener;

import app.wifi.manager.ui.model.bean.SpeedSample;

public interface SpeedListener {
    void onSpeedSample(SpeedSample sample);
}
