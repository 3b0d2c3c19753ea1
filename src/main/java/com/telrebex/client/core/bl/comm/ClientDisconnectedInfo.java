/*
 * Pairs an optional disconnect message with a type code and turns both into a
 * CMDisconnectedException whose text is a caller-supplied base plus that message.
 */
package com.telrebex.client.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMDisconnectedException;

/**
 * An easy way to associate disconnect type with message.
 */
final class ClientDisconnectedInfo
{
	private final String m_msg;
	private final int    m_type;

	public ClientDisconnectedInfo(String msg)
	{
		this(msg, 65636);
	}

	public ClientDisconnectedInfo(String msg, int type)
	{
		m_msg  = msg;
		m_type = type;
	}

	public CMDisconnectedException createCMDisconnectedException(String msgBase)
	{
		// A null message leaves the base as is; for example, base "Closed" with message "timeout"
		// gives "Closed: timeout".
		final String msg = msgBase + (m_msg != null ? ": " + m_msg : "");
		return new CMDisconnectedException(m_type, msg);
	}
}
