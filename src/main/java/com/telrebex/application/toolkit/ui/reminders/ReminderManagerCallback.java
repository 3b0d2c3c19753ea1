package com.telrebex.application.toolkit.ui.reminders;

import com.telrebex.common.toolkit.bl.IDate;

/**
 * The calls the platform's reminder setter makes on the ReminderManager to walk the reminders.
 */
public interface ReminderManagerCallback
{
	/**
	 * @return the next reminder, or null when none is left
	 */
	ReminderDialogInfo getNextReminderInfo();

	/**
	 * @return the next reminder if its alarm time is the given time, else null
	 */
	ReminderDialogInfo getNextReminderInfoMatching(IDate time);

	/**
	 * Skips every reminder whose alarm time is at or before the given time.
	 */
	void advanceToRowAfter(IDate time);
}
