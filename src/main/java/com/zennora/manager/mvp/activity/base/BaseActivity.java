package com.zennora.manager.mvp.activity.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the router manager's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
