package com.telrebex.common.core.platform;

import com.telrebex.common.toolkit.bl.io.Connection;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Base of the platform's connections (files, repository entries, sockets). Subclasses release
 * their resources in close() and then call super.close().
 */
public abstract class AbstractConnection implements Connection
{
	protected AbstractConnection()
	{
	}

	/** Nothing is held at this level. */
	public void close() throws IOException
	{
	}
}
