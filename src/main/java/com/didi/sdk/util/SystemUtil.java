/*
 * Reads app and device information from Android: version name, model, the manifest channel
 * meta-data and the IMEI. Methods that take no Context use the application context saved by
 * init(), or AppProvider's context until init() has run. The string lookups that can fail catch
 * their exceptions and return an empty string instead of throwing.
 */
package com.didi.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.didi.sdk.business.api.AppProvider;

/**
 * App and device facts as Android offers them.
 */
public class SystemUtil {
    /** Manifest meta-data naming the distribution channel. */
    private static final String CHANNEL_META_DATA = "CHANNEL";

    private static Context sContext;

    public static void init(Context context) {
        if (context != null) {
            // Keeps the application context rather than the caller's, so an activity passed in is
            // not held statically. A null argument leaves any earlier value in place.
            sContext = context.getApplicationContext();
        }
    }

    private static Context context() {
        // Prefers the context from init(); AppProvider is consulted on every call until init() has
        // stored one.
        return sContext != null ? sContext : AppProvider.getInstance().getContext();
    }

    public static String getVersionName(Context context) {
        try {
            // Any failure, such as a NameNotFoundException, yields "" rather than an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The manifest's CHANNEL meta-data, or "" when the app names none. */
    public static String getChannelId() {
        Context context = context();
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Bundle.get returns the raw value, and a numeric manifest value is stored as a
            // number. String.valueOf turns it into text, so 1001 gives "1001".
            Object channel = metaData == null ? null : metaData.get(CHANNEL_META_DATA);
            return channel == null ? "" : String.valueOf(channel);
        } catch (Exception e) {
            return "";
        }
    }

    /** The device IMEI when Android grants it to the app, else "". */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        Context context = context();
        // The try also covers a null context and the SecurityException thrown when the phone-state
        // permission has not been granted.
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony == null ? null : telephony.getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getSystemService(Context context, String name) {
        // The unchecked cast lets callers assign straight to the manager type. A wrong T fails
        // with ClassCastException at the caller's assignment, not here, because of erasure.
        return context == null ? null : (T) context.getSystemService(name);
    }
}
