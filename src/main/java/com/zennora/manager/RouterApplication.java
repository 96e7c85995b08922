package com.zennora.manager;

import android.app.Application;

/**
 * The router manager's application: the one instance that the screens reach through getInstance.
 */
public class RouterApplication extends Application {
    private static RouterApplication instance;

    public static RouterApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
