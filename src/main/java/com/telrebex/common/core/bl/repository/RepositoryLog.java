package com.telrebex.common.core.bl.repository;

import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.log.WrapperLog;

/**
 * The log of the repository service and the repository providers, prefixed "[Repository]".
 */
public class RepositoryLog extends WrapperLog
{
   public RepositoryLog( Log log )
   {
      super( log, "Repository" );
   }
}
