package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.component.CalendarItemInfo;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Implemented by the calendar control; its peer asks for appointment information and reports
 * selections through it.
 */
public interface CalendarControlActionCallback
{
	public void fillItemInfo(CalendarItemInfo item, int position, boolean isEventDate);

	public void fireSelectionChange(DataRow selection);

	public void fireSelectedItemClick(CalendarItemInfo item, int position);
}
