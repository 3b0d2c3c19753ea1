package com.telrebex.common.toolkit.bl.transfer;

import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * A transfer to the same target is already pending; the token names that transfer.
 */
public class DuplicateTransferException extends TransferException
{
   public DuplicateTransferException( String token )
   {
      super( ErrorCodes.ERR_DX_ENTRY_ALREADY_EXISTS, new Object[] { token } );
   }
}
