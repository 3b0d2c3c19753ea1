package com.telrebex.application.toolkit.ui.control;

/**
 * Receives the selection changes of a breadcrumbs control.
 */
public interface BreadcrumbsControlActionListener extends ControlActionListener
{
	/**
	 * @param control the breadcrumbs control
	 * @param index index of the breadcrumb now selected
	 */
	public void onBreadcrumbsChange(Control control, int index);
}
