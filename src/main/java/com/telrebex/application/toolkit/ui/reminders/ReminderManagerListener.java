package com.telrebex.application.toolkit.ui.reminders;

/**
 * Asked to complete the information of each reminder before it is shown.
 */
public interface ReminderManagerListener
{
	/**
	 * @param manager the reminder manager
	 * @param info the reminder's information, to adjust
	 */
	void onReminderItemInfo(ReminderManager manager, ReminderDialogInfo info);
}
