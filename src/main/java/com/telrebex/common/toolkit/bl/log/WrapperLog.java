package com.telrebex.common.toolkit.bl.log;

/**
 * Writes to a Log with a prefix naming the writer, e.g. "[CM] [session 3] Connected". Subclasses
 * name a subsystem (repository, encryption, ...); wrap adds a further name.
 */
public class WrapperLog implements ILog
{
	/** Level of println(String): the caller has already asked isPrintable for its own level. */
	private static final int DEFAULT_LEVEL = 50;

	private final Log m_log;
	private final String m_prefix;

	public WrapperLog(Log log, String name)
	{
		this(log, name, null);
	}

	protected WrapperLog(WrapperLog parent, String name)
	{
		this(parent.m_log, name, parent.m_prefix);
	}

	private WrapperLog(Log log, String name, String parentPrefix)
	{
		m_log = log;
		String prefix = (name == null || name.length() == 0) ? "" : "[" + name + "] ";
		m_prefix = parentPrefix == null ? prefix : parentPrefix + prefix;
	}

	public boolean isPrintable(int level)
	{
		return m_log.isPrintable(level);
	}

	public void println(String text)
	{
		println(DEFAULT_LEVEL, text);
	}

	public void println(int level, String text)
	{
		if(m_log.isPrintable(level))
		{
			m_log.println(m_prefix + text, level);
		}
	}

	public void println(int level, String text, Throwable t)
	{
		if(m_log.isPrintable(level))
		{
			m_log.println(m_prefix + text, level, t);
		}
	}

	public WrapperLog wrap(String name)
	{
		return new WrapperLog(this, name);
	}
}
