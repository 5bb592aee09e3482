/*
 * Checks that CompositeUrlOverrideListener asks its listeners in the order they were added and
 * stops at the first one that returns true.
 */
package com.didi.payment.base.view.webview.urloverride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.payment.base.view.webview.fusion.FusionBusinessAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompositeUrlOverrideListenerTest {

    @Test
    public void asksInOrderAndStopsAtTheFirstThatHandles() {
        final Context context = RuntimeEnvironment.getApplication();
        final FusionBusinessAgent agent = new FusionBusinessAgent(context);
        final List<String> asked = new ArrayList<>();
        CompositeUrlOverrideListener composite = new CompositeUrlOverrideListener();
        // With no listeners the composite declines, even when the WebView is null.
        assertFalse(composite.shouldOverrideUrlLoading(null, "https://pay.example/a"));

        UrlOverrideListener passes = (webView, url) -> {
            asked.add("passes");
            return false;
        };
        composite.addListener(passes);
        // The recorded list shows this listener asked only once, even though it was added twice,
        // so addListener skips a listener it already holds.
        composite.addListener(passes);
        composite.addListener((webView, url) -> {
            asked.add("agent");
            // The agent is expected to handle this URL and answer true, which is why the last
            // listener is never reached.
            return agent.shouldOverrideUrlLoading(context, url);
        });
        composite.addListener((webView, url) -> {
            asked.add("never");
            return true;
        });

        assertTrue(composite.shouldOverrideUrlLoading(null, "https://pay.example/a"));
        assertEquals(List.of("passes", "agent"), asked);
    }
}
