/*
 * Immutable major.minor.micro triple; ApplicationInfo.parse builds it with 0 for missing parts and
 * prints it after the name.
 */
package com.telrebex.common.toolkit.bl;

/**
 * Version of an application: major.minor.micro.
 */
public class ApplicationVersion
{
	private final int m_major;
	private final int m_minor;
	private final int m_micro;

	public ApplicationVersion(int major, int minor, int micro)
	{
		m_major = major;
		m_minor = minor;
		m_micro = micro;
	}

	public int getMajor()
	{
		return m_major;
	}

	public int getMinor()
	{
		return m_minor;
	}

	public int getMicro()
	{
		return m_micro;
	}

	/** "major.minor.micro", e.g. "2.0.0". */
	public String toString()
	{
		// Prints the numbers as stored, without padding.
		return m_major + "." + m_minor + "." + m_micro;
	}
}
