package app.wifi.core.common.util;

import java.util.HashMap;

/**
 * What ScanManager reports, from its own threads.
 */
public interface ScanCallback {
    void onHostFound(String ip, String hostName);

    /**
     * The scan could not start; the map says why.
     */
    void onError(HashMap<String, String> errorResult);

    void onComplete();
}
