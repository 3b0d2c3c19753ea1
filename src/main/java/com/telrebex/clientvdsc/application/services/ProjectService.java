package com.telrebex.clientvdsc.application.services;

import com.telrebex.clientvdsc.application.Application;
import com.telrebex.clientvdsc.application.ApplicationClient;
import com.telrebex.common.toolkit.bl.Properties;

/**
 * Base of an application: it keeps the client framework it was initialised with, its
 * properties group and its log.
 */
public abstract class ProjectService
    extends ApplicationService
    implements Application
{
  // attributes
  private ApplicationClient m_client;
  private Properties m_properties;
  private ProjectLog m_log;


  // protected constructors
  protected ProjectService()
  {
  }


  /**
   * Connects the application to the client framework: its properties are the group named by
   * getPropertiesName, its log writes under getLogChannelName.
   *
   * @param client the client framework
   */
  protected void initServices(ApplicationClient client)
  {
    m_client = client;
    m_properties = client.getPropertiesService().getProperties(getPropertiesName(), true);
    m_log = new ProjectLog(client.getLog(), getLogChannelName());
  }


  /**
   * Returns the client framework; null before init.
   */
  public final ApplicationClient getClient()
  {
    return m_client;
  }


  /**
   * Returns the application's properties; null before init.
   */
  public final Properties getProperties()
  {
    return m_properties;
  }


  public ProjectLog getLog()
  {
    return m_log;
  }


  /**
   * The name of the application's properties group.
   */
  protected abstract String getPropertiesName();


  /**
   * The name its log lines are prefixed with.
   */
  protected abstract String getLogChannelName();
}
