/*
 * Applies a sync session's data to the client's local VDSC data source and reports local changes
 * back through the DataConnector interface. A session calls prepareChanges first, which opens a
 * connection and two ClientChangeManagers on it. getChanges then pages through the main manager
 * using the m_entryNext cursor, while submitChanges routes each incoming add, modify or delete to
 * addRow, modifyRow or deleteRow. Before writing, modifyRow and deleteRow check the background
 * manager for a pending change on the same location, and merge with it or record an error.
 * Per-change errors are collected by the shared ErrorHandler and returned with the submit result,
 * and complete or abort closes everything through releaseResources.
 */
package com.telrebex.client.core.services.sync;

import com.telrebex.client.core.bl.vdsc.ClientConnectionParameters;
import com.telrebex.client.core.services.ClientDataServiceImpl;
import com.telrebex.clientvdsc.core.bl.UserConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnectionParameters;
import com.telrebex.clientvdsc.toolkit.bl.VDSCObject;
import com.telrebex.common.core.bl.datasource.config.ObjectInfo;
import com.telrebex.common.core.bl.sync.ChangeSetImpl;
import com.telrebex.common.core.bl.sync.ErrorHandler;
import com.telrebex.common.core.bl.sync.SequenceMap;
import com.telrebex.common.core.bl.sync.SyncContext;
import com.telrebex.common.core.bl.sync.SyncError;
import com.telrebex.common.core.bl.sync.SyncLog;
import com.telrebex.common.core.bl.sync.SyncUnsupportedException;
import com.telrebex.common.toolkit.bl.Check;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.StringTools;
import com.telrebex.common.toolkit.bl.datasource.DataDeletedRowException;
import com.telrebex.common.toolkit.bl.datasource.DataDuplicateKeyException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEventType;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.sync.Change;
import com.telrebex.common.toolkit.bl.sync.ChangeSet;
import com.telrebex.common.toolkit.bl.sync.ChangeValue;
import com.telrebex.common.toolkit.bl.sync.DataConnector;
import com.telrebex.common.toolkit.bl.sync.DataGetResult;
import com.telrebex.common.toolkit.bl.sync.DataSubmitResult;
import com.telrebex.common.toolkit.bl.sync.Location;
import com.telrebex.common.toolkit.bl.sync.LocationStep;
import com.telrebex.common.toolkit.bl.sync.SyncException;
import com.telrebex.common.toolkit.platform.Platform;

public class ClientDataConnector implements DataConnector
{
    /**
     * Logged when closing a change manager or the connection throws during release; the failure is
     * not rethrown.
     */
    private static final String ERRMSG_BADRELEASE = "DataConnector resource may not be completely released";

    /**
     * Static and true, so prepareResources always creates the background manager.
     */
    private static final boolean m_bBackgroundChanges = true;
    /**
     * Set by prepareChanges only when flags is 0; it blocks getChanges(int) and decides whether an
     * unfinished release asks for updates to be deleted, and it is cleared at the end of every
     * release.
     */
    private boolean m_bIsFDR;
    /**
     * Set for flags 2; on release the connection is validated and a DATA_CHANGED event is fired
     * once, then the flag is cleared.
     */
    private boolean m_bIsFDRResumed;
    /**
     * When false, an FDR released without completing adds the delete-updates bit to the close
     * mask.
     */
    private boolean m_bKeepPartialFDRData;
    /**
     * When true, which the public constructor always passes, submitChanges returns no SequenceMap
     * and a duplicate-key add may become a modify; when false, such an add throws
     * SyncUnsupportedException.
     */
    private boolean m_bSameLocalRemoteLocations;

    /**
     * Main change manager, reset from time 0; set by prepareResources and nulled by
     * releaseResources, and checkIsPrepared tests it.
     */
    private ClientChangeManager m_chmgr;
    /**
     * Reset to the last validation time, or 0 on an FDR; modifyRow, deleteRow and
     * getChanges(Location[]) look up pending changes for a location in it.
     */
    private ClientChangeManager m_chmgrBackground;
    /**
     * Cursor into m_chmgr: the first entry not yet returned by getChanges(int), or null when
     * exhausted or released.
     */
    private ClientChangeManagerEntry m_entryNext;

    private SyncLog m_log;
    private VDSCConnectionParameters m_vdscResource;
    private ErrorHandler m_errorHandler;
    private VDSCConnection m_vdsconn;
    /**
     * Cache from entity name to an IInteger key attribute ID, filled lazily by getKeyAttributeID
     * and dropped by shutdown.
     */
    private IHashtable m_htTblToKeyAttrID;

    /**
     * Passes true for the same-locations flag, so submit results from this connector carry no
     * SequenceMap.
     */
    public ClientDataConnector( SyncLog log, SyncContext context,
        boolean checkEntityExistence, VDSCConnectionParameters vdscResource, boolean keepPartialFDRData )
        throws SyncException
    {
        init( log, context, true, true, checkEntityExistence, vdscResource, keepPartialFDRData );
    }

    /**
     * Only validates and stores arguments; no connection or change manager exists until
     * prepareChanges.
     */
    private void init( SyncLog log, SyncContext context, boolean bBackgroundChanges, boolean bSameLocalRemoteLocations,
        boolean checkEntityExistence, VDSCConnectionParameters vdscResource, boolean keepPartialFDRData )
        throws SyncException
    {
        Check.notNull( log, "Missing log" );
        Check.notNull( context, "Missing context" );
        Check.notNull( vdscResource, "Missing VDSC resource" );

        m_log = log;
        m_vdsconn = null;
        m_htTblToKeyAttrID = Platform.createHashtable();
        m_chmgr = null;
        m_chmgrBackground = null;
        m_errorHandler = new ErrorHandler( log, checkEntityExistence );
        m_bSameLocalRemoteLocations = bSameLocalRemoteLocations;
        m_vdscResource = vdscResource;
        m_bKeepPartialFDRData = keepPartialFDRData;
    }

    /**
     * Releases without committing and as an unfinished run, so an FDR in progress gets the
     * delete-updates bit unless partial data is kept; it never throws, since releaseResources logs
     * its failures.
     */
    public void abort()
    {
        releaseResources( false, false );
    }

    @Override
    public void commit()
        throws SyncException
    {
        try
        {
            // Commits pending row writes on the open connection; DataSourceException is rethrown
            // as SyncException.
            m_vdsconn.commit();
        } catch( DataSourceException e )
        {
            throw SyncException.convertToSyncException( e );
        }
    }

    /**
     * Commits, then releases in finally so the connection and managers close even when commit
     * throws; bCompleted is true here, so no delete-updates bit is set.
     */
    public void complete( boolean fullRelease )
        throws SyncException
    {
        try
        {
            commit();
        } finally
        {
            releaseResources( true, fullRelease );
        }
    }

    @Override
    public int getApproxTotalChangeCount()
        throws SyncException
    {
        checkIsPrepared();
        return m_chmgr.getApproxTotalChangeCount();
    }

    @Override
    public void expireChanges( int[] instances )
        throws SyncException
    {
        checkIsPrepared();
        m_chmgr.expireChanges( instances );
    }

    /**
     * Any other flags value, such as 1, counts as an incremental sync with both FDR flags false.
     * Worked case: flags 2 gives m_bIsFDR false and m_bIsFDRResumed true, so resources open with
     * the connection's validation time, the main manager is refreshed with it, and the cursor
     * moves to its first change.
     */
    public void prepareChanges( int flags )
        throws SyncException
    {
        // 0 = full data refresh, 2 = resumed full data refresh
        m_bIsFDR = (flags == 0);
        m_bIsFDRResumed = (flags == 2);
        long validationTime = prepareResources( m_bIsFDR );
        if( !m_bIsFDR )
        {
            // m_entryNext is read again after the refresh because the value set in
            // prepareResources was taken before it.
            m_chmgr.refresh( validationTime );
            m_entryNext = m_chmgr.getFirstChange();
        }
    }

    /**
     * A count of 0 returns everything left. Worked case: count 2 and entries modify(ts 5),
     * modify(ts 5), modify(ts 5), modify(ts 7): two are taken by count, the third because its
     * timestamp equals 5, and the fourth stops the loop, so 3 are returned and the next call
     * starts at the ts 7 entry. With no entries left the result holds a null ChangeSet.
     */
    @Override
    public DataGetResult getChanges( int numRequested )
        throws SyncException
    {
        // The FDR check comes first, so an FDR run is refused even before it is prepared.
        checkCanGetChanges();
        checkIsPrepared();

        ClientChangeManagerEntry entry = m_entryNext;
        ChangeSet chSet = null;

        boolean bAll = (numRequested == 0);
        int n = 0;

        /*
         * Past the requested count, keep taking add Changes and Changes that
         * share the previous timestamp.
         */
        long ts = -1;
        while( (entry != null)
            && (bAll || (n < numRequested)
                || (entry.getChange().getChangeType() == 70) || (entry.getTimestamp() == ts)) )
        {
            ts = entry.getTimestamp();
            chSet = ChangeSetImpl.appendChangeSet( chSet, entry.getChange() );
            entry = m_chmgr.getNextChange();
            n++;
        }

        m_entryNext = entry; // save for next time
        return new DataGetResult( chSet, null );
    }

    /**
     * Single-step locations are skipped; for every other one, the background manager's change is
     * appended before the main manager's, and null is returned when neither has any.
     */
    @Override
    public ChangeSet getChanges( Location[] locations )
        throws SyncException
    {
        checkIsPrepared();

        /*
         * Using both ChangeManagers, gather up any remaining backround
         * Changes.
         */
        ChangeSet chSet = null;
        Change ch;
        for( int i = 0; i < locations.length; i++ )
        {
            if( locations[i].getStepCount() > 1 )
            {
                ch = getBackgroundChange( locations[i] );
                if( ch != null )
                    chSet = ChangeSetImpl.appendChangeSet( chSet, ch );

                ch = m_chmgr.getChange( locations[i] );
                if( ch != null )
                    chSet = ChangeSetImpl.appendChangeSet( chSet, ch );
            }
        }

        return chSet;
    }

    /**
     * The whole set is validated first, so a malformed location throws before any row is touched;
     * changes are then applied in order, and a later change can name a row added earlier by its
     * client ID, which seqmap translates.
     */
    @Override
    public DataSubmitResult submitChanges( ChangeSet chSet )
        throws SyncException
    {
        checkIsPrepared();
        checkValidChangeSet( chSet );

        /*
         * Map local client ID's to contetn-assigned ID's (iff the locations are
         * different).
         */
        SequenceMap seqmap = new SequenceMap();

        // The background manager is refreshed to the connection's current time before any change
        // is applied, because modifyRow and deleteRow consult it.
        try
        {
            /*
             * Refresh the backround ChangeManager.
             */
            if( m_chmgrBackground != null )
                m_chmgrBackground.refresh( m_vdsconn.getCurrentTime() );

            /*
             * For each change, handle it.
             */
            Change ch = chSet.first();
            while( ch != null )
            {
                Location loc = ch.getLocation();
                // Step 0 names the data source, which selects the VDSC object the change is
                // written to.
                String strDatasourceName = loc.getStep( 0 ).getName();
                VDSCObject vdscEntity = m_vdsconn.getObject( strDatasourceName );

                LocationStep lastStep = loc.getLastStep();
                String strID = lastStep.getID();
                // An ID of type 2 that an earlier add in this set mapped is replaced by its
                // permanent key; other IDs are used as given.
                if( (lastStep.getIDType() == 2) && (seqmap.getPermanentID( strID ) != null) )
                    strID = seqmap.getPermanentID( strID );

                switch( ch.getChangeType() )
                {
                case 70: // add
                    if( loc.getStepCount() == 1 )
                    {
                        /*
                         * We have a reference to an empty Element. The change
                         * is a no-op for the database, but the Element ID is
                         * still mapped in case a later Change references this
                         * Element.
                         */
                        if( seqmap.getPermanentID( strID ) == null )
                            seqmap.putPermanentID( strID, "1" );
                    } else
                    {
                        addRow( vdscEntity, ch, strID, seqmap );
                    }
                    break;
                case 71: // modify
                    modifyRow( vdscEntity, ch, strID );
                    break;
                case 72: // delete
                    deleteRow( vdscEntity, ch, strID );
                    break;
                default: // unknown change type
                    // An unknown type is recorded as an error and skipped, and the loop goes on
                    // with the next change.
                    m_errorHandler.handle( 131097, ch.getChangeType() );
                    break;
                }

                ch = chSet.next();
            }
        } catch( DataSourceException e )
        {
            throw SyncException.convertToSyncException( e );
        }

        // Errors gathered by the handler are handed back with the result instead of being thrown.
        SequenceMap smapToReturn = (m_bSameLocalRemoteLocations == true) ? null : seqmap;
        return new DataSubmitResult( null, smapToReturn, m_errorHandler.removeSyncErrors() );
    }

    /**
     * Inserts a row under the change's key attribute value and maps the client ID to that key in
     * seqmap. The key attribute is found by ID, not position, and is not written as an ordinary
     * attribute because getNewRow already receives it. Worked case: attribute IDs 4, 7, 9 with key
     * ID 7 give idxKeyAttr 1, so the key comes from attribute 1 and only IDs 4 and 9 are written,
     * null values through updateNull.
     */
    private void addRow( VDSCObject vdscEntity, Change ch, String strClientID, SequenceMap seqmap )
        throws SyncException
    {
        try
        {
            ChangeValue chv = ch.getData();

            /*
             * Find the required Key attribute index in the row. If it's not
             * there, then we can't handle the add.
             */
            int idxKeyAttr = -1;
            int idKeyAttr = getKeyAttributeID( vdscEntity );
            for( int i = 0; i < chv.getAttributeCount(); i++ )
            {
                if( chv.getAttributeID( i ) == idKeyAttr )
                {
                    idxKeyAttr = i;
                    break;
                }
            }
            // A change without the key attribute cannot be inserted, so the whole submit fails
            // with this error.
            if( idxKeyAttr < 0 )
                throw new SyncException( new SyncError( 131104 ) );

            String strUniqueKey = chv.getAttributeString( idxKeyAttr );

            try
            {
                DataRow row = vdscEntity.getNewRow( strUniqueKey );

                for( int idxAttr = 0; idxAttr < chv.getAttributeCount(); idxAttr++ )
                {
                    try
                    {
                        if( idxAttr != idxKeyAttr ) // skip key attribute
                        {
                            String strAttr = chv.getAttributeString( idxAttr );
                            if( strAttr != null )
                                row.updateString( chv.getAttributeID( idxAttr ), strAttr );
                            else
                                row.updateNull( chv.getAttributeID( idxAttr ) );
                        }

                    } catch( com.telrebex.common.toolkit.bl.ArrayIndexOutOfBoundsException e )
                    {
                        throw new SyncException( new SyncError( 131104 ), e );
                    }
                } // for
                row.applyUpdates();

            } catch( DataDuplicateKeyException e )
            {
                /*
                 * Loose translation of the add (to modification) is only
                 * supported if the locations on the server and client are the
                 * same.
                 */
                if( !m_bSameLocalRemoteLocations )
                    throw new SyncUnsupportedException( "Client-side loose translation requires same client/server ID's" );

                // strUniqueKey already exists, we'll use it below
                //   for seqmap.putPermanentID()
                modifyRow( vdscEntity, dropKeyAttr( ch, idxKeyAttr ), strUniqueKey, true );
                // After the loose modify succeeds, the duplicate is still recorded as an error
                // against the change, which dropKeyAttr has by then stripped of its key attribute.
                m_errorHandler.handle( e, 131076, ch );
            }

            // Reached after a fresh insert and after a loose modify, so later changes in the set
            // resolve the client ID to the key either way.
            seqmap.putPermanentID( strClientID, strUniqueKey );
            return;

        } catch( DataSourceException e )
        {
            throw SyncException.convertToSyncException( e );
        }
    }

    /**
     * Copies every attribute except the given index into a new ChangeValue and sets it on the same
     * Change, so the caller's Change is altered and returned.
     */
    private Change dropKeyAttr( Change ch, int idxKeyAttrToDrop )
    {
        ChangeValue chvOrig = ch.getData();
        ChangeValue chvNew = new ChangeValue();
        for( int i = 0; i < chvOrig.getAttributeCount(); i++ )
            if( i != idxKeyAttrToDrop )
                chvNew.addAttribute( chvOrig.getAttributeID( i ), chvOrig.getAttributeString( i ) );

        ch.setData( chvNew );
        return ch;
    }

    /**
     * Plain modify from a submit: a missing row is recorded as an error, not thrown.
     */
    private void modifyRow( VDSCObject vdscEntity, Change ch, String strUniqueKey )
        throws SyncException
    {
        modifyRow( vdscEntity, ch, strUniqueKey, false );
    }

    /**
     * Writes the change's attributes into the row found by key, first checking the background
     * manager for a pending change on the same location: a pending add or delete blocks the modify
     * with an error, and a pending modify lets it go ahead but keeps the background value for each
     * attribute the two share. With bAddAsModLooseTranslation true, a missing row throws. Worked
     * case: the incoming change sets attributes 3 and 5 and the background change holds 5, so only
     * 3 is written and the merge is logged.
     */
    private void modifyRow( VDSCObject vdscEntity, Change ch, String strUniqueKey, boolean bAddAsModLooseTranslation )
        throws SyncException
    {
        try
        {
            /*
             * Find out whether the same row is in the background ChangeManager
             * Changes.
             */
            Change chBackground = null;
            boolean bModifyOkay = true;

            chBackground = getBackgroundChange( ch.getLocation() );
            if( chBackground != null )
            {
                // The error code depends on whether the incoming change is itself an add turned
                // into a modify by addRow, or a modify.
                if( chBackground.getChangeType() == 70 )
                {
                    // background add
                    m_errorHandler.handle( (ch.getChangeType() == 70)
                        ? 131098 : 131099, ch );
                    bModifyOkay = false;

                } else if( chBackground.getChangeType() == 71 )
                {
                    // background modify: merge below
                    bModifyOkay = true;
                } else if( chBackground.getChangeType() == 72 )
                    // background delete
                {
                    m_errorHandler.handle( (ch.getChangeType() == 70)
                        ? 131122 : 131123, ch );
                    bModifyOkay = false;
                } else
                    throw new SyncException( new SyncError( 131097,
                        new int[] { ch.getChangeType() } ) );
            } else
            {
                // the same row isn't part of the background Changes
                bModifyOkay = true;
            }

            if( bModifyOkay )
            {
                // For a loose add the key is the duplicate key value, not the client ID.
                DataRow row = vdscEntity.findRow( strUniqueKey );
                if( row == null )
                {
                    /*
                     * The row to modify does not exist.
                     */
                    if( bAddAsModLooseTranslation )
                        throw new SyncException( "Loose translated ADD -> MOD cannot be applied" );

                    m_errorHandler.handle( 131099, ch );
                    return;
                }

                ChangeValue chv = ch.getData();
                int idKeyAttr = getKeyAttributeID( vdscEntity );
                boolean bChangingKeyAttribute = false;
                boolean bWasMergedChange = false;

                for( int i = 0; i < chv.getAttributeCount(); i++ )
                {
                    int idAttr = chv.getAttributeID( i );
                    // containsAttributeID is false for a null background change, so with no
                    // pending change every attribute is written.
                    if( containsAttributeID( chBackground, idAttr ) == true )
                    {
                        // merged change...
                        // ...assume background Change overwrote new Change
                        bWasMergedChange = true;
                        continue;
                    }

                    try
                    {
                        String strValue = chv.getAttributeString( i );

                        /*
                         * Skip the attribute if this is the key attribute and
                         * the value is the same (or else we'll get a key-exists
                         * violation during applyUpdates).
                         */
                        boolean bApplyUpdate = true;
                        if( idAttr == idKeyAttr )
                        {
                            bApplyUpdate = !StringTools.equals( strValue, row.getString( idAttr ) );
                            bChangingKeyAttribute |= bApplyUpdate;
                        }

                        if( bApplyUpdate )
                        {
                            if( strValue != null )
                                row.updateString( idAttr, strValue );
                            else
                                row.updateNull( idAttr );

                        }
                    } catch( com.telrebex.common.toolkit.bl.ArrayIndexOutOfBoundsException e )
                    {
                        throw new SyncException( new SyncError( 131104 ), e );
                    }
                } // for

                row.applyUpdates();

                if( bWasMergedChange && m_log.isPrintable( 60 ) )
                    m_log.println( 60, "Merged change: " + Platform.toString( chBackground )
                        + " overwrote some of " + Platform.toString( ch ) );

                /*
                 * If we modified the key attribute, then we need to reindex the
                 * background Change to reflect it's new location.
                 */
                if( bChangingKeyAttribute && (chBackground != null) )
                {
                    m_chmgrBackground.reindex( ch.getLocation() );
                    if( m_log.isPrintable( 20 ) )
                        m_log.println(
                            20,
                            "Background change " + Platform.toString( chBackground ) + " reindexed from old location "
                                + Platform.toString( ch.getLocation() ) + " due to key attribute change" );
                }

            }
        } catch( DataDeletedRowException e )
        {
            // A row deleted under the modify is recorded with the same codes as a background
            // delete, not thrown.
            m_errorHandler.handle(
                (ch.getChangeType() == 70) ? 131122
                    : 131123, ch );

        } catch( DataSourceException e )
        {
            throw SyncException.convertToSyncException( e );
        }
    }

    /**
     * Deletes the row with the given key; a missing row is accepted only when the background
     * manager holds a pending delete for the same location and is recorded as an error otherwise,
     * while a row already deleted is ignored. Other data source failures are thrown as
     * SyncException.
     */
    private void deleteRow( VDSCObject vdscEntity, Change ch, String strUniqueKey )
        throws SyncException
    {
        try
        {
            try
            {
                DataRow row = vdscEntity.findRow( strUniqueKey );
                if( row == null )
                {
                    /*
                     * Check to see whether this row is in the background
                     * Changes; ok if it is, but something is wrong if it is
                     * not.
                     */
                    Change chBackground = getBackgroundChange( ch.getLocation() );
                    if( (chBackground == null) || (chBackground.getChangeType() != 72) )
                        m_errorHandler.handle( 131100, ch );
                } else
                {
                    row.delete();
                }
            } catch( DataDeletedRowException e )
            {
                // already deleted
            }
        } catch( DataSourceException e )
        {
            throw SyncException.convertToSyncException( e );
        }
    }

    @Override
    public void shutdown()
        throws SyncException
    {
        // Only drops the key-attribute cache; the connection and managers are closed by complete
        // or abort.
        m_htTblToKeyAttrID = null;
    }

    /**
     * Opens a connection for this run and two fresh change managers on it, with the main one from
     * 0 and the background one from tsLastSync, then points the cursor at the first main change.
     * Returns tsLastSync: 0 on an FDR, the connection's validation time otherwise.
     */
    private long prepareResources( boolean bIsFDR )
        throws SyncException
    {
        try
        {
            m_vdsconn = createVDSCConnection( bIsFDR );

            long tsLastSync = (bIsFDR == true) ? 0 : m_vdsconn.getValidationTime();

            m_chmgr = new ClientChangeManager( m_log, m_vdsconn );
            m_chmgr.reset( 0 );

            if( m_bBackgroundChanges )
            {
                m_chmgrBackground = new ClientChangeManager( m_log, m_vdsconn );
                m_chmgrBackground.reset( tsLastSync );
            }
            m_entryNext = m_chmgr.getFirstChange();
            return tsLastSync;

        } catch( DataSourceException e )
        {
            throw SyncException.convertToSyncException( e );
        }
    }

    /**
     * Tears down in two guarded phases, managers then connection, so a failure closing a manager
     * still lets the connection close; throwables from either phase are logged, not rethrown.
     * Worked close mask: an aborted FDR with partial data not kept and no full release gives 1 + 2
     * = 3, while complete(true) gives 4.
     */
    private void releaseResources( boolean bCompleted, boolean bFullRelease )
    {
        try
        {
            if( m_chmgr != null )
            {
                m_chmgr.close();
                m_chmgr = null;
            }
            if( m_chmgrBackground != null )
            {
                m_chmgrBackground.close();
                m_chmgrBackground = null;
            }

        } catch( Throwable t )
        {
            if( m_log.isPrintable( 60 ) )
                m_log.println( 60, ERRMSG_BADRELEASE, t );
        }
        m_entryNext = null;

        try
        {
            // 1 = delete updates, 4 = full release, 2 = internal release
            int closeMask = 0;
            if( (m_bIsFDR == true) && (!bCompleted) && (m_bKeepPartialFDRData == false) )
                closeMask += 1;
            closeMask += (bFullRelease) ? 4 : 2;

            // Closing with a mask goes through UserConnection, to which the connection is cast.
            if( m_vdsconn != null )
            {
                // A resumed FDR is validated and announced before the close, and the flag is
                // cleared so this happens once.
                if( m_bIsFDRResumed == true )
                {
                    m_vdsconn.validate( false );

                    // Notify listeners that the data changed after a resumed FDR.
                    m_vdsconn.fireDataSourceEvent( new DataSourceEvent( DataSourceEventType.DATA_CHANGED ) );

                    m_bIsFDRResumed = false;
                }

                ((UserConnection) m_vdsconn).close( closeMask );
                m_vdsconn = null;
            }

        } catch( Throwable t )
        {
            if( m_log.isPrintable( 60 ) )
                m_log.println( 60, ERRMSG_BADRELEASE, t );
        }
        // Cleared even if closing failed, so the next run is non-FDR until prepareChanges sets it.
        m_bIsFDR = false;
    }

    /**
     * Null when there is no background manager, as after release.
     */
    private Change getBackgroundChange( Location loc )
        throws SyncException
    {
        return (m_chmgrBackground == null) ? null : m_chmgrBackground.getChange( loc );
    }

    private void checkCanGetChanges()
        throws SyncUnsupportedException
    {
        // Paging local changes out is refused while an FDR is in progress.
        if( m_bIsFDR )
            throw new SyncUnsupportedException( "Engine not configured for getElement changes" );
    }

    /**
     * The main manager doubles as the prepared flag: it exists only between prepareResources and
     * releaseResources.
     */
    private void checkIsPrepared()
        throws SyncException
    {
        if( m_chmgr == null )
            throw new SyncException( "Illegal access on unprepared DataConnector" );
    }

    /**
     * Accepts a location with one step, or two steps whose second ID type is not 0, and step 0
     * must be named; three steps, or two with ID type 0, throw for that change. It walks the set
     * with first/next, and submitChanges calls first again to restart.
     */
    private void checkValidChangeSet( ChangeSet chSet )
        throws SyncException
    {
        Change ch = chSet.first();
        while( ch != null )
        {
            Location loc = ch.getLocation();
            if( !((loc.getStepCount() >= 1)
                && (loc.getStepCount() <= 2)
                && (loc.getStep( 0 ).getName() != null)
                && ((loc.getStepCount() == 1) || (loc.getStep( 1 ).getIDType() != 0))) )
            {
                throw new SyncException( new SyncError( 131112, ch ) );
            }
            ch = chSet.next();
        }
    }

    /**
     * Reads the entity's metadata as ObjectInfo and turns the key attribute's name into its index,
     * which addRow and modifyRow compare with attribute IDs.
     */
    private int determineKeyAttributeID( VDSCObject vdscEntity )
        throws SyncException
    {
        int idKeyAttr;
        try
        {
            ObjectInfo ei = (ObjectInfo) vdscEntity.getObjectMetaData();
            idKeyAttr = ei.getAttributeIndex( ei.getKeyAttribute().getName(), true );

        } catch( DataSourceException e )
        {
            throw SyncException.convertToSyncException( e );
        }
        return idKeyAttr;
    }

    /**
     * Memoizes per entity name, so metadata is read once per entity until shutdown clears the
     * cache.
     */
    private int getKeyAttributeID( VDSCObject vdscEntity )
        throws SyncException
    {
        try
        {
            String strEntityName = vdscEntity.getObjectMetaData().getName();
            IInteger idttr = (IInteger) m_htTblToKeyAttrID.getItem( strEntityName );
            if( idttr == null )
            {
                idttr = Platform.createInteger( determineKeyAttributeID( vdscEntity ) );
                m_htTblToKeyAttrID.putItem( strEntityName, idttr );
            }
            return idttr.intValue();

        } catch( DataSourceException e )
        {
            throw SyncException.convertToSyncException( e );
        }
    }

    /**
     * Gets the connection from the client's data service, reached through the parameters, and
     * passes the FDR flag on; any exception, including a failed cast, becomes SyncException.
     */
    private VDSCConnection createVDSCConnection( boolean bFDR )
        throws SyncException
    {
        try
        {
            ClientDataServiceImpl datasvc = (ClientDataServiceImpl) ((ClientConnectionParameters) m_vdscResource)
                .getClient().getDataService();
            return datasvc.getConnection( m_vdscResource, null, true, false, bFDR );
        } catch( Exception e )
        {
            throw SyncException.convertToSyncException( e );
        }
    }

    /**
     * Scans the change's attributes from last to first; a null change contains none.
     */
    private static boolean containsAttributeID( Change ch, int idAttr )
    {
        boolean bContainsAttr = false;
        if( ch != null )
        {
            ChangeValue chv = ch.getData();
            for( int i = chv.getAttributeCount() - 1; i >= 0; i-- )
                if( chv.getAttributeID( i ) == idAttr )
                {
                    bContainsAttr = true;
                    break;
                }
        }
        return bContainsAttr;
    }
}
