package com.telrebex.common.toolkit.bl.transfer;

import com.telrebex.common.toolkit.bl.WrappedException;

/**
 * A data transfer could not be started, queried or stopped.
 */
public class TransferException extends WrappedException
{
   public TransferException( int errorCode, Object[] parameters )
   {
      super( errorCode, parameters );
   }

   /**
    * Wraps the cause; a wrapped exception with an error code passes the code on.
    */
   public TransferException( Throwable cause )
   {
      super( cause );
   }
}
