/*
 * Fans one shouldOverrideUrlLoading call out to a set of registered listeners and reports whether
 * any of them handled the url.
 */
package com.didi.payment.base.view.webview.urloverride;

import android.webkit.WebView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 组合式url重定向监听器
 */

public class CompositeUrlOverrideListener implements UrlOverrideListener {

	/**
	 * LinkedHashSet keeps insertion order, so listeners are asked in the order they were added;
	 * adding the same listener twice keeps its first position.
	 */
	private Set<UrlOverrideListener> listeners = new LinkedHashSet<>();

	/**
	 * 添加监听器
	 * @param listener UrlOverrideListener
	 */
	public void addListener(UrlOverrideListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	/**
	 * 移除监听器
	 * @param listener UrlOverrideListener
	 * @return true-移除成功；false-移除失败
	 */
	public boolean removeListener(UrlOverrideListener listener) {
		return listeners.remove(listener);
	}

	/**
	 * 清除所有监听器
	 */
	public void clearListeners() {
		listeners.clear();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		for (UrlOverrideListener urlOverrideListener : listeners) {
			// The first listener returning true stops the loop, so later listeners never see that
			// url; an empty set, or every listener declining, gives false.
			if (urlOverrideListener.shouldOverrideUrlLoading(webView, url)) {
				return true;
			}
		}
		return false;
	}
}
