/*
 * Holds compile-time build constants: package name, version name and code, release build type,
 * debug off.
 */
package com.didi.unifylogin;

public final class AppInfo {
    public static final String packageName = "com.didi.unifylogin";
    public static final String versionName = "1.0";
    public static final String buildType = "release";
    public static final int versionCode = 1;
    public static final boolean debug = false;
}
