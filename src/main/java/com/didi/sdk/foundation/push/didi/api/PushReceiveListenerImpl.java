/*
 * Fans incoming push messages out to listeners found through ServiceLoader. The constructor loads
 * every DmcDiPushListener once. onReceive then walks them in load order. For each listener whose
 * target types include the message type, it parses the JSON payload with Gson into the type
 * argument that listener's class declares, and wraps the result in a DmcMsg.
 */
package com.didi.sdk.foundation.push.didi.api;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.business.api.push.model.DmcMsg;
import com.didi.sdk.push.PushReceiveListener;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands each received push to the registered {@link DmcDiPushListener}s that target its message
 * type, with the payload parsed into the type each listener takes.
 */
public class PushReceiveListenerImpl implements PushReceiveListener {
    private final Gson gson = new Gson();
    private final List<DmcDiPushListener> listeners = new ArrayList<>();

    public PushReceiveListenerImpl() {
        // The list is built once at construction, so providers that appear later are never seen by
        // this instance.
        for (DmcDiPushListener listener : ServiceLoader.load(DmcDiPushListener.class)) {
            listeners.add(listener);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(int msgType, String payload) {
        for (DmcDiPushListener listener : listeners) {
            for (int target : listener.getTargetMsgTypes()) {
                if (target == msgType) {
                    // Parsing is repeated for each matching listener because each may take a
                    // different type, so two matching listeners get separate parsed objects.
                    listener.onReceived(new DmcMsg<>(msgType, parse(payload, dataType(listener))));
                    // Stops at the first match, so a listener whose target list names the type
                    // twice is still called only once.
                    break;
                }
            }
        }
    }

    private Object parse(String payload, Type type) {
        try {
            return gson.fromJson(payload, type);
        } catch (RuntimeException e) {
            BusinessLogger.getInstance().warning("push payload not parsed: " + payload, e);
            return null;
        }
    }

    /** The T the listener's class gives DmcDiPushListener. */
    private static Type dataType(DmcDiPushListener<?> listener) {
        // Only interfaces the listener's own class implements directly are checked. A listener
        // that inherits DmcDiPushListener from a superclass, or implements it raw, falls back to
        // Object.class, and Gson then yields maps, lists, strings, numbers or booleans.
        for (Type implemented : listener.getClass().getGenericInterfaces()) {
            if (implemented instanceof ParameterizedType
                    && ((ParameterizedType) implemented).getRawType() == DmcDiPushListener.class) {
                return ((ParameterizedType) implemented).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
