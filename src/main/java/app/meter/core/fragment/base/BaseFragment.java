/*
 * Subclasses supply four hooks: onCreateView calls getLayoutResId and then initViews, onResume
 * calls onFirstVisible once, and onHiddenChanged calls onVisibleChanged.
 */
package app.meter.core.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.meter.core.mvp.base.presenter.BasePresenter;

/**
 * Inflates getLayoutResId into rootHolder and hands it to initViews; reports the first time the
 * page shows and each change of its visibility.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    public View rootHolder;
    public Context context;
    private boolean shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is set before initViews runs, so subclasses can use it there.
        context = getActivity();
        // The layout is inflated without attaching it, because the fragment manager adds the
        // returned view to the container.
        rootHolder = inflater.inflate(getLayoutResId(), container, false);
        initViews(savedInstanceState);
        return rootHolder;
    }

    @Override
    public void onResume() {
        super.onResume();
        // shown belongs to the fragment, not its view, so recreating the view does not fire
        // onFirstVisible again.
        if (!shown) {
            shown = true;
            onFirstVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag is not passed on, so subclasses must read isHidden themselves.
        onVisibleChanged();
    }

    public abstract int getLayoutResId();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void onFirstVisible();

    public abstract void onVisibleChanged();
}
