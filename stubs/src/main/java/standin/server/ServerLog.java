// Stand-in for the brokerage's server (which can't be had): the stand-in server's log.
package standin.server;

import com.telrebex.common.toolkit.bl.log.ILog;

/**
 * Writes the lines of a level at or above the log level to standard output (standard error from
 * level 70), each prefixed with "[StandIn]" and the names of its wrappers. Levels as the client's
 * log: 30 packets, 50 messages and connections, 60 warnings, 70 errors.
 */
final class ServerLog implements ILog
{
	private final int m_level;
	private final String m_prefix;

	ServerLog(int level)
	{
		this(level, "[StandIn] ");
	}

	private ServerLog(int level, String prefix)
	{
		m_level = level;
		m_prefix = prefix;
	}

	public boolean isPrintable(int level)
	{
		return level >= m_level;
	}

	public void println(int level, String text)
	{
		println(level, text, null);
	}

	public void println(int level, String text, Throwable t)
	{
		if (!isPrintable(level))
		{
			return;
		}
		java.io.PrintStream out = level >= 70 ? System.err : System.out;
		synchronized (out)
		{
			out.println(m_prefix + text);
			if (t != null)
			{
				t.printStackTrace(out);
			}
		}
	}

	public ILog wrap(String name)
	{
		return new ServerLog(m_level, m_prefix + "[" + name + "] ");
	}
}
