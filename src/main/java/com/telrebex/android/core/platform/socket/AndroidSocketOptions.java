/*
 * Socket settings for Android: a connect timeout read from properties in seconds and kept in
 * milliseconds, with push always reported as off.
 */
package com.telrebex.android.core.platform.socket;

import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.comm.SocketOptions;
import com.telrebex.common.toolkit.bl.log.ILog;

public class AndroidSocketOptions extends SocketOptions
{
	private int m_socketTimeout;

	public AndroidSocketOptions(ILog log, Properties prop)
	{
		// With no SOCKET_TIMEOUT property, the default of 30 seconds gives 30000 ms.
		m_socketTimeout = prop.getInt("SOCKET_TIMEOUT", 30) * 1000;
	}

	public int getSocketTimeout()
	{
		return m_socketTimeout;
	}

	@Override
	public boolean isPushEnabled()
	{
		return false;
	}
}
