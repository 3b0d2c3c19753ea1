package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.platform.IClientUIFactory;

/**
 * What the application may ask about the device it runs on. Every answer comes from the
 * registered IClientUIFactory.
 * <p>
 * Orientations are bit flags: top (portrait) 1, left (landscape) 2, bottom (portrait upside down)
 * 4, right (landscape) 8.
 */
public final class ApplicationDevice
{
	public static final int SCREEN_ORIENTATION_TOP = 1;
	public static final int SCREEN_ORIENTATION_LEFT = 2;
	public static final int SCREEN_ORIENTATION_BOTTOM = 4;
	public static final int SCREEN_ORIENTATION_RIGHT = 8;

	public static final int SCREEN_SUPPORTED_ORIENTATIONS_TOP = SCREEN_ORIENTATION_TOP;
	public static final int SCREEN_SUPPORTED_ORIENTATIONS_PORTRAIT = SCREEN_ORIENTATION_TOP | SCREEN_ORIENTATION_BOTTOM;
	public static final int SCREEN_SUPPORTED_ORIENTATIONS_LANDSCAPE = SCREEN_ORIENTATION_LEFT | SCREEN_ORIENTATION_RIGHT;
	public static final int SCREEN_SUPPORTED_ORIENTATIONS_ALL = SCREEN_SUPPORTED_ORIENTATIONS_PORTRAIT
			| SCREEN_SUPPORTED_ORIENTATIONS_LANDSCAPE;

	/** Orientation change sources: the orientation sensor, the keyboard, or both. */
	public static final int SCREEN_ORIENTATION_CHANGE_SENSOR = 1;
	public static final int SCREEN_ORIENTATION_CHANGE_KEYBOARD = 2;
	public static final int SCREEN_ORIENTATION_CHANGE_ALL = SCREEN_ORIENTATION_CHANGE_SENSOR | SCREEN_ORIENTATION_CHANGE_KEYBOARD;

	private ApplicationDevice()
	{
	}

	private static IClientUIFactory factory()
	{
		return CoreClientUIRegistry.getClientUIFactory();
	}

	public static boolean isAndroid()
	{
		return factory().isAndroid();
	}

	public static boolean isIPhone()
	{
		return factory().isIPhone();
	}

	public static boolean isIPad()
	{
		return factory().isIPad();
	}

	public static boolean isIPodTouch()
	{
		return factory().isIPodTouch();
	}

	public static boolean isBlackberry()
	{
		return factory().isBlackberry();
	}

	public static boolean isWindowsMobile()
	{
		return factory().isWindowsMobile();
	}

	public static boolean isJavaDesktop()
	{
		return factory().isJavaDesktop();
	}

	public static boolean isNetDesktop()
	{
		return factory().isNetDesktop();
	}

	public static String getDeviceName()
	{
		return factory().getDeviceName();
	}

	public static String getSoftwareVersion()
	{
		return factory().getSoftwareVersion();
	}

	/**
	 * @return the version of the operating system
	 */
	public static String getOSVersion()
	{
		return factory().getPlatformVersion();
	}

	public static int getScreenWidth()
	{
		return factory().getScreenWidth();
	}

	public static int getScreenHeight()
	{
		return factory().getScreenHeight();
	}

	/**
	 * @return the current orientation, one of the SCREEN_ORIENTATION_ constants
	 */
	public static int getScreenOrientation()
	{
		return factory().getScreenOrientation();
	}

	public static boolean hasTouchScreen()
	{
		return factory().hasTouchScreen();
	}

}
