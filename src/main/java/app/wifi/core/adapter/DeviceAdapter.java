/*
 * Shows two host lists in one RecyclerView: positions below the online count map to online hosts,
 * and the rest map to offline hosts shifted by that count. setDevices copies both lists into the
 * adapter's own lists, so later additions to the caller's lists do not appear. addDevice appends
 * to the online part and inserts just that row. Each bound row shows the host name or its IP, the
 * IP with the MAC when known, and at most one mark.
 */
package app.wifi.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import com.zennora.netdiscovery.data.HostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the online hosts, then the offline ones; this device and the gateway are marked.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceHolder> {
    private final Context context;
    private final List<HostInfo> onlineDevices = new ArrayList<>();
    private final List<HostInfo> offlineDevices = new ArrayList<>();
    public Fragment host;

    public DeviceAdapter(Context context, List<HostInfo> onlineDevices, List<HostInfo> offlineDevices) {
        this.context = context;
        setDevices(onlineDevices, offlineDevices, false);
    }

    /**
     * The fragment that shows the list.
     */
    public void setHost(Fragment host) {
        this.host = host;
    }

    /**
     * Replaces both lists; null counts as empty. The callers pass false for animate; the rows are
     * redrawn at once either way.
     */
    public void setDevices(List<HostInfo> online, List<HostInfo> offline, boolean animate) {
        onlineDevices.clear();
        offlineDevices.clear();
        if (online != null) {
            onlineDevices.addAll(online);
        }
        if (offline != null) {
            offlineDevices.addAll(offline);
        }
        notifyDataSetChanged();
    }

    public void addDevice(HostInfo device) {
        onlineDevices.add(device);
        // The new row takes the last online position, which sits before every offline row, so the
        // offline rows move down by one.
        notifyItemInserted(onlineDevices.size() - 1);
    }

    /**
     * The online hosts.
     */
    public int getDeviceCount() {
        return onlineDevices.size();
    }

    @Override
    public int getItemCount() {
        return onlineDevices.size() + offlineDevices.size();
    }

    @Override
    public DeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new DeviceHolder(LayoutInflater.from(context).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceHolder holder, int position) {
        // Example: with 3 online and 2 offline hosts, position 4 fails this test and reads
        // offlineDevices at index 4 - 3 = 1.
        boolean online = position < onlineDevices.size();
        HostInfo device = online ? onlineDevices.get(position) : offlineDevices.get(position - onlineDevices.size());
        holder.name.setText(device.hostName == null ? device.ipAddress : device.hostName);
        holder.address.setText(device.hardwareAddress == null ? device.ipAddress : device.ipAddress + "  " + device.hardwareAddress);
        // Offline outranks this device, which outranks the gateway; 0 means no mark, so a row
        // never shows two labels.
        int mark = !online ? R.string.device_offline : device.isMine ? R.string.device_mine
                : device.isGateWay ? R.string.device_gateway : 0;
        // A zero id is never looked up; the text is cleared instead, because a recycled holder
        // still carries the previous row's mark.
        holder.mark.setText(mark == 0 ? "" : context.getString(mark));
    }

    public static class DeviceHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView address;
        public final TextView mark;

        public DeviceHolder(View row) {
            super(row);
            name = row.findViewById(R.id.tv_device_name);
            address = row.findViewById(R.id.tv_device_address);
            mark = row.findViewById(R.id.tv_device_mark);
        }
    }
}
