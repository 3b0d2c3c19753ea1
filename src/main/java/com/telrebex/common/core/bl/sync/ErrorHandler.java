package com.telrebex.common.core.bl.sync;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.sync.Change;
import com.telrebex.common.toolkit.bl.sync.SyncException;
import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * Collects the per-change errors met while applying received changes, to be returned to the
 * sender. A change of unknown type always fails the submit. With entity checks on, a change whose
 * element is missing or already there (bad add, modify or delete location) fails it too; otherwise
 * it is only reported.
 */
public final class ErrorHandler
{
   private final SyncLog m_log;
   private final boolean m_checkEntityExistence;
   private final ArrayImpl m_errors = new ArrayImpl();

   public ErrorHandler( SyncLog log, boolean checkEntityExistence )
   {
      m_log = log;
      m_checkEntityExistence = checkEntityExistence;
   }

   /**
    * A change of the given unknown type.
    */
   public void handle( int code, int changeType ) throws SyncException
   {
      handle( new SyncError( code, new int[] { changeType } ), null );
   }

   public void handle( int code, Change change ) throws SyncException
   {
      handle( new SyncError( code, change ), null );
   }

   /**
    * An error caused by exception while applying change.
    */
   public void handle( Throwable exception, int code, Change change ) throws SyncException
   {
      handle( new SyncError( code, change ), exception );
   }

   private synchronized void handle( SyncError error, Throwable exception ) throws SyncException
   {
      int code = error.getErrorCode();
      boolean isEntityError = code == ErrorCodes.ERR_REALSYNC_BAD_ADD_LOCATION || code == ErrorCodes.ERR_REALSYNC_BAD_MODIFY_LOCATION
         || code == ErrorCodes.ERR_REALSYNC_BAD_DELETE_LOCATION;
      if ( code == ErrorCodes.ERR_REALSYNC_BAD_CHANGETYPE || ( isEntityError && m_checkEntityExistence ) )
      {
         throw new SyncException( error, exception );
      }
      if ( m_log.isPrintable( 50 ) )
      {
         if ( exception == null )
         {
            m_log.println( 50, "Change reported: " + error );
         }
         else
         {
            m_log.println( 50, "Change reported: " + error, exception );
         }
      }
      m_errors.add( error );
   }

   /**
    * The errors collected since the last call, null if none; the handler starts empty again.
    */
   public synchronized SyncError[] removeSyncErrors()
   {
      if ( m_errors.size() == 0 )
      {
         return null;
      }
      SyncError[] errors = new SyncError[ m_errors.size() ];
      m_errors.copyTo( errors );
      m_errors.clear();
      return errors;
   }
}
