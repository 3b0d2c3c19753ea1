/*
 * Adapts a java.util.Locale to the toolkit's ILocale: language, country, variant and toString each
 * delegate to the wrapped locale, so they follow Locale's own rules, including empty strings for
 * absent parts.
 */
package com.telrebex.android.core.platform;

import com.telrebex.common.toolkit.bl.ILocale;

import java.util.Locale;

/**
 * ILocale over java.util.Locale.
 */
final class ILocaleImpl implements ILocale {

    private final Locale m_locale;

    ILocaleImpl(Locale locale) {
        m_locale = locale;
    }

    public String getLanguage() {
        return m_locale.getLanguage();
    }

    public String getCountry() {
        return m_locale.getCountry();
    }

    public String getVariant() {
        return m_locale.getVariant();
    }

    public String toString() {
        return m_locale.toString();
    }
}
