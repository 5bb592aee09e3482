/*
 * Null-safe emptiness check for any CharSequence; whitespace-only text counts as non-empty.
 */
package com.didi.sdk.tools.utils;

/**
 * Text checks.
 */
public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
