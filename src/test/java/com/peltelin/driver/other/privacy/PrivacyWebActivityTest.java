/*
 * openPage only starts an intent. The test takes that intent from the shadow application, builds
 * PrivacyWebActivity from it, and checks the title text, the URL loaded into the WebView, and that
 * the back view finishes the activity.
 */
package com.peltelin.driver.other.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;


import com.peltelin.driver.R;
import com.peltelin.driver.app.DriverApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyWebActivityTest {

    @Test
    public void opensTitleAndUrlAndBackCloses() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        PrivacyWebActivity.openPage(app, "Privacy", "https://privacy.example/terms");
        // Under Robolectric the started intent is only queued; no activity exists until
        // buildActivity runs it.
        Intent started = shadowOf(app).getNextStartedActivity();

        PrivacyWebActivity activity = Robolectric.buildActivity(PrivacyWebActivity.class, started).setup().get();

        assertEquals("Privacy", ((TextView) activity.findViewById(R.id.layout_top_middle)).getText().toString());
        WebView web = activity.findViewById(R.id.web_page);
        assertEquals("https://privacy.example/terms", shadowOf(web).getLastLoadedUrl());
        // Clicking the back view is expected to finish the activity without navigating the
        // WebView.
        activity.findViewById(R.id.layout_top_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
