package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.component.ChartItemInfo;

/**
 * Receives the events of a multi-line chart control.
 */
public interface MultiLineChartControlActionListener extends ControlActionListener
{
	/**
	 * A data point is about to be drawn; the listener may change its information.
	 */
	public void onItemInfo(Control control, int rowIndex, int seriesIndex, int seriesPointIndex, ChartItemInfo itemInfo);

	/**
	 * The legend label of a series was clicked.
	 */
	public void onLabelClick(Control control, int seriesIndex);
}
