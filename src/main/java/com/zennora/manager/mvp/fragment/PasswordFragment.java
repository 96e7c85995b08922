/*
 * Shows saved Wi-Fi passwords in a searchable list. initData restores the dismissible notice from
 * preferences, attaches a presenter that reports back through showWifiPasswords, and shrinks the
 * search field text. Query submits and edits are posted to the RecyclerView as PasswordSubmitTask
 * and PasswordFilterTask. Tapping the notice hides it and stores false, so it stays hidden on
 * later visits.
 */
package com.zennora.manager.mvp.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.SearchView;
import android.view.View;

import core.wifimanager.app.adapter.PasswordAdapter;
import app.wifi.manager.common.util.PrefsManager;
import core.wifimanager.app.databinding.FragmentPasswordBinding;
import core.wifimanager.app.mvp.model.WifiPassword;
import core.wifimanager.app.mvp.presenter.PasswordPresenter;
import core.wifimanager.app.mvp.view.PasswordFilterTask;
import core.wifimanager.app.mvp.view.PasswordScrollListener;
import core.wifimanager.app.mvp.view.PasswordSubmitTask;
import core.wifimanager.app.mvp.view.contract.PasswordView;

import com.zennora.manager.mvp.fragment.base.BaseFragment;
import com.wifirouter.wifimanager.wifibooter.pro.R;

import java.util.ArrayList;

public class PasswordFragment extends BaseFragment<FragmentPasswordBinding> implements SearchView.OnQueryTextListener,
        PasswordView, View.OnClickListener {

    public PasswordPresenter presenter;

    public PasswordAdapter adapter;

    public int selectedIndex = 0;

    @Override
    public void initListeners() {
        binding.searchView.setOnQueryTextListener(this);
        binding.tvPasswordNotice.setOnClickListener(this);
        binding.recyclerView.addOnScrollListener(new PasswordScrollListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_password_notice) {
            binding.tvPasswordNotice.setVisibility(View.GONE);
            PrefsManager.getInstance().putBoolean("password_notice_show", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.searchView.clearFocus();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Posting defers the work until after the current input event has been handled.
        binding.recyclerView.post(new PasswordSubmitTask(this, query));
        // Returning false leaves SearchView free to run its default handling for the query as
        // well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        binding.recyclerView.post(new PasswordFilterTask(this, newText));
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        boolean isTip = PrefsManager.getInstance().getBoolean("password_notice_show", true);
        // The notice is shown when "password_notice_show" is true, which is also its default when
        // unset.
        if (isTip) {
            binding.tvPasswordNotice.setVisibility(View.VISIBLE);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter = new PasswordPresenter(getContext());
        presenter.attachView(this);

        SearchView.SearchAutoComplete searchSrcTextView = (SearchView.SearchAutoComplete) binding.searchView
                .findViewById(androidx.appcompat.R.id.search_src_text);
        // Size 14 is in scaled pixels, the default unit of setTextSize(float).
        searchSrcTextView.setTextSize(14);
    }

    @Override
    public void showWifiPasswords(ArrayList<WifiPassword> wps) {
        // The adapter is built from the first list only; later calls just notify it, so new data
        // must arrive in that same list object to be displayed.
        if (adapter == null) {
            adapter = new PasswordAdapter(getContext(), wps);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    public void initViews() {

    }

}
