package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.Drawable;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.ITablePanel;

/**
 * Class that encapsulates a horizontal layout. All controls are properly resized in width and height.
 */
public class HorizontalPanel extends Panel
{
	/**
	 * Creates Vertical/Horizontal Box.
	 * 
	 * @param app Application
	 * @param name Stable name
	 * @param vertical Creates Vertical Box
	 */
	protected HorizontalPanel(UIApplication app, String name, boolean vertical)
	{
		// The superclass is set up first; the platform table panel is then created with this panel
		// as its owner.
		super(app, name);
		// The direction is chosen only at creation, and no method here changes it.
		m_widget = UIPlatform.getPanelFactory().createTablePanel(this, vertical);
	}

	/**
	 * Creates Horizontal Box.
	 * 
	 * @param app Application
	 * @param name Stable name
	 */
	public HorizontalPanel(UIApplication app, String name)
	{
		// Public creation is always horizontal. The vertical form is reachable only through the
		// protected constructor.
		this(app, name, false);
	}

	/**
	 * Webtop - HorizontalPanel
	 */
	private ITablePanel getTablePanel()
	{
		// The cast holds while m_widget is the table panel created in the constructor.
		return (ITablePanel) m_widget;
	}

	/**
	 * Modifier method.
	 * 
	 * @return HorizontalPanel
	 */
	protected HorizontalPanel _I_HorizontalPanel()
	{
		// Throws ClassCastException if _I_Panel returns something other than a HorizontalPanel.
		return (HorizontalPanel)_I_Panel();
	}

	/**
	 * Sets column width property to Point
	 * 
	 * @param columnIndex Colum index
	 * @param type Webtop - CWT constant
	 * @param value Value
	 */
	public final void setColumnWidth(int columnIndex, int type, int value)
	{
		getTablePanel().setColumnWidth(columnIndex, type, value);
	}

	/**
	 * Sets Vertical/Horizontal Percent.
	 * 
	 * @param type Webtop - CWT constant
	 * @param value Value
	 */
	public final void setPanelHeight(int type, int value)
	{
		// Only row 0 is addressed, so the panel height is that row's height.
		getTablePanel().setRowHeight(0, type, value);
	}

	/**
	 * Adds child vertically aligned in center.
	 * 
	 * @param child Child
	 */
	public final void add(Drawable child)
	{
		// The child is recorded in this container first, and then its drawable is placed in the
		// table, centred vertically by default.
		addChild(child);
		getTablePanel().add(child.getDrawable(), "valign=center");
	}

	/**
	 * Adds child with given constraints.
	 * 
	 * @param child Child
	 * @param constraints Constraints
	 */
	public final void add(Drawable child, String constraints)
	{
		addChild(child);
		getTablePanel().add(child.getDrawable(), constraints);
	}
}
