package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.Drawable;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.platform.IDrawable;
import com.telrebex.application.toolkit.ui.platform.IPanel;

/**
 * A container that can be placed in a screen, popup or other panel. Subclasses create the platform
 * panel in their constructor.
 */
public abstract class Panel extends Container implements Drawable
{
	/**
	 * The tab this panel sits in, set when it is added to a TabbedPanel.
	 */
	TabHeader m_tabHeader;

	/**
	 * Kept apart from the platform panel so it can be read and set after disposal.
	 */
	private boolean m_visible = true;

	protected Panel(final UIApplication application, final String name)
	{
		super(application, name);
	}

	/**
	 * Runs the create sequence (onCreate: beforeCreate, the listeners' onCreate, afterCreate).
	 * @return this
	 */
	protected Panel _I_Panel()
	{
		onCreate();
		return this;
	}

	/**
	 * @return the platform panel
	 */
	public IPanel getUI()
	{
		return (IPanel) m_widget;
	}

	@Override
	public IDrawable getDrawable()
	{
		return (IDrawable) m_widget;
	}

	/**
	 * @return true when the panel is shown
	 */
	public boolean isVisible()
	{
		return m_visible;
	}

	/**
	 * Shows or hides the panel; a hidden panel takes no room in its parent's layout.
	 * @param visible true to show
	 */
	public void setVisible(final boolean visible)
	{
		m_visible = visible;
		if (!isDisposed())
		{
			getDrawable().setVisible(visible);
		}
	}
}
