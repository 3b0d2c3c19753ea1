package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.log.WrapperLog;

/**
 * The log of the transfer services, prefixed "[Transfer]".
 */
public class TransferLog extends WrapperLog
{
   public TransferLog( Log log )
   {
      super( log, "Transfer" );
   }
}
