package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.bl.utils.Value;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.VisualElement;

/**
 * The style of tabbed panels: the tab switch animation and the look of the tab headers.
 */
public class TabbedPanelStyle extends VisualStyle
{
	public static final String NAME = "TabbedPanel";

	private final Value m_animationType = new Value(0);
	private final VisualElement m_tabHeaderVisualElement = new VisualElement();

	public TabbedPanelStyle(final UIApplication application)
	{
		super(application, NAME);
	}

	/**
	 * @return the animation type; isDefault() tells whether the style sets one
	 */
	public Value getAnimationType()
	{
		return m_animationType;
	}

	public VisualElement getTabHeaderVisualElement()
	{
		return m_tabHeaderVisualElement;
	}
}
