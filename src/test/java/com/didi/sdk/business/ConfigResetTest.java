/*
 * Checks that running every registered resetter returns the shared time provider from a calibrated
 * value to the wall clock. It also checks that ConfigResetter is registered both as a
 * ResetProvider.Resetter and as a ConfigExtension.
 */
package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.ConfigServiceProvider;
import com.didi.sdk.business.api.ConfigServices;
import com.didi.sdk.business.api.ResetProvider;
import com.didi.sdk.business.api.extension.ConfigExtension;
import com.didi.sdk.business.config.impl.ConfigResetter;
import com.didichuxing.foundation.spi.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigResetTest {

    @Test
    public void resetPassResetsTheConfigManager() throws Exception {
        ConfigServiceProvider.TimeProvider time = ConfigServices.getInstance().getTimeProvider();
        // Calibrating pins currentTimeInSeconds() to the given value, 1000 here, until a reset.
        time.calibrate(1000);
        assertEquals(1000, time.currentTimeInSeconds());

        ResetProvider.resetAll("");
        // After the reset the provider must match the system clock in seconds. The delta of 1
        // absorbs a second boundary that may fall between the two reads.
        assertEquals(System.currentTimeMillis() / 1000, time.currentTimeInSeconds(), 1);
        // Found both as the Resetter its registration names and under the registry's ConfigExtension key.
        assertTrue(ServiceLoader.load(ResetProvider.Resetter.class).get() instanceof ConfigResetter);
        assertTrue(ServiceLoader.load(ConfigExtension.class).get() instanceof ConfigResetter);
    }
}
