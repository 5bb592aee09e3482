/*
 * Reads the install id from a private preferences file, and creates and stores a random UUID the
 * first time none is there.
 */
package com.didi.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.AppProvider;

import java.util.UUID;

/**
 * Ids of this app installation.
 */
public class DeviceIdHelper {
    private static final String PREFS = "device_id";
    private static final String KEY_SUUID = "suuid";

    /** A random id made on first use and kept in the app's preferences until it is uninstalled. */
    public static synchronized String getSuuid() {
        Context context = AppProvider.getInstance().getContext();
        // Without a context an empty string comes back and nothing is stored, so a later call that
        // has a context still creates the id.
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String suuid = prefs.getString(KEY_SUUID, null);
        // synchronized stops two first calls in this process from making different ids. apply
        // updates the in-memory preferences at once, so the next read already sees the new value.
        if (suuid == null) {
            suuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_SUUID, suuid).apply();
        }
        return suuid;
    }
}
