package com.telrebex.client.core.services.sync;

import com.telrebex.common.core.bl.sync.ConflictManager;
import com.telrebex.common.core.bl.sync.SyncError;
import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * The client takes the server's resolution of a conflict: the errors the server reports as
 * handled (changes it converted or dropped) let the sync go on, every other error fails it.
 */
final class ClientConflictManager implements ConflictManager
{
   public boolean isResolved( SyncError error )
   {
      int code = error.getErrorCode();
      return code == 0
         || ( code >= ErrorCodes.ERR_REALSYNC_SUCCESS_LOOSE_TRANSLATION && code <= ErrorCodes.ERR_REALSYNC_SUCCESS_DROPPED_REMOTE_DEL )
         || ( code >= ErrorCodes.ERR_REALSYNC_SUCCESS_DROPPED_OBSOLETE_REMOTE_ADD && code <= ErrorCodes.ERR_REALSYNC_SUCCESS_DROPPED_OBSOLETE_REMOTE_DEL );
   }
}
