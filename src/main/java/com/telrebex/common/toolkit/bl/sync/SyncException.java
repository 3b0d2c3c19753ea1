package com.telrebex.common.toolkit.bl.sync;

import com.telrebex.common.core.bl.sync.SyncError;
import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * A sync failed; the SyncError says why and is what the engine reports to the peer and to its
 * listeners.
 */
public class SyncException extends WrappedException
{
   private final SyncError m_error;

   public SyncException( SyncError error )
   {
      this( error, null );
   }

   public SyncException( SyncError error, Throwable cause )
   {
      super( error.getErrorCode(), error.getParameters(), cause );
      m_error = error;
   }

   /**
    * A general sync error with the given text.
    */
   public SyncException( String message )
   {
      this( new SyncError( message ), null );
   }

   public SyncError getSyncError()
   {
      return m_error;
   }

   public String getMessage()
   {
      return m_error.getMessage();
   }

   /**
    * The throwable itself when it is a SyncException; otherwise a SyncException wrapping it. A
    * wrapped exception with an error code keeps its code and parameters.
    */
   public static SyncException convertToSyncException( Throwable throwable )
   {
      if ( throwable instanceof SyncException )
      {
         return ( SyncException ) throwable;
      }
      SyncError error;
      if ( throwable instanceof WrappedException )
      {
         WrappedException wrapped = ( WrappedException ) throwable;
         error = new SyncError( wrapped.getError(), wrapped.getParameters(), wrapped.getMessage() );
      }
      else
      {
         error = new SyncError( ErrorCodes.ERR_REALSYNC_GENERAL_ERROR, null, throwable == null ? null : String.valueOf( throwable ) );
      }
      return new SyncException( error, throwable );
   }
}
