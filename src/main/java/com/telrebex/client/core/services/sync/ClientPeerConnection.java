/*
 * Carries sync messages for a PeerConnection over the client message service. Received, bounced
 * and delivered messages are cast to SyncMessage and passed to the inherited handlers, and
 * outgoing messages are logged and sent in confirm-sent mode. Server recovery, server
 * unavailability, a failed connection request or the message service stopping all abort the
 * running engine, while the other listener callbacks do nothing. The registration made in the
 * constructor is undone by close.
 */
package com.telrebex.client.core.services.sync;

import com.telrebex.clientvdsc.toolkit.services.ClientMessageService;
import com.telrebex.clientvdsc.toolkit.services.ClientMessageServiceListener;
import com.telrebex.common.core.bl.sync.PeerConnection;
import com.telrebex.common.core.bl.sync.SyncLog;
import com.telrebex.common.core.bl.sync.SyncMessage;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.IProperty;
import com.telrebex.common.toolkit.bl.comm.SendMode;
import com.telrebex.common.toolkit.bl.sync.SyncException;
import com.telrebex.common.toolkit.messages.GenericMessageException;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.Service;

/**
 * Client-side implementation of PeerConnection.
 */
class ClientPeerConnection extends PeerConnection implements ClientMessageServiceListener
{
    private static final SendMode CONFIRM_SENDMODE = SendMode.SENDMODE_CONFIRM_SENT;
    /**
     * Key under which this listener is registered and later removed; close nulls it.
     */
    private SyncMessage m_msg;
    private ClientMessageService m_msgSvc = null;

    /**
     * A null service is rejected before registration; the listener is added here, so events arrive
     * as soon as the connection exists.
     */
    ClientPeerConnection( SyncLog pl, ClientMessageService msgsvc )
    {
        super( pl );
        if( (m_msgSvc = msgsvc) == null )
            throw new com.telrebex.common.toolkit.bl.IllegalArgumentException( "Null MessageService" );

        m_msg = new SyncMessage();
        m_msgSvc.addMessageServiceListener( m_msg, this );
    }

    public void serverStarting( ClientMessageService source )
    {
    }

    /**
     * Recovering, unavailable and a failed connection request abort the running engine; starting,
     * available and the other request callbacks are ignored.
     */
    public void serverRecovering( ClientMessageService source )
    {
        abortRunningEngine();
    }

    public void serverAvailable( ClientMessageService source )
    {
    }

    public void serverUnavailable( ClientMessageService source, int reason )
    {
        abortRunningEngine();
    }

    public void serverConnectionRequestFailed( ClientMessageService source, int reason )
    {
        abortRunningEngine();
    }

    public void serverConnectionRequestAttempted( ClientMessageService source )
    {
    }

    public void serverConnectionRequestGranted( ClientMessageService source, ApplicationPermission appPerm )
    {
    }

    public void serverConnectionRequestDenied( ClientMessageService source, ApplicationPermission appPerm )
    {
    }

    /**
     * A message that is not a SyncMessage throws ClassCastException here, as in the bounced and
     * delivered callbacks.
     */
    public void messageReceived( ClientMessageService source, Message msg )
    {
        this.handleReceivedMessage( (SyncMessage) msg );
    }

    public void messageBounced( ClientMessageService source, Message msg, int reason )
    {
        this.handleBouncedMessage( (SyncMessage) msg, reason );
    }

    public void messageDelivered( ClientMessageService source, Message msg )
    {
        this.handleConfirmedMessage( (SyncMessage) msg );
    }

    public void messageStatusChanged( ClientMessageService source, Message msg )
    {
    }

    public void pushedDataWereReceived( ClientMessageService source, IProperty data )
    {
    }

    public void pushNotificationRegistrationSucceeded( ClientMessageService source )
    {
    }

    public void pushNotificationRegistrationFailed( ClientMessageService source, int reason, String errMsg )
    {
    }

    public void pushNotificationRegistrationCancelled( ClientMessageService source )
    {
    }

    public void serviceStarted( Service service )
    {
    }

    public void serviceStopped( Service service )
    {
        if( service == m_msgSvc ) // only messaging service stoped
            abortRunningEngine(); // remote peer cannot be reached, so abort
    }

    /**
     * Each message is logged before it is handed to the service; GenericMessageException becomes
     * SyncException.
     */
    protected void sendMessage( SyncMessage msg )
        throws SyncException
    {
        try
        {
            if( m_msgSvc == null )
                throw new SyncException( "Connection closed" );
            else
            {
                logSend( msg );
                m_msgSvc.sendMessage( msg, CONFIRM_SENDMODE );
            }
        } catch( GenericMessageException e )
        {
            throw SyncException.convertToSyncException( e );
        }
    }

    /**
     * Stops listening on the message service and closes the connection.
     */
    protected void close()
        throws SyncException
    {
        // The listener is removed with the same m_msg used to register it, so this must come
        // before m_msg is nulled; the base connection is closed last.
        m_msgSvc.removeMessageServiceListener( m_msg, this );
        m_msg = null;
        super.close();
    }

    /**
     * Shows the service's destination address.
     */
    public String toString()
    {
        return Platform.toString( m_msgSvc.getDestinationAddress() );
    }
}
