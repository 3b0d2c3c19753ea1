/*
 * Gives control tests a UIApplication whose log wraps a Log that prints nothing and whose
 * initialize and destroy hooks do nothing.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.clientvdsc.application.services.ProjectLog;
import com.telrebex.common.toolkit.bl.log.Log;

/**
 * A UI application for control tests: it is never started, and its log discards what it is
 * given.
 */
final class TestApplication extends UIApplication
{
	private final ProjectLog m_log = new ProjectLog(new Log()
	{
		// Reports no level as printable, and the println methods below drop whatever they get.
		public boolean isPrintable(int level)
		{
			return false;
		}

		public void println(String text, int level)
		{
		}

		public void println(String text, int level, Throwable t)
		{
		}

		public void println(Throwable t, int level)
		{
		}
	}, "test");

	TestApplication()
	{
		super("test.Test", 0);
	}

	@Override
	public ProjectLog getLog()
	{
		// The same ProjectLog is returned on every call.
		return m_log;
	}

	@Override
	public void initialize()
	{
	}

	@Override
	public void destroy()
	{
	}

	@Override
	protected String getPropertiesName()
	{
		return "test";
	}

	@Override
	protected String getLogChannelName()
	{
		return "test";
	}
}
