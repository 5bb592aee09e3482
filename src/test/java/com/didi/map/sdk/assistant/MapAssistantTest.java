package com.didi.map.sdk.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.map.sdk.assistant.action.JsonParser;
import com.didi.map.sdk.assistant.net.bubble.TextContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MapAssistantTest {

    @Test
    public void appStartKeepsApplicationContext() {
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getAppContext());
    }

    @Test
    public void builtDialogShowsContentAndReportsDismiss() {
        TextView content = new TextView(AppContext.getAppContext());
        AtomicInteger dismissed = new AtomicInteger();
        AssistantDialog dialog = DialogBuilder.create()
                .setContentView(content)
                .setOnDismissListener(d -> dismissed.incrementAndGet())
                .build(AppContext.getAppContext());
        dialog.show();
        assertTrue(dialog.isShowing());
        assertSame(content, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));

        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissed.get());
    }

    @Test
    public void jsonParserReadsTextContent() {
        TextContent content = JsonParser.fromJson2("{\"text\":\"导航到天安门\"}", TextContent.class);
        assertEquals("导航到天安门", content.text);
        assertNull(JsonParser.fromJson2(null, TextContent.class));
    }
}
