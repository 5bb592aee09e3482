/*
 * Keeps the user's privacy-consent state in two private SharedPreferences files, reached through
 * one lazily created shared instance. setHandled writes the consent flag to the first file.
 * isPrivacyAgreed reads that flag and, when it is not set, falls back to a local protocol-sign
 * flag in the second file. checkPrivacyAgreed only looks at either file when the app's switch
 * config is enabled.
 */
package com.peltelin.driver.other.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.peltelin.driver.app.DriverApp;

public final class PrivacyPermisSpUtil {
    private static final String LOG_TAG = "HandlePrivacyPermisSpUtil ->";

    private static final String PRIVACY_PERMIS_SP_NAME = "privacy_permis";
    private static final String PRIVACY_PERMIS_V2_SP_NAME = "privacy_permis_v2";
    private static final String PRIVACY_PERMIS_HANDLED_KEY = "privacy_permis_handled";
    private static final String LOCAL_PROTOCOL_SIGN_FLAG_KEY = "local_protocol_sign_local_flag";

    private static PrivacyPermisSpUtil instance;

    SharedPreferences permisSp = null;
    SharedPreferences permisV2Sp = null;

    /**
     * Needs DriverApp's context to exist already, so getInstance must not be called before the
     * application has been created.
     */
    private PrivacyPermisSpUtil(){
        permisV2Sp = DriverApp.getAppContext().getSharedPreferences(PRIVACY_PERMIS_V2_SP_NAME, Context.MODE_PRIVATE);
        permisSp = DriverApp.getAppContext().getSharedPreferences(PRIVACY_PERMIS_SP_NAME, Context.MODE_PRIVATE);
    }
    /**
     * Synchronized so two threads calling at once cannot each build a separate instance.
     */
    public static synchronized PrivacyPermisSpUtil  getInstance() {
        if (instance == null) {
            instance = new PrivacyPermisSpUtil();
        }
        return instance;
    }
    public void setHandled(final boolean isHandled){
        // commit writes synchronously on the calling thread, so the value is on disk when this
        // returns.
        permisSp.edit()
                .putBoolean(PRIVACY_PERMIS_HANDLED_KEY, isHandled)
                .commit();
    }
    public boolean isPrivacyAgreed(){
        // A true handled flag decides at once; otherwise the v2 flag decides, e.g. handled false
        // with v2 true gives true, and both unset gives false.
        if (permisSp.getBoolean(PRIVACY_PERMIS_HANDLED_KEY, false)) {
            return permisSp.getBoolean(PRIVACY_PERMIS_HANDLED_KEY, false);
        }
        return permisV2Sp.getBoolean(LOCAL_PROTOCOL_SIGN_FLAG_KEY, false);
    }
    public boolean checkPrivacyAgreed(){
        // With the switch disabled this returns true without reading either preferences file.
        return DriverApp.getSwitchConfig().isEnabled() ?getInstance().isPrivacyAgreed() : true;
    }
    public void log(String msg) {
        Log.d(LOG_TAG, msg);
    }
}
