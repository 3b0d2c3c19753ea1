/*
 * Declares the events a table view reports to its listeners, and each one passes the source
 * control first. Every method returns void, so a listener answers through the objects it is
 * handed: the create-info holders for new panels, the CellInfo, HeaderInfo and FooterInfo for
 * drawn content, and the CellType and Dimension for type and size.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.panel.TableViewCell;
import com.telrebex.application.toolkit.ui.panel.TableViewPanel;

/**
 * Receives the events of a table view: it configures and creates the cell, header and footer
 * panels of each group and hears selections and edits.
 */
public interface TableViewActionListener extends ControlActionListener
{
	public void onCellConfigure(Control control, CellConfigurationInfo info, int group);

	public void onHeaderConfigure(Control control, CellConfigurationInfo info, int group);

	public void onFooterConfigure(Control control, CellConfigurationInfo info, int group);

	/**
	 * Cell creation gets the row as well as the group, while header and footer creation get only
	 * the group, because a group has one header and one footer.
	 */
	public void onCellCreateInfo(Control control, TableViewCellCreateInfo info, int group, int row);

	public void onHeaderCreateInfo(Control control, TableViewPanelCreateInfo info, int group);

	public void onFooterCreateInfo(Control control, TableViewPanelCreateInfo info, int group);

	public void onCellInfo(Control control, TableViewCell cell, CellInfo info, int group, int row);

	public void onHeaderInfo(Control control, TableViewPanel header, HeaderInfo info, int group);

	public void onFooterInfo(Control control, TableViewPanel footer, FooterInfo info, int group);

	public void onCellType(Control control, CellType type, int group, int row);

	public void onCellSize(Control control, Dimension cellSize, int group, int row);

	public void onSelectionChanged(Control control, int group, int row);

	public void onAccessory(Control control, int group, int row);

	public void onEnterKey(Control control, int group, int row);

	public void onHeaderEnterKey(Control control, int group);

	public void onFooterEnterKey(Control control, int group);

	public void onEditStart(Control control, int group, int row);

	public void onEditEnd(Control control, int group, int row);

	public void onEditAction(Control control, int group, int row);

	/**
	 * The move carries both the source and the destination position, which may lie in different
	 * groups, as the callback's fireMove does.
	 */
	public void onMove(Control control, int fromGroup, int fromRow, int toGroup, int toRow);
}
