package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.component.CalendarItemInfo;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Receives the events of a calendar control.
 */
public interface CalendarControlActionListener extends ControlActionListener
{
	/**
	 * An appointment is about to be drawn; the listener may change its information.
	 */
	public void onItemInfo(Control control, CalendarItemInfo item, int position, boolean isEventDate);

	/**
	 * An appointment was selected.
	 */
	public void onSelectionChanged(Control control, DataRow selection);

	/**
	 * The selected appointment was clicked.
	 */
	public void onSelectedItemClick(Control control, CalendarItemInfo item, int position);
}
