/*
 * Checks that the app start registers a WebServiceInitConfig that ServiceLoader can find, and that
 * its getters hand back one kept instance per service. assertSame compares identity, so two calls
 * returning equal but distinct objects would fail.
 */
package com.peltelin.driver.app.third.hybrid;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.didi.sdk.business.api.WebServiceInitConfig;
import com.didichuxing.foundation.spi.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HybridWebServiceConfigTest {

    @Test
    public void appStartRegistersConfigThatKeepsOneInstanceOfEachService() {
        WebServiceInitConfig config = ServiceLoader.load(WebServiceInitConfig.class).get();

        assertNotNull(config);
        assertSame(config.getModeSettingService(), config.getModeSettingService());
        assertSame(config.getOnlineService(), config.getOnlineService());
    }
}
