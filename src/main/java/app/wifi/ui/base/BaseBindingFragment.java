/*
 * Base for fragments that inflate a data binding layout from getLayoutId once and return the same
 * root on every later onCreateView. On the first inflation it calls initViews, initData and
 * setListeners in that order, so each can use binding and activity. A recreated view keeps its
 * earlier state.
 */
package app.wifi.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zennora.manager.mvp.activity.base.BaseActivity;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment {

    public T binding;
    public BaseActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException.
        if (activity == null) activity = (BaseActivity) getActivity();
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initViews();
            initData(savedInstanceState);
            setListeners();
        }
        //复用已创建的视图，先从原父布局中移除
        ViewGroup group = (ViewGroup) binding.getRoot().getParent();
        if (group != null) {
            group.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void setListeners();
}
