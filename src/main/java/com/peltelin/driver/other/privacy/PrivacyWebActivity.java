/*
 * Shows a web page with a title inside the app. openPage puts the title and URL into the intent,
 * and onCreate reads them, sets up the WebView and loads the URL. Each link the page follows is
 * first offered to PrivacyProtocolManager, and it loads in the same view only if the manager does
 * not take it. The back arrow in the top bar and the hardware back key both step back through the
 * WebView history before they close the activity.
 */
package com.peltelin.driver.other.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.peltelin.driver.R;

public class PrivacyWebActivity extends Activity {
    private WebView webView;
    private TextView titleTextView;

    public static void openPage(Context context, String title, String jumpUrl){
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("jumpUrl", jumpUrl);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, PrivacyWebActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_main_activity_privacy_web);
        findViewById(R.id.layout_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onKeyDown so the top-bar arrow and the hardware back key behave the same
                // way.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        webView = findViewById(R.id.web_page);
        titleTextView = findViewById(R.id.layout_top_middle);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // Single-column layout together with wide viewport and overview mode fits pages made for
        // desktop widths to the screen.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String jumpUrl = intent.getStringExtra("jumpUrl");
        titleTextView.setText(title);
        webView.loadUrl(jumpUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!PrivacyProtocolManager.Companion.getInstance().handleUrl(PrivacyWebActivity.this, url)) {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView the app has dealt with the navigation, so a
                // link that the manager handles is never also loaded here.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the key keeps the activity open while history remains; with no history the
            // default handling finishes it.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
