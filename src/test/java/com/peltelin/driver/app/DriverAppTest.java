/*
 * Checks that the application start hands the Robolectric application to an
 * ApplicationServiceProvider found in ServiceRegistry. The recording provider is registered in
 * @BeforeClass, ahead of the test's application start. It stores what it receives in a static
 * field that the test reads.
 */
package com.peltelin.driver.app;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.didi.sdk.business.api.ApplicationServiceProvider;
import com.didichuxing.foundation.services.ServiceRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriverAppTest {

    public static class RecordingDelegate implements ApplicationServiceProvider {
        /**
         * The registry is given the class, not an instance, so the result can only be read back
         * through a static field.
         */
        static Application started;

        @Override
        public void onCreate(Application application) {
            started = application;
        }
    }

    @BeforeClass
    public static void registerDelegate() {
        ServiceRegistry.register(ApplicationServiceProvider.class, RecordingDelegate.class);
    }

    @Test
    public void startReachesTheApplicationServices() {
        assertSame(RuntimeEnvironment.getApplication(), RecordingDelegate.started);
    }
}
