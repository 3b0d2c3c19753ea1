package com.telrebex.clientvdsc.application.services;

import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.log.WrapperLog;

/**
 * The log of an application or project: the client's log, each line prefixed with the
 * project's name.
 */
public class ProjectLog
    extends WrapperLog
{
  /**
   * @param log the client's log
   * @param name the project's log channel name
   */
  public ProjectLog(Log log, String name)
  {
    super(log, name);
  }


  /**
   * Writes the text if its level is printable.
   */
  public void log(int level, String text)
  {
    println(level, text);
  }
}
