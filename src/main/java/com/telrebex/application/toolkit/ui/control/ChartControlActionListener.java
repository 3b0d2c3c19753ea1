package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.component.ChartItemInfo;

/**
 * Receives the events of a chart control.
 */
public interface ChartControlActionListener extends ControlActionListener
{
	/**
	 * A chart item was selected.
	 */
	public void onSelectionChanged(Control control, int itemIndex);

	/**
	 * A chart item is about to be drawn; the listener may change its information.
	 */
	public void onItemInfo(Control control, int seriesIndex, int rowIndex, boolean isHeader, ChartItemInfo itemInfo);
}
