package com.telrebex.clientvdsc.application.strings;

import com.telrebex.clientvdsc.application.services.ProjectService;
import com.telrebex.clientvdsc.application.services.ProjectStringService;
import com.telrebex.clientvdsc.core.bl.strings.StringsBundleException;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * A string table of an application. Its texts come from the application's strings bundle: the
 * "&lt;language&gt;.config" resources of the application, or "&lt;owner&gt;.config" when none
 * fits the device's language. The bundle is loaded on the first lookup.
 */
public class Strings
{
  private final ProjectService m_project;
  private final String m_owner;
  private ProjectStringService m_service;


  /**
   * @param project the application the table belongs to
   * @param owner the table's name; it names the fallback bundle
   */
  public Strings(ProjectService project, String owner)
  {
    m_project = project;
    m_owner = owner;
  }


  /**
   * Returns the text of the key. A key the bundle lacks gives its quoted name.
   *
   * @throws VScriptRuntimeException if the bundle cannot be read
   */
  public final String getString(String key)
  {
    return getService().getString(new String[] { key }, null);
  }


  private synchronized ProjectStringService getService()
  {
    if (m_service == null) {
      try {
        m_service = new ProjectStringService(m_project, m_owner);
      }
      catch (StringsBundleException e) {
        throw new VScriptRuntimeException("getString", e);
      }
    }
    return m_service;
  }
}
