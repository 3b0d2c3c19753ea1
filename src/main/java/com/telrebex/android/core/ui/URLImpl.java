package com.telrebex.android.core.ui;

import com.telrebex.application.toolkit.ui.platform.web.IURL;

/**
 * A URL a browser control is asked to load, as the web view reported it.
 */
public class URLImpl implements IURL
{
	private final String m_url;

	public URLImpl(String url)
	{
		m_url = url;
	}

	/**
	 * The URL text.
	 */
	@Override
	public String toString()
	{
		return m_url;
	}
}
