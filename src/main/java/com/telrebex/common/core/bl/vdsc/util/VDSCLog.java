package com.telrebex.common.core.bl.vdsc.util;

import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.log.WrapperLog;

/**
 * The log of the local VDSC store, prefixed "[VDSC]".
 */
public class VDSCLog extends WrapperLog
{
   public VDSCLog( Log log )
   {
      super( log, "VDSC" );
   }
}
