package com.telrebex.application.toolkit.ui.control;

/**
 * Implemented by the breadcrumbs control; its peer reports selection changes through it.
 */
public interface BreadcrumbsControlActionCallback
{
	public void fireBreadcrumbsChanged(int index);
}
