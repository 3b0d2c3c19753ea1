package com.telrebex.application.toolkit.ui;

/**
 * An immutable colour, held as one ARGB int (alpha in the top byte).
 */
public class ApplicationColor
{
	private final int m_value;

	/**
	 * @param argb the colour as alpha, red, green, blue bytes, e.g. 0xFF000000 for opaque black
	 */
	public ApplicationColor(final int argb)
	{
		m_value = argb;
	}

	/**
	 * Builds a colour from its four channels; each is cut to 0..255.
	 * @param alpha opacity, 0 transparent to 255 opaque
	 * @param red red channel
	 * @param green green channel
	 * @param blue blue channel
	 * @return the colour
	 */
	public static ApplicationColor create(final int alpha, final int red, final int green, final int blue)
	{
		return new ApplicationColor(((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF));
	}

	/**
	 * @return the ARGB value
	 */
	public int getValue()
	{
		return m_value;
	}

	@Override
	public boolean equals(final Object other)
	{
		return other instanceof ApplicationColor && ((ApplicationColor) other).m_value == m_value;
	}

	@Override
	public int hashCode()
	{
		return m_value;
	}

	@Override
	public String toString()
	{
		return "#" + Integer.toHexString(m_value);
	}
}
