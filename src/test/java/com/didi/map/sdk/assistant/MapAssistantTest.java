/*
 * Runs the map assistant's helpers under Robolectric: the kept application context, a dialog built
 * by DialogBuilder, the TextBubbleManager singleton, main-thread posting in ThreadUtils, version
 * logging and JSON parsing. TextBubbleManager is a shared singleton, so contents and replies set
 * here stay set for any later test in the same process.
 */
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
        // The content view must become the first child of the window's content frame.
        assertSame(content, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));

        dialog.dismiss();
        // Android delivers a dialog's dismiss listener through a posted message, so the main
        // looper is drained before the count is read.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissed.get());
    }

    @Test
    public void bubbleManagerPicksContentsAndReplies() {
        TextBubbleManager manager = TextBubbleManager.getInstance();
        TextContent content = new TextContent();
        manager.setTextContents(Collections.singletonList(content));
        assertSame(content, manager.getRandomTextContent());
        manager.setTextContents(Collections.emptyList());
        assertNull(manager.getRandomTextContent());

        manager.putReplies("hi", Arrays.asList("hello", "hey"));
        // Adding an empty list for a key that already has replies must not remove them. hasReplies
        // still holds, and the reply must come from the first list; an unknown key answers
        // EMPTY_STRING rather than null.
        manager.putReplies("hi", Collections.emptyList());
        assertTrue(manager.hasReplies("hi"));
        assertTrue(Arrays.asList("hello", "hey").contains(manager.getRandomReply("hi")));
        assertFalse(manager.hasReplies("bye"));
        assertEquals(TextBubbleManager.EMPTY_STRING, manager.getRandomReply("bye"));
        assertTrue(Arrays.asList("搜索天安门", "导航到天安门").contains(manager.getRandomHint()));
    }

    @Test
    public void mainThreadWorkRunsOrIsCancelled() {
        List<String> ran = new ArrayList<>();
        // On the main thread, runOnMain runs the task at once, before it returns.
        ThreadUtils.runOnMain(() -> ran.add("now"));
        assertEquals(Arrays.asList("now"), ran);

        ThreadUtils.postDelayed(() -> ran.add("later"), 100);
        ThreadUtils.postDelayedWithWhat(7, () -> ran.add("cancelled"), 100);
        // A negative delay is expected never to run. removeMessages(7) must cancel only the task
        // posted with that what, so after 200 ms of idling just the plain 100 ms task has run.
        ThreadUtils.postDelayed(() -> ran.add("dropped"), -1);
        ThreadUtils.removeMessages(7);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("now", "later"), ran);
    }

    @Test
    public void versionIsLogged() {
        VersionInfoReporter.reportVersionInfo();
        assertEquals("v1:0.0.511.1 build_app_type:driver", ShadowLog.getLogsForTag("V_INFO").get(0).msg);
    }

    @Test
    public void jsonParserReadsTextContent() {
        // fromJson2 fills the text field from the JSON and answers null for null input.
        TextContent content = JsonParser.fromJson2("{\"text\":\"导航到天安门\"}", TextContent.class);
        assertEquals("导航到天安门", content.text);
        assertNull(JsonParser.fromJson2(null, TextContent.class));
    }
}
