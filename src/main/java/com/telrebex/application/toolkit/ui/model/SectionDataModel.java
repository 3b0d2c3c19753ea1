package com.telrebex.application.toolkit.ui.model;

import com.telrebex.application.toolkit.ui.component.CellInfo;
import com.telrebex.application.toolkit.ui.component.FooterInfo;
import com.telrebex.application.toolkit.ui.component.HeaderInfo;
import com.telrebex.application.toolkit.ui.layout.MultiTableLayout;
import com.telrebex.application.toolkit.ui.widgets.HasMetrics;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The model of one section of a sectioned (grouped) table: a header, rows and a footer, each
 * laid out by its own MultiTableLayout (scrolling and frozen part), and the data rows shown in
 * the row layout. A section binds each header, row and footer to its data row before painting it.
 */
public interface SectionDataModel extends DataModel
{
	/**
	 * @return the number of rows loaded so far
	 */
	public int getRowCount();

	/**
	 * @return true if the data has rows not loaded yet
	 */
	public boolean hasMoreRows();

	/**
	 * @return the number of rows loaded per page
	 */
	public int getPageSize();

	/**
	 * Loads rows into the cache until it holds at least end rows or the data ends.
	 * @param begin first row wanted
	 * @param end row count wanted
	 */
	public void fillCache(int begin, int end);

	/**
	 * @return index of the selected row, -1 for none
	 */
	public int getSelectedItem();

	/**
	 * @param index index of the row to select, -1 for none
	 */
	public void setSelectedItem(int index);

	/**
	 * @return true if a header data row is set
	 */
	public boolean hasHeaderRow();

	/**
	 * @return true if a footer data row is set
	 */
	public boolean hasFooterRow();

	/**
	 * Gives the layouts the object that measures text for them.
	 * @param parent the metrics provider, usually the section
	 */
	public void setParent(HasMetrics parent);

	/**
	 * Binds row idx: puts its data row into the cell information and into the row layouts.
	 * @param idx row index
	 * @param cell the cell information to fill
	 * @throws DataSourceException if the row cannot be read
	 */
	public void bind(int idx, CellInfo cell) throws DataSourceException;

	/**
	 * @param info the header information to fill with the header data row
	 */
	public void bindHeader(HeaderInfo info);

	/**
	 * @param info the footer information to fill with the footer data row
	 */
	public void bindFooter(FooterInfo info);

	/**
	 * @return the layout of the scrolling part of the header
	 */
	public MultiTableLayout getHeaderContainer();

	/**
	 * @return the layout of the frozen part of the header
	 */
	public MultiTableLayout getFrozenHeaderContainer();

	/**
	 * @return the layout of the scrolling part of the footer
	 */
	public MultiTableLayout getFooterContainer();

	/**
	 * @return the layout of the frozen part of the footer
	 */
	public MultiTableLayout getFrozenFooterContainer();

	/**
	 * @return the layout of the scrolling part of each row
	 */
	public MultiTableLayout getRowContainer();

	/**
	 * @return the layout of the frozen part of each row
	 */
	public MultiTableLayout getFrozenRowContainer();
}
