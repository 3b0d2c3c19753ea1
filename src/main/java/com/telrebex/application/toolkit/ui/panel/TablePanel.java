package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.Drawable;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.IPanelFactory;
import com.telrebex.application.toolkit.ui.platform.ITablePanel;

/**
 * A panel laying out its children in a table. Each add places a child in the next free cell of
 * the current row; startNewRow begins the next row. The constraint string of an add positions the
 * child in its cell (hfill=fill, vfill=fill, halign=left|center|right, valign=top|center|bottom,
 * colspan=n, rowspan=n).
 * <p>
 * Column widths and row heights take a type: 0 weight (the value shares out the free space), 1
 * pixels, 2 percent of the display.
 */
public class TablePanel extends Panel
{
	public TablePanel(final UIApplication application, final String name)
	{
		this(application, name, false);
	}

	/**
	 * @param scrollable true for a panel whose content scrolls when taller than its place
	 */
	protected TablePanel(final UIApplication application, final String name, final boolean scrollable)
	{
		super(application, name);
		m_widget = createTablePanel(scrollable);
	}

	/**
	 * Creates the platform panel. Called from the constructor, before subclass fields are set;
	 * subclasses backed by another kind of table panel override it.
	 *
	 * @param scrollable true for a scrolling panel
	 * @return the platform panel
	 */
	protected ITablePanel createTablePanel(final boolean scrollable)
	{
		IPanelFactory factory = UIPlatform.getPanelFactory();
		return scrollable ? factory.createScrollableTablePanel(this) : factory.createTablePanel(this);
	}

	protected TablePanel _I_TablePanel()
	{
		return (TablePanel) _I_Panel();
	}

	private ITablePanel getTablePanel()
	{
		return (ITablePanel) m_widget;
	}

	/**
	 * Adds a child in the next free cell of the current row.
	 * @param child the child
	 * @param constraints its placement in the cell, e.g. "hfill=fill,valign=center"; may be null
	 */
	public void add(final Drawable child, final String constraints)
	{
		addChild(child);
		getTablePanel().add(child.getDrawable(), constraints);
	}

	/**
	 * Adds a child with default placement (top left of its cell).
	 */
	public void add(final Drawable child)
	{
		add(child, null);
	}

	/**
	 * Ends the current row.
	 * @return the index of the new current row
	 */
	public int startNewRow()
	{
		return getTablePanel().startNewRow();
	}

	/**
	 * @param column column index
	 * @param type 0 weight, 1 pixels, 2 percent of the display width
	 * @param value the weight, pixels or percent
	 */
	public void setColumnWidth(final int column, final int type, final int value)
	{
		getTablePanel().setColumnWidth(column, type, value);
	}

	/**
	 * @param row row index
	 * @param type 0 weight, 1 pixels, 2 percent of the display height
	 * @param value the weight, pixels or percent
	 */
	public void setRowHeight(final int row, final int type, final int value)
	{
		getTablePanel().setRowHeight(row, type, value);
	}

	/**
	 * @param hgap pixels kept free left and right of each cell's content
	 */
	public void setHGap(final int hgap)
	{
		getTablePanel().setHGap(hgap);
	}

	/**
	 * @param vgap pixels kept free above and below each cell's content
	 */
	public void setVGap(final int vgap)
	{
		getTablePanel().setVGap(vgap);
	}
}
