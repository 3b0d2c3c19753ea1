package com.telrebex.application.toolkit.ui;

/**
 * A border around an area. Its insets are the space the border takes on each side. The platform
 * draws borders made by its IBorderFactory; a plain Border only reserves space.
 */
public class Border extends Insets
{
	/** The default border style (the others: -1 no line, 1 solid, 2 dotted, 3 dashed). */
	public static final int STYLE_DEFAULT = 0;

	public Border(final int left, final int top, final int right, final int bottom)
	{
		super(left, top, right, bottom);
	}

	/**
	 * Creates a rectangular border of the default style.
	 * @param color line colour
	 * @return the platform border
	 */
	public static Border createSimpleBorder(final ApplicationColor color)
	{
		return createSimpleBorder(color, STYLE_DEFAULT);
	}

	/**
	 * Creates a rectangular border of the platform's default colour.
	 * @param style one of the STYLE_ constants; STYLE_NONE for a border that draws nothing
	 * @return the platform border
	 */
	public static Border createSimpleBorder(final int style)
	{
		return createSimpleBorder(null, style);
	}

	/**
	 * Creates a rectangular border.
	 * @param color line colour
	 * @param style one of the STYLE_ constants
	 * @return the platform border
	 */
	public static Border createSimpleBorder(final ApplicationColor color, final int style)
	{
		return CoreClientUIRegistry.getBorderFactory().createSimpleBorder(color, style);
	}
}
