/*
 * Clears the search field's focus once the user starts dragging the password list; other scroll
 * states change nothing. The fragment's binding is read when the event fires, so it must exist by
 * then.
 */
package core.wifimanager.app.mvp.view;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.manager.mvp.fragment.PasswordFragment;

/**
 * Leaves the search field when the list is dragged.
 */
public class PasswordScrollListener extends RecyclerView.OnScrollListener {
    private final PasswordFragment fragment;

    public PasswordScrollListener(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.binding.searchView.clearFocus();
        }
    }
}
