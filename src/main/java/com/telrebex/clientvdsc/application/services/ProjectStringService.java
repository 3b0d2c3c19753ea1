/*
 * Serves strings from a StringsBundle built over the given ProjectService and initialized with the
 * bundle name; start runs only after the bundle loads, so a failed load throws before the service
 * starts. The log and event firing are taken from the source service, so events fired here go
 * through the source.
 */
package com.telrebex.clientvdsc.application.services;

import com.telrebex.clientvdsc.core.bl.strings.StringsBundle;
import com.telrebex.clientvdsc.core.bl.strings.StringsBundleException;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.IRunnable;

/**
 * This is the services that provides information from the string bundle.
 */
public class ProjectStringService
    extends ApplicationService
{
  // attributes
  private final ProjectService m_source;
  private final StringsBundle m_bundle;
  
  public ProjectStringService(ProjectService source, String name)
        throws StringsBundleException
    {
      m_source = source;
      m_bundle = new StringsBundle(source);
      m_bundle.initialize(name);
      
      start();
    }
  
  
  public String getString(String[] path, Object[] params)
  {
    try {
      return m_bundle.getString(path, params);
    }
    catch (StringsBundleException e) {
      // Bundle failures become unchecked script runtime exceptions, so callers of getString need
      // no checked handling.
      throw new VScriptRuntimeException("getString[]", e);
    }
  }
  
  
  public ApplicationService getSource()
  {
    return m_source;
  }
  
  
  public ProjectLog getLog()
  {
    return m_source.getLog();
  }
  
  
  protected void fireEvent(IRunnable runnable)
  {
    m_source.fireEvent(runnable);
  }
}
