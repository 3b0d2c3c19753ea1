package com.telrebex.common.core.bl.sync;

import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.log.WrapperLog;

/**
 * The log of the sync service and its engines, prefixed "[Sync]".
 */
public class SyncLog extends WrapperLog
{
   public SyncLog( Log log )
   {
      super( log, "Sync" );
   }
}
