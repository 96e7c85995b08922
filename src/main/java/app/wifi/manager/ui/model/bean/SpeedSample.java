package app.wifi.manager.ui.model.bean;

/**
 * The device's traffic over one sampling interval, in bytes per second.
 */
public class SpeedSample {
    public final double downloadSpeed;
    public final double uploadSpeed;

    public SpeedSample(double downloadSpeed, double uploadSpeed) {
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
    }
}
