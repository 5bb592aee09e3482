// Stand-in for the native VDR positioning engine's switches: read from the feature toggles
// (the toggle stand-in's local store), off when absent.
package com.didi.vdr;

import com.didichuxing.apollo.sdk.ToggleManager;

public class VdrConfig {
    private static final String LOC_RECEIVE_OMEGA_KEY = "loc_receive_omega_upload_control";
    private static final String ESKF_VERSION_KEY = "loc_eskf_version";

    public static boolean isLocReceiveOmegaEnabled() {
        return ToggleManager.getToggle(LOC_RECEIVE_OMEGA_KEY).isAllowed();
    }

    public static boolean isEskfVersion() {
        return ToggleManager.getToggle(ESKF_VERSION_KEY).isAllowed();
    }
}
