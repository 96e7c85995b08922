package com.dalvetix.speedmeter.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the speed module's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
