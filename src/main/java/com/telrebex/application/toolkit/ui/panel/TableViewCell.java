package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.platform.ITablePanel;
import com.telrebex.application.toolkit.ui.platform.ITableViewCell;
import com.telrebex.application.toolkit.ui.styles.TableViewStyle;

/**
 * A table panel used as a cell of a TableViewControl. Besides what a TableViewPanel does, it
 * knows whether it is selected and takes the focused background of the style.
 */
public class TableViewCell extends TableViewPanel
{
	private boolean m_selected;

	public TableViewCell(final UIApplication application, final String name)
	{
		super(application, name);
	}

	@Override
	protected ITablePanel createTablePanel(final boolean scrollable)
	{
		return UIPlatform.getPanelFactory().createTableViewCell(this);
	}

	/**
	 * @return the platform cell the table view shows
	 */
	public ITableViewCell getTableViewCell()
	{
		return (ITableViewCell) m_widget;
	}

	/**
	 * Called with the cell information of the row before the control's listeners see it; takes
	 * the background the information carries.
	 */
	public void onCellInfo(final CellInfo info, final int group, final int row)
	{
		if (info.getBackground() != null)
		{
			setBackground(info.getBackground());
		}
	}

	/**
	 * Takes the cell backgrounds of the table view's style, unless set.
	 */
	public void applyTableViewCellStyle(final TableViewStyle style)
	{
		if (getBackground() == null && style.getCellBackground() != null)
		{
			setBackground(style.getCellBackground());
		}
		if (style.getSelectedCellBackground() != null && !isDisposed())
		{
			getTableViewCell().setFocusedBackground(style.getSelectedCellBackground());
		}
	}

	/**
	 * Called by the platform cell when it is selected or deselected.
	 */
	public void fireOnSelected(final boolean selected)
	{
		m_selected = selected;
	}
}
