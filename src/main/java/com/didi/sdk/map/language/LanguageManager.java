/*
 * Singleton that answers the request language by delegating to LocaleManager, so the two always
 * report the same code.
 */
package com.didi.sdk.map.language;

/**
 * 请求所用语言，与 LocaleManager 一致
 */
public class LanguageManager {

    private static final LanguageManager INSTANCE = new LanguageManager();

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return LocaleManager.getInstance().getLanguage();
    }
}
