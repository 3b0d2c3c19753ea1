package com.telrebex.application.toolkit.ui.model;

import com.telrebex.application.toolkit.ui.component.ChartItemInfo;

/**
 * The model of a multi-line chart: rows of several series, each series with a number of data
 * points.
 */
public interface MultiLineChartDataModel extends DataModel
{
	/**
	 * @return the number of series each row holds
	 */
	public int getNSeriesPerRow();

	/**
	 * @return the number of data points per series
	 */
	public int getDataPoints();

	/**
	 * @return the number of rows
	 */
	public int getNRows();

	/**
	 * @param row row index
	 * @return the label of the row
	 */
	public String getRowLabel(int row);

	/**
	 * Fills the value and label of one data point.
	 * @param rowIdx row index
	 * @param seriesIdx series index within the row
	 * @param seriesPointIdx data point index within the series
	 * @param itemInfo the item to fill
	 */
	public void fillItemInfo(int rowIdx, int seriesIdx, int seriesPointIdx, ChartItemInfo itemInfo);
}
