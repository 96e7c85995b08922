/*
 * Base for data-bound fragments: it inflates the subclass's layout once and runs its hooks in a
 * fixed order (views, then data, then listeners). Later view creations get back the same cached
 * root.
 */
package com.zennora.manager.mvp.fragment.base;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.manager.mvp.activity.base.BaseActivity;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    public T binding;
    public BaseActivity activity;
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (activity == null) {
            // The cast expects the host to be a BaseActivity; any other host throws
            // ClassCastException here.
            activity = (BaseActivity) getActivity();
        }

        // Because the binding is cached, the init hooks run only once per fragment instance, even
        // when the view is recreated.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initViews();
            initData(savedInstanceState);
            initListeners();
        }
        // A reused root may still be attached to its previous container, and Android refuses to
        // add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData(Bundle savedInstanceState);
}
