package com.telrebex.application.toolkit.ui.reminders;

import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * What a reminder dialog shows for one reminder: its data row, its alarm and event times and its
 * text. ReminderManagerListeners may change any of it.
 */
public class ReminderDialogInfo
{
	private DataRow m_row;
	private IDate m_alarmTime;
	private IDate m_eventTime;
	private String m_text;

	public ReminderDialogInfo()
	{
	}

	public DataRow getRow()
	{
		return m_row;
	}

	public void setRow(final DataRow row)
	{
		m_row = row;
	}

	public void setAlarmTime(final IDate time)
	{
		m_alarmTime = time;
	}

	public void setEventTime(final IDate time)
	{
		m_eventTime = time;
	}

	public void setText(final String text)
	{
		m_text = text;
	}
}
