package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceListener;

/**
 * A data source listener together with the connection it registered through; events reach the
 * listener with that connection as their source. Two are equal when both parts are the same
 * objects.
 */
final class ConnectionListener
{
	final VDSCConnection m_connection;
	final DataSourceListener m_listener;

	ConnectionListener( VDSCConnection connection, DataSourceListener listener)
	{
		m_connection = connection;
		m_listener = listener;
	}

	void notify( DataSourceEvent event)
	{
		m_listener.dataChanged( m_connection, event);
	}

	public boolean equals( Object o)
	{
		return( o instanceof ConnectionListener && ((ConnectionListener)o).m_connection == m_connection && ((ConnectionListener)o).m_listener == m_listener);
	}

	public int hashCode()
	{
		return( System.identityHashCode( m_connection) * 31 + System.identityHashCode( m_listener));
	}
}
