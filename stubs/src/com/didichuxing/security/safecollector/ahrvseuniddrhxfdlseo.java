package com.didichuxing.security.safecollector;

import android.content.Context;

/**
 * Stand-in for the security SDK's device-info collector under its obfuscated name: the same
 * answers as {@link SafeCollector}.
 */
public class ahrvseuniddrhxfdlseo {
    /** The package name. */
    public static String ahrvseuniddrxgukwbgyi(Context context) {
        return SafeCollector.getPackageName(context);
    }

    /** The phone model. */
    public static String ahrvseuniddrldnry() {
        return SafeCollector.getDeviceModel();
    }
}
