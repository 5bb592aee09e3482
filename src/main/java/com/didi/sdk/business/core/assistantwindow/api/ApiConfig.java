package com.didi.sdk.business.core.assistantwindow.api;

/**
 * Build constants for this module. As static final primitives and strings they are inlined into
 * callers at compile time, so callers must be recompiled to see changed values.
 */
public final class ApiConfig {

  /**
   * The application id of api.
   */
  public static final String applicationId = "com.didi.sdk.business.core.assistantwindow.api";

  /**
   * The build type of api.
   */
  public static final String buildType = "release";

  /**
   * The flavor of api.
   */
  public static final String flavor = "hh";

  /**
   * The version code of api.
   */
  public static final int versionCode = 1;

  /**
   * The version name of api.
   */
  public static final String versionName = "1.0";

  /**
   * Indicates whether debug mode is enabled.
   */
  public static final boolean debugEnabled = false;

  /**
   * The libraryName of api.
   */
  public static final String libraryName = "kf";

  /**
   * The target abi of api.
   */
  public static final String targetAbi = "armAll";

  /**
   * The product name of api.
   */
  public static final String productName = "kf";

  /**
   * The variant name of api.
   */
  public static final String variantName = "kfArmAll";
}
