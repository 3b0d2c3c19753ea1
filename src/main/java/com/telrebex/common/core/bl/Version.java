/*
 * Holds build identification constants behind static getters; getVersion joins the major, minor
 * and micro numbers with dots.
 */
package com.telrebex.common.core.bl;

public final class Version
{
	private static final String SEPARATOR = ".";
	private static final int MAJOR = 4;
	private static final int MINOR = 0;
	private static final int MICRO = 0;
	private static final String MODIFIER = "";
	private static final String INFO = "6139";
	private static final String DATE = "Apr 19, 2011";

	private Version(){}

	public static int getMajor() {return MAJOR;}

	public static int getMinor() {return MINOR;}

	public static int getMicro() {return MICRO;}

	public static String getVersion()
	{
		// Concatenation starts from the int plus the string separator, so the numbers are joined
		// as text, not added.
		return MAJOR + SEPARATOR + MINOR + SEPARATOR + MICRO;
	}

	public static String getModifier() {return MODIFIER;}

	public static String getInfo() {return INFO;}

	public static String getDate() {return DATE;}
}
