package core.wifimanager.app.mvp.view;

import com.zennora.manager.mvp.fragment.PasswordFragment;

/**
 * Narrows the password list to the query typed so far.
 */
public class PasswordFilterTask implements Runnable {
    protected final PasswordFragment fragment;
    private final String query;

    public PasswordFilterTask(PasswordFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void run() {
        fragment.presenter.search(query);
    }
}
