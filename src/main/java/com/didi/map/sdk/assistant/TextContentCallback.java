/*
 * Receives the TextContent chosen by whatever selection code calls it.
 */
package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

public interface TextContentCallback {

    void onTextSelected(TextContent textContent);
}
