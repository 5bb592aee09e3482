/*
 * Holds fixed build constants for this package: a release build type with debug off, a flavor, the
 * package name, an alias and ABI filter labels.
 */
package com.kf.sdk.resources;

public final class SdkInfo {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final String FLAVOR = "hh";
    public static final String PACKAGE_NAME = "com.kf.sdk.resources";
    public static final String SDK_ALIAS = "kf";

    public static final String ABI_FILTER_ALL = "armAll";

    public static final String SDK_NAME = "kf";
    public static final String ABI_FILTER_ALL_SDK = "kfArmAll";

}
