/*
 * Lists hosts found on the local network. initData attaches a scan presenter with this fragment as
 * its view, wires the list adapter and scrolling header, then either replays hosts cached on the
 * application object or starts a fresh scan. Results arrive through onHostsLoaded and
 * applyScanResults. Both copy the discovered list, drop neighbours whose hardware address was
 * discovered, and post the lists to a task on the UI thread. The header's router name is set from
 * stored router info at creation and refreshed on each resume, which also retries the host cache.
 */
package com.zennora.manager.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import core.wifimanager.app.adapter.DeviceListAdapter;
import core.wifimanager.app.common.util.PageNavigator;
import core.wifimanager.app.common.util.RouterInfoUtils;
import core.wifimanager.app.common.util.TaskExecutor;
import core.wifimanager.app.common.util.net.NeighbourStore;
import core.wifimanager.app.databinding.FragmentDeviceListBinding;
import core.wifimanager.app.mvp.presenter.DeviceScanPresenterImpl;
import core.wifimanager.app.mvp.presenter.contract.DeviceScanPresenter;
import core.wifimanager.app.mvp.view.DeviceListScrollListener;
import core.wifimanager.app.mvp.view.HostListRefreshTask;
import core.wifimanager.app.mvp.view.ScanResultTask;
import core.wifimanager.app.mvp.view.ScanStateTask;
import core.wifimanager.app.mvp.view.contract.DeviceListView;

import com.zennora.manager.RouterApplication;
import com.zennora.manager.mvp.fragment.base.BaseFragment;
import com.zennora.netdiscovery.data.HostInfo;
import com.wifirouter.wifimanager.wifibooter.pro.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceListFragment extends BaseFragment<FragmentDeviceListBinding> implements DeviceListView, View.OnClickListener {

    public Toast toast;

    public DeviceScanPresenter scanner;

    public DeviceListAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 paired with result code 2 redraws the list; any other result leaves
        // it unchanged.
        if (requestCode == 2 && resultCode == 2) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header:
                PageNavigator.openRouterPage(activity);
                break;

            case R.id.fab_device:
                PageNavigator.openDevicePage(activity, true);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scanner.detach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header is refreshed before the cache is replayed. restoreCachedHosts clears the
        // cache after use, so a resume repaints the list only when hosts were cached again since.
        refreshRouterName();

        binding.fabDevice.setVisibility(View.VISIBLE);

        onScanResumed();

        restoreCachedHosts();

    }

    /**
     * Empty hook, called on every resume between the header refresh and the host restore.
     */
    public void onScanResumed() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before any scan so the header shows the last stored name immediately.
        showCachedRouterName();
        scanner = new DeviceScanPresenterImpl();
        scanner.attach(activity, this);
        // The adapter starts with null for both list arguments; its contents arrive later through
        // the refresh tasks.
        adapter = new DeviceListAdapter(getActivity(), null, null);
        adapter.setFragment(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        binding.scrollHeader.attachTo(binding.recyclerView);

        // A successful restore skips scanning; a null or empty cache starts a new scan instead.
        boolean hasList = restoreCachedHosts();
        if (!hasList) {
            scanner.startScan();
        }

    }

    @Override
    public void refreshScanState() {
        TaskExecutor.execute(new ScanStateTask(this));
    }

    public final boolean restoreCachedHosts() {
        // Cached hosts are used once: the cache is set to null after use, so a second call returns
        // false until something caches hosts again.
        List<HostInfo> restoreData = RouterApplication.getInstance().getCachedHosts();
        if (restoreData != null && restoreData.size() > 0) {
            // Neighbours come from NeighbourStore rather than the cache and are filtered against
            // the restored hosts in updateHosts.
            List<HostInfo> neighbours = NeighbourStore.load(activity);
            updateHosts(restoreData, neighbours);
            RouterApplication.getInstance().setCachedHosts(null);
            return true;
        } else {
            return false;
        }
    }

    public final void showCachedRouterName() {
        String cachedName = RouterInfoUtils.getRouterName(activity);
        // An empty or missing stored name leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(cachedName)) {
            binding.header.tvRouterName.setText(cachedName);
        }
    }

    public final void refreshRouterName() {
        String curName = binding.header.tvRouterName.getText().toString();
        String cachedName = RouterInfoUtils.getRouterName(activity);
        // With a stored name, the text is rewritten only when it differs; with none, "---"
        // replaces any earlier name.
        if (!TextUtils.isEmpty(cachedName)) {
            if (!curName.equals(cachedName)) {
                binding.header.tvRouterName.setText(cachedName);
            }
        } else {
            binding.header.tvRouterName.setText("---");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        binding.llHeader.setOnClickListener(this);
        binding.fabDevice.setOnClickListener(this);
        binding.recyclerView.addOnScrollListener(new DeviceListScrollListener(this));
    }

    public void updateHosts(List<HostInfo> discovered, List<HostInfo> neighbours) {
        List<HostInfo> discoveredTemp = new ArrayList<HostInfo>();
        // filterKnownHosts receives this copy, while the neighbours list it filters is changed in
        // place, so the caller's neighbours list also loses the matching entries.
        discoveredTemp.addAll(discovered);
        List<HostInfo> neighboursFinal = filterKnownHosts(discoveredTemp, neighbours);
        // The list update is posted with runOnUiThread so views change on the main thread.
        activity.runOnUiThread(new HostListRefreshTask(this, discovered, neighboursFinal, discoveredTemp));
    }

    @Override
    public void resetStats() {
        // Counts go back to "0" and the summary area is shown in place of the detail area.
        binding.header.tvHostCount.setText("0");
        binding.header.tvDeviceCount.setText("0");
        updateListVisibility(true);
    }

    @Override
    public void onHostsLoaded(List<HostInfo> discovered, List<HostInfo> neighbours) {
        updateHosts(discovered, neighbours);
    }

    @Override
    public void applyScanResults(List<HostInfo> discovered,
                                 List<HostInfo> neighbours) {
        // Prepared the same way as updateHosts, but the lists go to ScanResultTask instead of
        // HostListRefreshTask.
        List<HostInfo> discoveredTemp = new ArrayList<HostInfo>();
        discoveredTemp.addAll(discovered);
        List<HostInfo> neighboursFinal = filterKnownHosts(discoveredTemp, neighbours);
        activity.runOnUiThread(new ScanResultTask(this, discovered, neighboursFinal, discoveredTemp));
    }

    /**
     * 从neighbours中移除MAC地址已出现在discovered中的主机。
     */
    public final List<HostInfo> filterKnownHosts(List<HostInfo> discovered,
                                                 List<HostInfo> neighbours) {
        // A null neighbours list stays null. A null or empty discovered list returns neighbours
        // untouched.
        if (neighbours == null) {
            return null;
        }
        List<String> macAddressesFinal = new ArrayList<String>();
        if (discovered != null) {
            for (HostInfo guest : discovered) {
                macAddressesFinal.add(guest.hardwareAddress);
            }
        }
        if (macAddressesFinal.size() > 0) {
            // Example: discovered MACs A and B, neighbours A and C; A matches and is removed, and
            // the same list object, now holding only C, is returned. Matching uses equals, so a
            // null address in both lists also counts as a match.
            Iterator<HostInfo> iter = neighbours.iterator();
            while (iter.hasNext()) {
                HostInfo next = iter.next();
                if (macAddressesFinal.contains(next.hardwareAddress)) {
                    iter.remove();
                }
            }
        }
        return neighbours;
    }

    /**
     * 切换两个区域的可见性。
     *
     * @param showGuests 为true，则显示汇总区域并隐藏详情区域，反之亦然。
     */
    public final void updateListVisibility(boolean showGuests) {
        if (showGuests) {
            binding.summaryLayout.setVisibility(View.VISIBLE);
            binding.detailLayout.setVisibility(View.GONE);
        } else {
            binding.summaryLayout.setVisibility(View.GONE);
            binding.detailLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRescanToast() {
        // One Toast is kept and reused, so repeated calls update the toast already on screen
        // instead of queueing new ones.
        if (toast != null) {
            toast.setText(activity.getString(R.string.rescan_toast));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(activity, activity.getString(R.string.rescan_toast),
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }

}
