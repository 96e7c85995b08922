package core.wifimanager.app.mvp.view;

import com.zennora.manager.mvp.fragment.PasswordFragment;

/**
 * Narrows the password list to the submitted query and leaves the search field.
 */
public class PasswordSubmitTask extends PasswordFilterTask {
    public PasswordSubmitTask(PasswordFragment fragment, String query) {
        super(fragment, query);
    }

    @Override
    public void run() {
        super.run();
        fragment.binding.searchView.clearFocus();
    }
}
