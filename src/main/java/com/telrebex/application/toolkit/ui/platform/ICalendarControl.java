/*
 * Platform-side contract for a heavyweight calendar widget, covering 24-hour time display, the
 * selected item, date and slot, the current view, the calendar menus, a settings dialog and the AM
 * and PM images.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.component.CalendarItemInfo;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * A Control that displays a Calendar
 */
public interface ICalendarControl extends IHeavyweightControl
{
	public boolean isTimeDisplay24Hour();
	public void set24HourTimeDisplay(boolean value);
	/**
	 * A selection is set from a DataRow but read back as a CalendarItemInfo, so the setter and
	 * getter use different types.
	 */
	public CalendarItemInfo getSelectedItem();
	public void setSelectedItem(DataRow selectedItem);
	public IDate getSelectedDate();
	public void setSelectedDate(IDate date);
	public void setCurrentView(int view);
	public void setDefaultViewSwitcherMenu();
	public void reloadEvents();
	public void doSettingsDialog();
	public void addCalendarMenus();
	public void setAmImage(IImage newValue);
	public void setPmImage(IImage newValue);
	public IDate getSelectedSlotStart();
	public IDate getSelectedSlotEnd();
}
