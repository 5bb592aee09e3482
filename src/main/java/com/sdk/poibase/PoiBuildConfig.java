/*
 * Holds fixed build settings as compile-time constants: a release build type, debug and logging
 * switched off, an application id, version fields, and base URLs for release and test servers.
 */
package com.sdk.poibase;

public final class PoiBuildConfig {
    public static final String flavor = "";
    public static final boolean isDebug = false;
    public static final boolean isLogEnabled = false;
    public static final String buildType = "release";
    public static final String applicationId = "com.sdk.poibase";
    public static final int versionCode = 1;
    public static final String versionName = "5.0.0";

    // Types for build config field
    public static final String releaseBaseUrl = "https://poi.map.example";
    public static final String testBaseUrl = "http://203.0.113.40:8095";
}
