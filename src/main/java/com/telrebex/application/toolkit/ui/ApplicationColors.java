/*
 * Shared colour constants, created once when the class loads; because ApplicationColor compares by
 * value, any colour built elsewhere with the same ARGB value equals these.
 */
package com.telrebex.application.toolkit.ui;

/**
 * The standard colours. Applications extend this class to add their own palette.
 */
public class ApplicationColors
{
	public static final ApplicationColor Black = new ApplicationColor(0xFF000000);
	public static final ApplicationColor White = new ApplicationColor(0xFFFFFFFF);
	public static final ApplicationColor Red = new ApplicationColor(0xFFFF0000);
	public static final ApplicationColor Green = new ApplicationColor(0xFF00FF00);
	public static final ApplicationColor DarkGray = new ApplicationColor(0xFF404040);
	/**
	 * Zero alpha makes this colour fully transparent.
	 */
	public static final ApplicationColor Transparent = new ApplicationColor(0x00000000);

	public ApplicationColors()
	{
	}
}
