/*
 * Null-safe emptiness check for String; whitespace-only text counts as non-empty.
 */
package com.didi.sdk.util;

/**
 * Text checks.
 */
public class TextUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
