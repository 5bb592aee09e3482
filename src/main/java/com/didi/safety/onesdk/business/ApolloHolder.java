/*
 * Reads the SDK's remote switches from ToggleCenter by name. A switch counts as on only when its
 * toggle exists and allows, so a toggle the center does not know reads as off.
 */
package com.didi.safety.onesdk.business;

import com.didichuxing.apollo.sdk.Experiment;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.ToggleCenter;

/**
 * The SDK's remote switches.
 */
public class ApolloHolder {
    private static final String LOADER = "OneSDK_SoLoader";
    private static final String ERROR_REPORT = "OneSDK_ErrorReport";
    private static final String REPORT_PREFIX = "OneSDK_Report_";
    private static final String STACK_CHECK_DISABLED = "OneSDK_StackCheckDisabled";

    /**
     * "local", "remote", or null to let the host decide.
     */
    public static String loaderType() {
        Toggle toggle = ToggleCenter.getToggle(LOADER);
        // A missing or closed toggle yields null, and so does a missing experiment or a missing
        // "type" param.
        if (toggle == null || !toggle.allow()) {
            return null;
        }
        Experiment experiment = toggle.getExperiment();
        return experiment == null ? null : experiment.getParam("type", null);
    }

    public static boolean isErrorReportEnabled() {
        return isOn(ERROR_REPORT);
    }

    public static boolean isReportEnabled(String bizType) {
        // The switch name is the prefix plus bizType; for example, "face" checks
        // OneSDK_Report_face.
        return isOn(REPORT_PREFIX + bizType);
    }

    public static boolean isStackCheckDisabled() {
        return isOn(STACK_CHECK_DISABLED);
    }

    private static boolean isOn(String name) {
        Toggle toggle = ToggleCenter.getToggle(name);
        return toggle != null && toggle.allow();
    }
}
