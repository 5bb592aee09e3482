/*
 * Holds fixed build constants: debugging off, release build type and the application id.
 */
package com.didi.tools.performance;

public final class PerformanceBuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.didi.tools.performance";
  public static final String buildType = "release";
}
