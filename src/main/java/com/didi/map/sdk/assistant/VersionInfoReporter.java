/*
 * Logs a fixed version and app-type string under the V_INFO tag.
 */
package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.log.AssistantLogger;

public class VersionInfoReporter {

    public static void reportVersionInfo() {
        AssistantLogger.getInstance().log("V_INFO", "v1:0.0.511.1 build_app_type:driver");
    }
}
