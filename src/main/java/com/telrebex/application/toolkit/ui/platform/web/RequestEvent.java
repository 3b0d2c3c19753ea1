package com.telrebex.application.toolkit.ui.platform.web;

/**
 * Passed with a browser's request to load a URL; a listener cancels the load by setting cancel.
 */
public class RequestEvent
{
	private boolean m_cancel;

	public RequestEvent()
	{
	}

	public boolean isCancel()
	{
		return m_cancel;
	}

	public void setCancel(final boolean cancel)
	{
		m_cancel = cancel;
	}
}
