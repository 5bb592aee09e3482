/*
 * Declares one method receiving a hint text, an Activity and a request code.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface SearchTextCallback {
    void onSearchRequested(String hintInput, Activity activity, int requestCode);
}
