/*
 * Sends two tracking events through OmegaTracker, named after their methods, each carrying the
 * same three string properties: page, dock_status and dock_status_sub.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.OmegaTracker

class AssistantWindowOmegaUtil {
    companion object {
        /**
         * JvmStatic lets Java callers invoke these as static methods on AssistantWindowOmegaUtil
         * without going through Companion.
         */
        @JvmStatic
        fun hh_dri_dock_ck(page: String, dock_status: String, dock_status_sub: String) {
            OmegaTracker.instance.trackEvent("hh_dri_dock_ck", mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub))
        }

        @JvmStatic
        fun hh_dri_dock_sw(page: String, dock_status: String, dock_status_sub: String) {
            OmegaTracker.instance.trackEvent("hh_dri_dock_sw", mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub))
        }


    }
}
