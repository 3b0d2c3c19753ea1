package com.telrebex.common.toolkit.bl;

/**
 * The user's locale.
 */
public interface ILocale
{
	/** ISO 639 language code, lower case, e.g. "en". */
	String getLanguage();

	/** ISO 3166 country code, upper case, or "". */
	String getCountry();

	/** Variant, or "". */
	String getVariant();
}
