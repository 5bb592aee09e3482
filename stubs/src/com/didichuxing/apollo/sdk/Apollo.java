package com.didichuxing.apollo.sdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.Reader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Apollo feature-toggle SDK (remote toggles and experiments). Toggles come from
 * a local store: the JSON file named by the system property {@value #STORE_PROPERTY}, shaped
 * {"toggle_name": {"allow": true, "params": {"key": value}}}, and whatever a run or test puts in
 * with {@link #putToggle}. A toggle missing from the store is off, unless the caller names its
 * own default.
 */
public class Apollo {
    public static final String STORE_PROPERTY = "apollo.toggles";

    private static final Map<String, Toggle> sStore = new HashMap<>();
    private static boolean sLoaded;

    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** @param defaultAllow the toggle's state when the store has no entry for it */
    public static synchronized Toggle getToggle(String name, boolean defaultAllow) {
        loadStore();
        Toggle toggle = sStore.get(name);
        return toggle != null ? toggle : new Toggle(name, defaultAllow, null);
    }

    /** Stores a toggle; params may be null for a toggle without experiment. */
    public static synchronized void putToggle(String name, boolean allow, Map<String, Object> params) {
        loadStore();
        sStore.put(name, new Toggle(name, allow, params));
    }

    private static void loadStore() {
        if (sLoaded) {
            return;
        }
        sLoaded = true;
        String path = System.getProperty(STORE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return;
        }
        try (Reader reader = new FileReader(path)) {
            Map<String, StoredToggle> stored = new Gson().fromJson(reader,
                    new TypeToken<Map<String, StoredToggle>>() { }.getType());
            for (Map.Entry<String, StoredToggle> entry : stored.entrySet()) {
                StoredToggle value = entry.getValue();
                sStore.put(entry.getKey(), new Toggle(entry.getKey(), value.allow, value.params));
            }
        } catch (Exception e) {
            System.err.println("Apollo: toggle store " + path + " not read: " + e);
        }
    }

    private static class StoredToggle {
        boolean allow;
        Map<String, Object> params = Collections.emptyMap();
    }
}
