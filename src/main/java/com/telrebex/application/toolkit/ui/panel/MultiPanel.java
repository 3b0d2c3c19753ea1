package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.platform.IDrawable;
import com.telrebex.application.toolkit.ui.platform.IMultiPanel;

/**
 * Abstract class providing operations common for MultiPanel subclasses.
 */
public abstract class MultiPanel extends Container implements MultiPanelActionCallback
{
	private static final MultiPanelSelectionListener[] EMPTY = new MultiPanelSelectionListener[0];
	/**
	 * Kept apart from the widget so the flag can still be read and set after disposal.
	 */
	private boolean m_visible = true;
	
	/**
	 * Creates Multi Panel.
	 * 
	 * @param app Application
	 * @param name Stable name
	 */
	public MultiPanel(UIApplication app, String name)
	{
		super(app, name);
		// This runs during the MultiPanel constructor, before subclass field initializers, so
		// implementations must not rely on their own fields.
		createIControl();
	}
	
	/**
	 * Indicator flag is set when visible. When hidden - panel and its children are not shown and don't handle any events.
	 * 
	 * @return Visible flag
	 */
	public boolean isVisible()
	{
		return m_visible;
	}
	
	/**
	 * Changing the visibility of panel and its children, when hidden - not shown and not handling any events.
	 * 
	 * @param visible If visible
	 */
	public void setVisible(boolean visible)
	{
		m_visible = visible;
		// After disposal only the flag changes and the drawable is left alone.
		if (!isDisposed())
		{
			getDrawable().setVisible(visible);
		}
	}

	/**
	 * ActionListeners are called when tab is switched.
	 */
	@Override
	public final void fireSelectionChangedEvent(int tabId)
	{
		callOnSelectionChanged(tabId);
	}

	/**
	 * Notifies listeners that currently selected tab changed.
	 * 
	 * @param tabId Selected tab id
	 */
	protected void callOnSelectionChanged(int tabId)
	{
		// Only MultiPanelSelectionListener instances among the container listeners are told. Other
		// listeners are skipped.
		for (ContainerListener listener : getListeners())
		{
			if (listener instanceof MultiPanelSelectionListener)
			{
				try
				{
					((MultiPanelSelectionListener)listener).onSelectionChanged(this, tabId);
				}
				catch (Exception exception)
				{
					// A failing listener is logged and the loop goes on, so later listeners still
					// get the event.
					getLog().println(70, "Exception in Panel.callOnOpen", exception);
				}
			}
		}
	}

	/**
	 * Webtop - MultiPanel
	 */
	@Override
	public final IMultiPanel getMultiPanel()
	{
		return (IMultiPanel)m_widget;
	}
	
	@Override
	public IDrawable getDrawable() 
	{
		return (IDrawable)m_widget;
	}
	
	/**
	 * getMultiPanel and getDrawable both cast whatever this stores in m_widget, so it must be both
	 * an IMultiPanel and an IDrawable.
	 */
	abstract void createIControl();
	
	/**
	 * Selects tab specified by id and Panel or panel's child specified by drawableId.
	 * @param panel Panel which should be shown
	 * @param focusableChildId Child id of panel which should be focused
	 */
	public final void select(Panel panel, int focusableChildId)
	{
		getMultiPanel().setSelected(panel.getUI(), focusableChildId);
	}
	
	/**
	 * Selects tab specified by id and Panel or panel's child specified by drawableId.
	 * @param panel Panel which should be shown
	 */
	public final void select(Panel panel)
	{
		// Passes 0 as the focusable child id.
		getMultiPanel().setSelected(panel.getUI(), 0);
	}
}
