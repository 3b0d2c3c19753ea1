package com.telrebex.application.toolkit.ui.model;

/**
 * The model of a chart: a number of rows, each with a label, one of them selected.
 */
public interface ChartDataModel extends DataModel
{
	/**
	 * @return the number of rows to chart
	 */
	public int getNRows();

	/**
	 * @param row row index
	 * @return the label of the row
	 */
	public String getRowLabel(int row);

	/**
	 * @return index of the selected row, -1 for none
	 */
	public int getSelectedItem();

	/**
	 * @param item index of the row to select
	 */
	public void setSelectedItem(int item);
}
