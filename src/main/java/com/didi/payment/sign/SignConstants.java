/*
 * Build constants for the sign module: its package name, version code 1, version name 1.0, and a
 * release build with debug off.
 */
package com.didi.payment.sign;

public final class SignConstants {

    public static final String packageName = "com.didi.payment.sign";

    public static final int versionCode = 1;

    public static final String versionName = "1.0";

    public static final boolean debug = false;

    public static final String flavor = "";

    public static final String buildType = "release";
}
