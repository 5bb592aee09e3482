/*
 * Handles deep-link launches without showing any UI: the incoming intent goes to NavBackBarManager
 * and the activity finishes at once.
 */
package com.peltelin.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peltelin.driver.util.NavBackBarManager;

/**
 * The app's entry for deep links. A rebound link from another app
 * (com.peltelin.driver://rebound?backUrl=..&backText=..&packageName=..) is read by
 * {@link NavBackBarManager}, whose bar then leads back to that app from the app's screens.
 */
public class StartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavBackBarManager.getInstance().parseIntent(getIntent());
        // Finishing inside onCreate keeps this activity off the back stack.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A link that arrives while an instance is still alive goes through the same parsing.
        NavBackBarManager.getInstance().parseIntent(intent);
    }
}
