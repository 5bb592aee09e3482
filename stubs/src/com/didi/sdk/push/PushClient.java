/*
 * Stands in for the push SDK's long connection to the push server: a message handed to
 * receive(...) stands for one that arrived over the connection, and goes to the registered
 * PushReceiveListeners.
 */
package com.didi.sdk.push;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushClient {
    private static final PushClient sInstance = new PushClient();

    private final List<PushReceiveListener> listeners = new CopyOnWriteArrayList<>();

    public static PushClient getInstance() {
        return sInstance;
    }

    /** One listener per class: registering a class again replaces its earlier listener. */
    public void addReceiveListener(PushReceiveListener listener) {
        for (PushReceiveListener registered : listeners) {
            if (registered.getClass() == listener.getClass()) {
                listeners.remove(registered);
            }
        }
        listeners.add(listener);
    }

    public void receive(int msgType, String payload) {
        for (PushReceiveListener listener : listeners) {
            listener.onReceive(msgType, payload);
        }
    }
}
