package core.wifimanager.app.mvp.view.contract;

import core.wifimanager.app.mvp.model.WifiPassword;

import java.util.ArrayList;

public interface PasswordView {
    /**
     * The networks to list; a search hands the same list again, narrowed.
     */
    void showWifiPasswords(ArrayList<WifiPassword> wps);
}
