package com.telrebex.common.core.bl.sync;

import com.telrebex.common.toolkit.bl.sync.SyncException;
import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * The engine is running an operation and cannot take the request now.
 */
public class SyncBusyException extends SyncException
{
   public SyncBusyException( String message )
   {
      super( new SyncError( ErrorCodes.ERR_REALSYNC_REPEAT_OPERATION, null, message ) );
   }
}
