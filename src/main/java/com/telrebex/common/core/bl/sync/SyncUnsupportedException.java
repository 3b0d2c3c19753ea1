package com.telrebex.common.core.bl.sync;

import com.telrebex.common.toolkit.bl.sync.SyncException;
import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * The request is not supported in this configuration.
 */
public class SyncUnsupportedException extends SyncException
{
   public SyncUnsupportedException( String message )
   {
      super( new SyncError( ErrorCodes.ERR_REALSYNC_UNSUPPORTED_REQUEST, null, message ) );
   }
}
