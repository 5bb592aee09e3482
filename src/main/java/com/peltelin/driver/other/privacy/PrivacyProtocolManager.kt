/*
 * Singleton check a WebView client can call for each navigation. It returns false for web-style
 * schemes so the WebView loads them, and otherwise hands the link to the system as an ACTION_VIEW
 * intent.
 */
package com.peltelin.driver.other.privacy

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Decides which links of the privacy page leave the WebView: web pages stay in it, any other
 * scheme (tel:, mailto:, app links) goes to the app that handles it.
 */
class PrivacyProtocolManager private constructor() {

    /** Returns true when the url was handled here and must not be loaded in the WebView. */
    fun handleUrl(activity: Activity, url: String?): Boolean {
        // A null url, or one without a scheme such as a bare path, returns false. The scheme is
        // lowercased, so HTTPS matches https.
        val scheme = Uri.parse(url ?: return false).scheme?.lowercase() ?: return false
        if (scheme == "http" || scheme == "https" || scheme == "file" || scheme == "about") {
            return false
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app takes this link; it is dropped rather than shown as a broken page.
        }
        // True even when no app took the link, so the WebView never tries to load it.
        return true
    }

    companion object {
        private val instance = PrivacyProtocolManager()

        fun getInstance(): PrivacyProtocolManager = instance
    }
}
