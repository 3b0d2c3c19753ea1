package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.platform.ITablePanel;
import com.telrebex.application.toolkit.ui.platform.ITableViewPanel;
import com.telrebex.application.toolkit.ui.styles.TableViewStyle;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * A table panel used as a group header or footer of a TableViewControl. The control binds it to
 * the group's data row and tells it its group before it is shown.
 */
public class TableViewPanel extends TablePanel
{
	private DataRow m_row;
	private int m_groupIndex = -1;
	private int m_rowIndex = -1;

	public TableViewPanel(final UIApplication application, final String name)
	{
		super(application, name, false);
	}

	@Override
	protected ITablePanel createTablePanel(final boolean scrollable)
	{
		return UIPlatform.getPanelFactory().createTableViewPanel(this);
	}

	/**
	 * @return the platform panel the table view shows
	 */
	public ITableViewPanel getViewPanel()
	{
		return (ITableViewPanel) m_widget;
	}

	/**
	 * @param row the data row the panel shows
	 */
	public void bind(final DataRow row)
	{
		m_row = row;
	}

	public void setGroupIndex(final int index)
	{
		m_groupIndex = index;
	}

	public void setRowIndex(final int index)
	{
		m_rowIndex = index;
	}

	/**
	 * Called with the header information of the group before the control's listeners see it;
	 * takes the background the information carries.
	 */
	public void onCellInfo(final HeaderInfo info, final int group, final int row)
	{
		if (info.getBackground() != null)
		{
			setBackground(info.getBackground());
		}
	}

	/**
	 * Called with the footer information of the group; see onCellInfo(HeaderInfo, int, int).
	 */
	public void onCellInfo(final FooterInfo info, final int group, final int row)
	{
		if (info.getBackground() != null)
		{
			setBackground(info.getBackground());
		}
	}

	/**
	 * Takes the header background of the table view's style, unless one is set.
	 */
	public void applyTableViewHeaderStyle(final TableViewStyle style)
	{
		if (getBackground() == null && style.getHeaderBackground() != null)
		{
			setBackground(style.getHeaderBackground());
		}
	}

	/**
	 * Takes the footer background of the table view's style, unless one is set.
	 */
	public void applyTableViewFooterStyle(final TableViewStyle style)
	{
		if (getBackground() == null && style.getFooterBackground() != null)
		{
			setBackground(style.getFooterBackground());
		}
	}
}
