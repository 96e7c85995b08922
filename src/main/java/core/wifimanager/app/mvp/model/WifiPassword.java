package core.wifimanager.app.mvp.model;

/**
 * A saved Wi-Fi network's name and key.
 */
public class WifiPassword {
    public final String ssid;
    public final String password;

    public WifiPassword(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }
}
