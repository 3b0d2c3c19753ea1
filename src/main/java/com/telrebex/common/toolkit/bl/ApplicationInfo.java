package com.telrebex.common.toolkit.bl;

/**
 * Identity of an application: its name and version, written "Name.major.minor.micro"
 * (e.g. "GarteNor.2.0.0").
 */
public class ApplicationInfo
{
	private final String m_name;
	private final ApplicationVersion m_version;

	public ApplicationInfo(String name, ApplicationVersion version)
	{
		m_name = name;
		m_version = version;
	}

	/**
	 * Reads "Name.major.minor.micro". The name is the text before the first '.'; missing or
	 * unreadable version parts count as 0, so "GarteNor" alone is version 0.0.0.
	 */
	public static ApplicationInfo parse(String id)
	{
		int dot = id.indexOf('.');
		String name = dot < 0 ? id : id.substring(0, dot);
		int[] parts = new int[3];
		int start = dot + 1;
		for(int i = 0; i < 3 && dot >= 0 && start <= id.length(); i++)
		{
			int end = id.indexOf('.', start);
			String part = end < 0 ? id.substring(start) : id.substring(start, end);
			com.telrebex.common.toolkit.bl.IInteger value = com.telrebex.common.toolkit.platform.Platform.createInteger(part, false);
			parts[i] = value == null ? 0 : value.intValue();
			if(end < 0)
			{
				break;
			}
			start = end + 1;
		}
		return new ApplicationInfo(name, new ApplicationVersion(parts[0], parts[1], parts[2]));
	}

	public String getName()
	{
		return m_name;
	}

	public ApplicationVersion getVersion()
	{
		return m_version;
	}

	/** "Name.major.minor.micro". */
	public String toString()
	{
		return m_name + "." + m_version;
	}
}
