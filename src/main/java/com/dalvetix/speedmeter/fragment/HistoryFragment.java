/*
 * Shows saved speed-test records as a vertical list, with an empty-state image when there are
 * none. initViews connects the RecyclerView to a HistoryRecordAdapter and calls loadHistory.
 * loadHistory reads the records from RecordManager on a ThreadPool worker, then updates the empty
 * image and the adapter together on the main thread. loadHistory can be called again at any time,
 * as the hosting pager activity does, to replace the whole list.
 */
package com.dalvetix.speedmeter.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import app.meter.core.presenter.HistoryPresenter;
import app.meter.core.fragment.base.BaseFragment;
import app.meter.core.record.RecordManager;
import app.meter.core.util.CollectionUtils;
import app.wifi.core.common.util.TaskScheduler;

import com.dalvetix.speedmeter.mvp.model.HistoryRecordItem;
import com.dalvetix.speedmeter.mvp.view.HistoryItemRelativeLayout;
import com.dalvetix.speedmeter.utils.ThreadPool;

import java.util.List;

public class HistoryFragment extends BaseFragment<HistoryPresenter> {

    public ImageView emptyView;
    public HistoryRecordAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_speed_history;
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        initPresenter();

        RecyclerView recyclerView = (RecyclerView) rootHolder.getRootView().findViewById(R.id.history_activity_list);
        emptyView = (ImageView) rootHolder.getRootView().findViewById(R.id.history_activity_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new HistoryRecordAdapter();
        recyclerView.setAdapter(adapter);
        // The first load runs as soon as the views exist; later reloads reuse the same adapter.
        loadHistory();
    }

    public void loadHistory() {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Only the record read runs on the worker thread; every view update is posted back
                // to the main thread.
                final List<HistoryRecordItem> records = RecordManager.getInstance().getHistoryList();
                TaskScheduler.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception during the view update is printed and not rethrown, so a
                        // failed refresh does not crash the screen.
                        try {
                            // emptyView stays null until initViews has run.
                            if (emptyView != null) {
                                // An empty result shows the empty image, and any records hide it.
                                if (CollectionUtils.isEmpty(records)) {
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }
                            adapter.setItems(records);
                            // notifyDataSetChanged rebinds every row, because the list is replaced
                            // whole rather than compared item by item.
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public void onVisibleChanged() {

    }

    public final void initPresenter() {
    }

    /**
     * Keeps a reference to the list it is given without copying it; setItems replaces that
     * reference whole.
     */
    public static class HistoryRecordAdapter extends RecyclerView.Adapter {

        public List<HistoryRecordItem> items;

        @Override
        public int getItemCount() {
            // Before the first load, items is null, and that counts as zero rows.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HistoryItemRelativeLayout)holder.itemView).bind(items.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is a HistoryItemRelativeLayout, which onBindViewHolder casts itemView back
            // to; the anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(HistoryItemRelativeLayout.inflate(parent)){};
        }

        public void setItems(List<HistoryRecordItem> items) {
            this.items = items;
        }
    }
}
