/*
 * Base for data-bound fragments that inflate their layout once and reuse the same binding and root
 * view when the view is recreated. Subclasses supply the layout id and three hooks, which run in
 * the order initView, initData, initListeners, and only on the first onCreateView.
 */
package com.dalvetix.speedmeter.fragment.base;

import android.app.Activity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class WiFiBaseFragment<T extends ViewDataBinding> extends Fragment {

    public T binding;
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if(activity==null) {
            activity = getActivity();
        }
        // On later calls the hooks are skipped, so state they set stays with the reused binding.
        if(binding==null) {
            binding= DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initView();
            initData(savedInstanceState);
            initListeners();
        }
        // the cached root view may still be attached to the previous container
        ViewGroup parent = (ViewGroup)binding.getRoot().getParent();
        if(parent!=null) {
            // Android rejects adding a view that already has a parent, so the root is detached
            // before being returned.
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    public abstract void initView();

    public abstract void initData(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public abstract void initListeners();
}
