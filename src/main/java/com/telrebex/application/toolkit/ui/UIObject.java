package com.telrebex.application.toolkit.ui;

import com.telrebex.common.toolkit.bl.log.ILog;

/**
 * Base for every object that belongs to a UI application: it knows its application and carries
 * the id it was created with.
 */
public class UIObject
{
	private UIApplication m_application;
	private final String m_id;

	/**
	 * Constructor.
	 * @param application Owning application.
	 * @param id String to identify this object to other application objects.
	 */
	protected UIObject(final UIApplication application, final String id)
	{
		m_application = application;
		m_id = id;
	}

	/**
	 * @return the owning application
	 */
	public UIApplication getApplication()
	{
		return m_application;
	}

	/**
	 * @return the id given at construction
	 */
	public String getId()
	{
		return m_id;
	}

	/**
	 * @return the name of the owning application, or null when there is none
	 */
	public String getApplicationName()
	{
		return m_application == null ? null : m_application.m_name;
	}

	/**
	 * @return the log of the owning application
	 */
	public ILog getLog()
	{
		return m_application.getLog();
	}

	/**
	 * Releases what this object holds. The application stays known, so logging still works
	 * while subclasses tear down.
	 */
	public void destroy()
	{
	}
}
