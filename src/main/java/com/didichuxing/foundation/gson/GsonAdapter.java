/*
 * Every instance returns the same static Gson, so making an adapter per call creates no new Gson.
 */
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

/**
 * Holds the Gson instance the RPC serializers and deserializers share.
 */
public class GsonAdapter {
    private static final Gson GSON = new Gson();

    public Gson getGson() {
        return GSON;
    }
}
