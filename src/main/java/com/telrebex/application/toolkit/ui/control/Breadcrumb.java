package com.telrebex.application.toolkit.ui.control;

/**
 * One step of a breadcrumbs trail, drawn as a button. It knows the breadcrumbs control it was
 * added to while it is part of that trail.
 */
public class Breadcrumb extends ButtonElement
{
	private BreadcrumbsControl m_control;

	/**
	 * @param control the control this breadcrumb now belongs to, or null when removed
	 */
	public void setControl(BreadcrumbsControl control)
	{
		m_control = control;
	}
}
