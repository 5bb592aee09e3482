/*
 * A lazily created singleton that stores bubble text contents and per-text reply lists, and hands
 * out random picks from them. Callers load contents with setTextContents and register replies with
 * putReplies. The getters then choose uniformly at random, and they return null or an empty string
 * when nothing usable is stored.
 */
package com.didi.map.sdk.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.collection.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TextBubbleManager {

    public static final String EMPTY_STRING = "";

    private List<TextContent> textContents;
    private Map<String, List<String>> replyMap = new HashMap<>();

    /**
     * Class initialization creates INSTANCE on the first getInstance call, exactly once.
     */
    private static class Holder {
        static final TextBubbleManager INSTANCE = new TextBubbleManager();
    }

    private TextBubbleManager() {
    }

    public static TextBubbleManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setTextContents(List<TextContent> textContents) {
        this.textContents = textContents;
    }

    public TextContent getRandomTextContent() {
        if (!CollectionUtil.isEmpty(textContents)) {
            Random random = new Random();
            // nextInt(size) yields an index in [0, size); for example, size 3 gives 0, 1 or 2.
            return textContents.get(random.nextInt(textContents.size()));
        } else {
            return null;
        }
    }
    /**
     * A null or empty list is ignored, so an earlier entry for the same text stays; a non-empty
     * list replaces it.
     */
    public void putReplies(String text, List<String> replies) {
        if (!CollectionUtil.isEmpty(replies)) {
            replyMap.put(text , replies);
        }
    }

    public String getRandomReply(String text) {
        // Starts as the empty string, so an unknown text or empty map returns it.
        String reply = EMPTY_STRING;
        if (!CollectionUtil.isEmpty(replyMap)) {
            List<String> replyList = replyMap.get(text);
            if (!CollectionUtil.isEmpty(replyList)) {
                Random random = new Random();
                reply = replyList.get(random.nextInt(replyList.size()));
            }
        }
        return reply;
    }

    /**
     * Chooses between two fixed hints by the parity of uptime milliseconds; for example, 1001
     * picks the first and 1002 the second.
     */
    public String getRandomHint() {
        return SystemClock.uptimeMillis() % 2 == 1 ?
                "搜索天安门" : "导航到天安门";
    }

    public boolean hasReplies(String text) {
        if (!CollectionUtil.isEmpty(replyMap)) {
            List<String> replies = replyMap.get(text);
            if (!CollectionUtil.isEmpty(replies)) {
                return true;
            }
        }
        return false;
    }
}
