/*
 * Declares the calls a table view's platform peer makes back into its control. A cell is addressed
 * by group and row, while a header or footer is addressed by its group alone. The create methods
 * and configure declare DataSourceException, so whoever calls them must handle a failing data
 * source while a panel is being built or filled.
 */
package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.panel.TableViewCell;
import com.telrebex.application.toolkit.ui.panel.TableViewPanel;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Implemented by table views; their peer asks for cells, headers and footers, their sizes and
 * types, and reports selections and edits through it.
 */
public interface TableViewActionCallback
{
	public Dimension getPreferredCellSize(int group, int row);

	public Dimension getPreferredHeaderSize(int group);

	public Dimension getPreferredFooterSize(int group);

	public boolean isCouldBeSelected(int group);

	public boolean isHeaderCouldBeSelected(int group);

	public boolean isFooterCouldBeSelected(int group);

	public boolean isCouldBeEdited(int group);

	public boolean isCouldBeMoved(int group);

	public int getCellTypeForGroup(int group);

	public int getCellType(int group, int row);

	public TableViewPanel createHeader(int group) throws DataSourceException;

	public TableViewPanel createFooter(int group) throws DataSourceException;

	/**
	 * Builds a new cell for a position, whereas configure takes a cell that is already built and
	 * fills it for the given group and row.
	 */
	public TableViewCell create(int group, int row) throws DataSourceException;

	public void configure(TableViewCell cell, int group, int row) throws DataSourceException;

	public boolean hasMore(int group);

	/**
	 * Takes a start row and a row count, unlike the table control callback, whose fillCache takes
	 * a start and an end.
	 */
	public void fillCache(int group, int rowFrom, int rowCount);

	public boolean prefetchMoreRowsIfNeeded(int group, int position);

	public void fireSelectionChanged(int group, int row);

	public void fireHeaderSelectionChanged(int group);

	public void fireFooterSelectionChanged(int group);

	public void fireEnterKeyDown(int group, int row);

	public void fireHeaderEnterKeyDown(int group);

	public void fireFooterEnterKeyDown(int group);

	public void fireAccessory(int group, int row);

	public void fireEdit(int group, int row);

	public void fireMove(int fromGroup, int fromRow, int toGroup, int toRow);

	public void fireEditStart(int group, int row);

	public void fireEditEnd(int group, int row);
}
