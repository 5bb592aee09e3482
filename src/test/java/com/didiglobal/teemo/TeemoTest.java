/*
 * Drives the Teemo network monitor through a simulated switch to Wi-Fi under Robolectric. It
 * checks that every registered listener receives the same events and that the monitor's current
 * type follows. The test resets the singleton's private inited flag by reflection and initialises
 * it with the test application. It then registers two listeners and fires each network callback
 * held by the shadow ConnectivityManager. The listeners are removed in finally because the
 * singleton outlives the test.
 */
package com.didiglobal.teemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class TeemoTest {

    @Test
    public void everyListenerHearsTheSwitchToWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The monitor joins the first context it is given; join it to this test's application.
        Field inited = Teemo.class.getDeclaredField("inited");
        inited.setAccessible(true);
        ((AtomicBoolean) inited.get(Teemo.INSTANCE)).set(false);
        Teemo.INSTANCE.init(app);

        List<Teemo.NetEvent> first = new ArrayList<>();
        List<Teemo.NetEvent> second = new ArrayList<>();
        Teemo.NetListener one = first::add;
        Teemo.NetListener two = second::add;
        Teemo.addNetListener(one);
        Teemo.addNetListener(two);
        try {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            // Wi-Fi transport together with the INTERNET and VALIDATED capabilities is the state
            // the monitor is expected to report as TYPE_WIFI.
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            Network network = cm.getActiveNetwork();
            shadowOf(cm).setNetworkCapabilities(network, caps);
            // The callback list is copied, so a callback that registers or unregisters while being
            // invoked does not disturb the loop.
            for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
                callback.onCapabilitiesChanged(network, caps);
            }
            // The app's start may have joined the monitor to this application too.
            assertFalse(first.isEmpty());
            // Both listeners must see the same number of events, however many callbacks fired.
            assertEquals(first.size(), second.size());
            assertEquals(Teemo.TYPE_WIFI, first.get(0).getNewType());
            // No VPN transport was added, so the VPN field is expected to read "0".
            assertEquals("0", first.get(0).getVpn());
            assertEquals(Teemo.TYPE_WIFI, Teemo.netType());
        } finally {
            Teemo.removeListener(one);
            Teemo.removeListener(two);
        }
    }
}
