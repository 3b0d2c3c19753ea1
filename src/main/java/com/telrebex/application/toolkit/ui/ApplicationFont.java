/*
 * A mutable font description whose fields start as a null family, size 0 and no style flags.
 * FontSupport.apply copies a font with the copy constructor, changes the copy, and then uses
 * equals to drop a result that matches the current font. Setters change the object in place, so
 * every holder of a shared instance sees the change.
 */
package com.telrebex.application.toolkit.ui;

/**
 * A font description: family, size (in scaled points) and style flags. A null family means the
 * platform default.
 */
public class ApplicationFont
{
	private String m_family;
	private int m_size;
	private boolean m_bold;
	private boolean m_italic;
	private boolean m_underlined;
	private boolean m_strikeThrough;

	public ApplicationFont()
	{
	}

	/**
	 * Copies another font; a null font gives the default font.
	 * @param other the font to copy
	 */
	public ApplicationFont(final ApplicationFont other)
	{
		if (other != null)
		{
			m_family = other.m_family;
			m_size = other.m_size;
			m_bold = other.m_bold;
			m_italic = other.m_italic;
			m_underlined = other.m_underlined;
			m_strikeThrough = other.m_strikeThrough;
		}
	}

	public ApplicationFont(final String family, final int size)
	{
		m_family = family;
		m_size = size;
	}

	public String getFamily()
	{
		return m_family;
	}

	public void setFamily(final String family)
	{
		m_family = family;
	}

	public int getSize()
	{
		return m_size;
	}

	public void setSize(final int size)
	{
		m_size = size;
	}

	public boolean isBold()
	{
		return m_bold;
	}

	/**
	 * Only turns bold on; setBold(false) is needed to clear it.
	 */
	public void setBold()
	{
		m_bold = true;
	}

	public void setBold(final boolean bold)
	{
		m_bold = bold;
	}

	public boolean isItalic()
	{
		return m_italic;
	}

	public void setItalic(final boolean italic)
	{
		m_italic = italic;
	}

	public boolean isUnderlined()
	{
		return m_underlined;
	}

	public void setUnderlined(final boolean underlined)
	{
		m_underlined = underlined;
	}

	public boolean isStrikeThrough()
	{
		return m_strikeThrough;
	}

	public void setStrikeThrough(final boolean strikeThrough)
	{
		m_strikeThrough = strikeThrough;
	}

	@Override
	public boolean equals(final Object other)
	{
		if (!(other instanceof ApplicationFont))
		{
			return false;
		}
		ApplicationFont font = (ApplicationFont) other;
		// Families are compared by value with a null check, so two default fonts are equal.
		return m_size == font.m_size && m_bold == font.m_bold && m_italic == font.m_italic
				&& m_underlined == font.m_underlined && m_strikeThrough == font.m_strikeThrough
				&& (m_family == null ? font.m_family == null : m_family.equals(font.m_family));
	}

	@Override
	public int hashCode()
	{
		// Example: null family, size 12, bold and italic gives 0 + 12*16 + 1 + 2 = 195; each style
		// flag adds its own bit below 16, so the flags never overlap the size term.
		return (m_family == null ? 0 : m_family.hashCode()) * 31 + m_size * 16 + (m_bold ? 1 : 0) + (m_italic ? 2 : 0)
				+ (m_underlined ? 4 : 0) + (m_strikeThrough ? 8 : 0);
	}
}
