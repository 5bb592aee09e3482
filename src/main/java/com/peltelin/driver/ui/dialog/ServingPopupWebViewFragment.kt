/*
 * Fragment that loads the card's url in a JavaScript-enabled WebView and exposes a Bridge object
 * to the page under BRIDGE_NAME. Page script calls into the bridge on a background thread, not the
 * main thread. Each call is reposted through mainHandler before it reaches the listener.
 */
package com.peltelin.driver.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean

/**
 * Shows a serving-page card as a web page. The page answers through the JavaScript object
 * [BRIDGE_NAME]: close() and notInterest() reach the listener on the main thread.
 */
class ServingPopupWebViewFragment(
    private val bean: RecommendPsgPopupViewBean? = null,
    private val listener: DialogEventListener? = null
) : Fragment() {

    interface DialogEventListener {
        fun onClose()
        fun onNotInterest()
    }

    companion object {
        const val BRIDGE_NAME = "servingCard"
    }

    /**
     * Bound to the main looper, so listener callbacks run on the thread where view changes are
     * allowed.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(inflater.context)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(Bridge(), BRIDGE_NAME)
        // With no bean or no url, the WebView stays blank.
        bean?.url?.let { webView.loadUrl(it) }
        return webView
    }

    inner class Bridge {
        /**
         * Only methods carrying this annotation are callable from page script.
         */
        @JavascriptInterface
        fun close() {
            // With a null listener the posted task does nothing.
            mainHandler.post { listener?.onClose() }
        }

        @JavascriptInterface
        fun notInterest() {
            mainHandler.post { listener?.onNotInterest() }
        }
    }
}
