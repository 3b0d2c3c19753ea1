/*
 * Links the inherited last-sync-date property to the DataManager behind the client connection
 * parameters: the constructor loads the stored date into it and commit2 writes it back.
 */
package com.telrebex.client.core.services.sync;

import com.telrebex.client.core.bl.vdsc.ClientConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnectionParameters;
import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.sync.SessionInfo;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.sync.SyncException;

/**
 * Client implementation of SessionInfo.
 */
public final class ClientSessionInfo extends SessionInfo
{
    private DataManager m_data;

    /**
     * Creates the session info for the given connection parameters.
     */
    public static SessionInfo getInstance( VDSCConnectionParameters connParams )
        throws SyncException
    {
        // The parameters must be ClientConnectionParameters, or the constructor's cast fails.
        return new ClientSessionInfo( connParams );
    }

    private ClientSessionInfo( VDSCConnectionParameters connParams )
        throws SyncException
    {
        m_data = ((ClientConnectionParameters) connParams).getDataManager();

        try
        {
            long lsd = m_data.getLSD();
            // A stored date of 0 or below leaves the property at its inherited value.
            if( lsd > 0 )
            {
                m_lastSyncDateProp.setValue( lsd );
                m_lastSyncDateProp.commit();
            }
        } catch( DataSourceException e )
        {
            throw SyncException.convertToSyncException( e );
        }
    }

    public final void commit2()
        throws SyncException
    {
        try
        {
            // Stores whatever getLastSyncDate now returns, converting DataSourceException to
            // SyncException.
            m_data.setLSD( getLastSyncDate() );
        } catch( DataSourceException e )
        {
            throw SyncException.convertToSyncException( e );
        }
    }
}
