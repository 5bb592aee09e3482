/*
 * Singleton over a private SharedPreferences file. Getters read straight from the preferences.
 * Puts collect in one shared Editor that apply() commits and then discards, so a value that was
 * put but not yet applied is not visible to the getters.
 */
package com.didi.tools.performance.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The performance switches kept across launches in the app's preferences. Reads see what is saved;
 * puts wait in an editor until apply() writes them.
 */
public class ConfigStore {
    private static final String PREFS = "performance_config";
    private static ConfigStore instance;

    private final Context appContext;
    private final SharedPreferences prefs;
    /**
     * Created lazily by the first put and set back to null by apply(), so each apply() starts a
     * fresh batch.
     */
    private SharedPreferences.Editor editor;

    private ConfigStore(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        // A different application context replaces the singleton; calls within the same app get
        // the same instance.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new ConfigStore(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public synchronized void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public synchronized void putString(String key, String value) {
        editor().putString(key, value);
    }

    public synchronized void apply() {
        if (editor != null) {
            // SharedPreferences.apply() updates memory at once and writes to disk in the
            // background, so getters see the values immediately afterwards.
            editor.apply();
            editor = null;
        }
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }
}
