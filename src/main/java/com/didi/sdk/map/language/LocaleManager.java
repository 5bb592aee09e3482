/*
 * Singleton that builds a locale code from Locale.getDefault(), reading it afresh on every call
 * rather than caching it.
 */
package com.didi.sdk.map.language;

import java.util.Locale;

/**
 * 当前语言环境，取自系统默认 Locale
 */
public class LocaleManager {

    private static final LocaleManager INSTANCE = new LocaleManager();

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    /**
     * The locale as language and country, e.g. "en-US" or "zh-CN"; only the language when the
     * locale has no country.
     */
    public String getLocaleCode() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        // For example, language "pt" with country "BR" gives "pt-BR", while a locale with no
        // country, such as plain "fr", gives "fr".
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }

    public String getLanguage() {
        // Returns the full code from getLocaleCode(), country included, not just
        // Locale.getLanguage().
        return getLocaleCode();
    }
}
