package com.peltelin.driver;

/**
 * Other classes inline these compile-time constants, so changes need them recompiled.
 */
public final class BuildInfo {

    public static final String PACKAGE_NAME = "com.peltelin.driver";

    /**
     * Whether this is a debug build.
     */
    public static final boolean DEBUG = false;

    /**
     * The build type.
     */
    public static final String BUILD_TYPE = "release";
}
