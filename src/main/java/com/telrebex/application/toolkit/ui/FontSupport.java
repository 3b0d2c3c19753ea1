package com.telrebex.application.toolkit.ui;

/**
 * Combines a font that is being applied with the font already in place.
 */
public final class FontSupport
{
	private FontSupport()
	{
	}

	/**
	 * Applies a font on top of the current one.
	 * <p>
	 * With override, every value the new font sets (family, a size above 0) replaces the current
	 * one and the style flags are taken from the new font. Without override (a style filling in
	 * defaults), the new font only fills a family or size the current one lacks and adds its style
	 * flags.
	 *
	 * @param font the font being applied; null changes nothing
	 * @param current the font in place; null takes a copy of the new font
	 * @param override whether the new font wins over values already set
	 * @return the resulting font, or null when it equals the current font
	 */
	public static ApplicationFont apply(final ApplicationFont font, final ApplicationFont current, final boolean override)
	{
		if (font == null)
		{
			return null;
		}
		if (current == null)
		{
			return new ApplicationFont(font);
		}

		ApplicationFont result = new ApplicationFont(current);
		if (font.getFamily() != null && (override || current.getFamily() == null))
		{
			result.setFamily(font.getFamily());
		}
		if (font.getSize() > 0 && (override || current.getSize() <= 0))
		{
			result.setSize(font.getSize());
		}
		if (override)
		{
			result.setBold(font.isBold());
			result.setItalic(font.isItalic());
			result.setUnderlined(font.isUnderlined());
			result.setStrikeThrough(font.isStrikeThrough());
		}
		else
		{
			result.setBold(current.isBold() || font.isBold());
			result.setItalic(current.isItalic() || font.isItalic());
			result.setUnderlined(current.isUnderlined() || font.isUnderlined());
			result.setStrikeThrough(current.isStrikeThrough() || font.isStrikeThrough());
		}
		return result.equals(current) ? null : result;
	}
}
