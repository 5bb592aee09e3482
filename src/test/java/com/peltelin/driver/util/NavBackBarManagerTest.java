/*
 * Drives NavBackBarManager through real deep links: a rebound link adds a bar to screens resumed
 * later, while any other host does not. The manager is a singleton, so tearDown resets it to stop
 * one test's link from leaking into the next.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.peltelin.driver.R;
import com.peltelin.driver.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A deep link opens StartActivity; the screens resumed after it carry the back bar (DriverApp
 * installs the manager at start).
 */
@RunWith(RobolectricTestRunner.class)
public class NavBackBarManagerTest {
    @After
    public void tearDown() {
        NavBackBarManager.getInstance().reset();
    }

    private static void openLink(String link) {
        // setup() runs create, start and resume, which is what lets StartActivity handle the link.
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
    }

    @Test
    public void reboundLinkShowsABarThatReturnsToTheCaller() {
        openLink("com.peltelin.driver://rebound?backUrl=caller%3A%2F%2Forder&backText=Back%20to%20Caller"
                + "&packageName=com.caller.app&style=1");
        // The bar is expected on an unrelated Activity resumed after the link, not on
        // StartActivity.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        View bar = screen.get().findViewById(R.id.nav_back_layout);
        assertNotNull(bar);
        assertEquals("Back to Caller", ((TextView) bar.findViewById(R.id.nav_back_text)).getText().toString());

        // Clicking the bar starts a VIEW intent aimed at the caller's URL and package.
        bar.performClick();
        Intent back = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, back.getAction());
        assertEquals("caller://order", back.getDataString());
        assertEquals("com.caller.app", back.getPackage());

        NavBackBarManager.getInstance().reset();
        // After a reset, pause and resume make the manager look at the screen again, and the bar
        // is removed.
        screen.pause().resume();
        assertNull(screen.get().findViewById(R.id.nav_back_layout));
    }

    @Test
    public void linkWithoutReboundShowsNoBar() {
        // The same back parameters under a host other than rebound add no bar.
        openLink("com.peltelin.driver://home?backUrl=caller%3A%2F%2Forder&backText=Back&packageName=com.caller.app");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(screen.findViewById(R.id.nav_back_layout));
    }
}
