/*
 * Lets the user enter a domain, keeps each distinct entry in a saved history, and streams a lookup
 * result into a text view. onCreateView inflates the binding, wires the query button and loads the
 * history into the input's dropdown adapter. A click validates the input, records it through
 * addToHistory, which persists the list and updates the dropdown, and then starts queryWhois in
 * the background. Result text arrives in chunks, and the progress bar is hidden when the task
 * finishes.
 */
package app.devices.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.wifi.manager.common.task.WhoisQueryTask;
import app.wifi.manager.common.util.PrefsManager;
import app.databinding.WhoisBinding;

import com.zennora.manager.common.util.SystemUtil;
import com.wifirouter.wifimanager.wifibooter.pro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 域名查询界面
 */
public class WhoisFragment extends Fragment implements View.OnClickListener {

    public WhoisBinding binding;
    /**
     * Null until setupHistoryList runs from onCreateView, so addToHistory must not be called
     * before that.
     */
    public ArrayList<String> history;//保存查询历史纪录

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                                   @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whois, container, false);
        setupListeners();
        setupHistoryList();

        return binding.getRoot();
    }

    public final void addToHistory(String value) {
        // The match is exact and case-sensitive; a repeat leaves both the preferences and the
        // dropdown untouched.
        if (history.contains(value)) return;
        history.add(value);
        // Each save rewrites the whole list. The dropdown adapter was built on a copy of the list,
        // so it has to be updated separately on the next line.
        saveHistory(history);
        ((ArrayAdapter) binding.domainInput.getAdapter()).add(value);//下拉历史
    }

    public final void queryWhois(String domain) {
        // onProgressUpdate and onPostExecute run on the main thread, so they may touch the views.
        // The thread pool executor lets several lookups run at once instead of queuing one after
        // another.
        new WhoisQueryTask() {
            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onProgressUpdate(String... values) {
                super.onProgressUpdate(values);
                for (String value : values) {
                    binding.resultText.append(value);
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, domain);
    }

    public final ArrayList<String> loadHistory() {
        String storage = PrefsManager.getInstance().getString("whois_query", null);
        if (!TextUtils.isEmpty(storage)) {
            // split treats the separator as a regex with no special characters and drops trailing
            // empty pieces, so "a.com##b.org" gives [a.com, b.org]. A missing or empty value gives
            // an empty list.
            return new ArrayList<>(Arrays.asList(storage.split(SEP)));
        }
        return new ArrayList<>();
    }

    public final void setupHistoryList() {
        history = loadHistory();
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(history));
        binding.domainInput.setAdapter(adapter);
    }

    private static final String SEP = "##";

    public final void saveHistory(List<String> history) {
        // The separator goes only between entries: [a.com, b.org] becomes "a.com##b.org". An empty
        // list stores "", which loadHistory reads back as an empty list.
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < history.size(); i++) {
            values.append(history.get(i));
            if (i < history.size() - 1) {
                values.append(SEP);
            }
        }
        PrefsManager.getInstance().putString("whois_query", values.toString());
    }

    public final void setupListeners() {
        binding.queryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        binding.hintView.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.resultText.setText("");
        SystemUtil.setKeyboardVisible(getActivity(), binding.domainInput, false);
        String domain = binding.domainInput.getText().toString();
        // By this point the result area has already been cleared and shown. An empty entry only
        // shows the error, so no task starts and the progress bar stays hidden.
        if (TextUtils.isEmpty(domain)) {
            binding.domainInput.setError(getString(R.string.whois_null_tip));
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        addToHistory(domain);//首先添加到历史
        queryWhois(domain);
    }
}
