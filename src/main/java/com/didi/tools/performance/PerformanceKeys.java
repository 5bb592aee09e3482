/*
 * Shared key names for the maps in performance reports (stages, extras, pages, apis, customs and
 * so on), plus integer launch-mode codes and their display labels. SafetyModeInitializer uses
 * launchModeKey, launchModeNameKey and importanceKey to fill LaunchRecorder.extras at startup.
 */
package com.didi.tools.performance;

public class PerformanceKeys {
    // stages
    public static final String stagesKey = "stages";
    public static final String stagesTotalDurationKey = "stages_total_duration";
    public static final String firstLoadCostKey = "first_load_cost";
    public static final String pageTotalCostKey = "page_total_cost";
    public static final String apiTotalCostKey = "api_total_cost";
    // extras
    public static final String extrasKey = "extras";
    public static final String launchModeKey = "launchMode";
    /**
     * The three launch-mode codes are 1, 2 and 3. SafetyModeInitializer.reportLaunchMode picks one
     * of them from the app's task list.
     */
    public static final int LAUNCH_MODE_LAUNCH = 1;
    public static final int LAUNCH_MODE_PULL = 2;
    public static final int LAUNCH_MODE_SELF = 3;
    public static final String launchModeNameKey = "launchModeName";

    /**
     * Maps a launch-mode code to its Chinese display label. Any other code gives an empty string,
     * so 0 returns "" and never throws.
     */
    public static String launchModeName(int launchMode) {
        switch (launchMode) {
            case LAUNCH_MODE_LAUNCH:
                return "launch启动";
            case LAUNCH_MODE_PULL:
                return "拉端启动";
            case LAUNCH_MODE_SELF:
                return "自启动";
            default:
                return "";
        }
    }

    public static final String importanceKey = "importance";
    public static final String nameKey = "name";
    public static final String processOneName = "process1";
    public static final String processTwoName = "process2";
    public static final String mainPageNameKey = "main_page_name";
    public static final String entireLoadCostKey = "entire_load_cost";
    public static final String totalCostKey = "total_cost";
    public static final String typeKey = "type";
    public static final String pagesKey = "pages";
    public static final String customsKey = "customs";
    public static final String apisKey = "apis";
    public static final String androidKey = "android";
    public static final String basicsKey = "basics";
    public static final String excludeTimesKey = "excludeTimes";
    // performance monitor
    public static final String techDaggerPageKey = "tech_dagger_page";
    public static final String techDaggerLaunchName = "tech_dagger_launch";
}
