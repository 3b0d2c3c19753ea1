package com.telrebex.common.toolkit.bl;

/**
 * A login identity: a base id with an optional domain, written "base@domain". The domain is split
 * off at the last '@'.
 */
public class QualifiedID
{
	private static final char SEPARATOR = '@';

	private final String m_baseID;
	private final String m_domain;

	/** domain may be null. */
	public QualifiedID(String baseID, String domain)
	{
		m_baseID = baseID;
		m_domain = domain;
	}

	/**
	 * Splits "base@domain". Text without '@', or with nothing after it, has no domain; null gives
	 * a null base id.
	 */
	public static QualifiedID parse(String text)
	{
		if(text == null)
		{
			return new QualifiedID(null, null);
		}
		int i = text.lastIndexOf(SEPARATOR);
		if(i < 0 || i == text.length() - 1)
		{
			return new QualifiedID(i < 0 ? text : text.substring(0, i), null);
		}
		return new QualifiedID(text.substring(0, i), text.substring(i + 1));
	}

	/**
	 * The form a name is compared and stored in when logins are not case sensitive: trimmed and
	 * in lower case. Null stays null.
	 */
	public static String normalizeName(String name)
	{
		return name == null ? null : name.trim().toLowerCase();
	}

	public String getBaseID()
	{
		return m_baseID;
	}

	/** The domain, or null. */
	public String getDomain()
	{
		return m_domain;
	}

	/** "base@domain", or the base id alone when there is no domain. */
	public String toString()
	{
		return m_domain == null ? String.valueOf(m_baseID) : m_baseID + SEPARATOR + m_domain;
	}
}
