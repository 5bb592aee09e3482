/*
 * makeTag only prepends the prefix, so makeTag("Map") gives "Ultron-Map"; getLogger always returns
 * the same Logger, whose info writes to Log.i.
 */
package com.ultron.log.core;

import android.util.Log;

/**
 * The Ultron modules' log: tags carry the "Ultron-" prefix and lines go to the Android log.
 */
public class UltronLog {
    private static final Logger LOGGER = new Logger();

    public static String makeTag(String name) {
        return "Ultron-" + name;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static class Logger {
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }
    }
}
