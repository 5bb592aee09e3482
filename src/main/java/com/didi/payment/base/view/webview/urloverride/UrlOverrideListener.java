package com.didi.payment.base.view.webview.urloverride;

import android.webkit.WebView;

/**
 * url重定向监听器
 */
public interface UrlOverrideListener {

	/**
	 * 重定向处理
	 * @param webView WebView
	 * @param url 待处理的url
	 * @return true-已处理；false-未处理.
	 */
	boolean shouldOverrideUrlLoading(WebView webView, String url);
}
