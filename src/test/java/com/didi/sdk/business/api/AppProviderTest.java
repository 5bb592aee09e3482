package com.didi.sdk.business.api;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.peltelin.driver.other.privacy.PrivacyWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppProviderTest {

    @Test
    public void driverAppStartTracksTheTopActivity() {
        assertSame(RuntimeEnvironment.getApplication(), AppProvider.getInstance().getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyWebActivity.class)
                .putExtra("title", "Privacy").putExtra("jumpUrl", "https://privacy.example/terms");
        ActivityController<PrivacyWebActivity> controller =
                Robolectric.buildActivity(PrivacyWebActivity.class, intent).setup();
        assertSame(controller.get(), AppProvider.getInstance().getTopActivity());

        controller.pause().stop().destroy();
        assertNull(AppProvider.getInstance().getTopActivity());
    }
}
