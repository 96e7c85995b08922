package app.wifi.core.common.util.cache;

import android.content.Context;
import android.text.TextUtils;

import com.zennora.netdiscovery.data.HostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The hosts seen on the network before, so that the ones now offline can be listed. Stored in
 * the app's preferences, a line per host: address, name and MAC, tab-separated.
 */
public final class DeviceCache {
    private static final String PREFS = "device_cache";
    private static final String KEY = "known_hosts";

    public static List<HostInfo> load(Context context) {
        List<HostInfo> hosts = new ArrayList<>();
        String stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
        for (String line : TextUtils.split(stored, "\n")) {
            String[] fields = line.split("\t", -1);
            HostInfo host = new HostInfo();
            host.ipAddress = fields[0];
            host.hostName = TextUtils.isEmpty(fields[1]) ? null : fields[1];
            host.hardwareAddress = TextUtils.isEmpty(fields[2]) ? null : fields[2];
            hosts.add(host);
        }
        return hosts;
    }

    /**
     * Keeps the hosts with the stored ones: a host already known by its MAC, or by its address
     * when either has no MAC, replaces the stored entry.
     */
    public static void save(Context context, List<HostInfo> hosts) {
        List<HostInfo> known = load(context);
        for (HostInfo host : hosts) {
            int index = indexOf(known, host);
            if (index < 0) {
                known.add(host);
            } else {
                known.set(index, host);
            }
        }
        List<String> lines = new ArrayList<>();
        for (HostInfo host : known) {
            lines.add(host.ipAddress + "\t" + (host.hostName == null ? "" : host.hostName) + "\t"
                    + (host.hardwareAddress == null ? "" : host.hardwareAddress));
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, TextUtils.join("\n", lines)).apply();
    }

    public static int indexOf(List<HostInfo> hosts, HostInfo host) {
        for (int i = 0; i < hosts.size(); i++) {
            HostInfo known = hosts.get(i);
            boolean byMac = known.hardwareAddress != null && host.hardwareAddress != null;
            if (byMac ? known.hardwareAddress.equals(host.hardwareAddress) : TextUtils.equals(known.ipAddress, host.ipAddress)) {
                return i;
            }
        }
        return -1;
    }
}
