package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.VisualElement;

/**
 * The style of breadcrumb bars: the colour of the arrows between crumbs and the look of a crumb.
 */
public class BreadcrumbsStyle extends VisualStyle
{
	public static final String NAME = "Breadcrumbs";

	private ApplicationColor m_arrowColor;
	private final VisualElement m_breadcrumbVisualElement = new VisualElement();

	public BreadcrumbsStyle(final UIApplication application)
	{
		super(application, NAME);
	}

	public ApplicationColor getArrowColor()
	{
		return m_arrowColor;
	}

	public VisualElement getBreadcrumbVisualElement()
	{
		return m_breadcrumbVisualElement;
	}
}
