package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.component.ChartItemInfo;

/**
 * Implemented by the multi-line chart control; its peer and painter ask for data points and report
 * label clicks through it.
 */
public interface MultiLineChartControlActionCallback
{
	public void fillItemInfo(int seriesIndex, int rowIndex, int seriesPointIndex, ChartItemInfo itemInfo);

	public void fireLabelClick(int seriesIndex);
}
