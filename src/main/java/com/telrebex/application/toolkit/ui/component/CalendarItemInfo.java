package com.telrebex.application.toolkit.ui.component;

import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * One appointment of a calendar: its data row, start and end, subject and text, whether it lasts
 * all day, and how many other appointments overlap it.
 */
public class CalendarItemInfo
{
	private static final long ONE_MINUTE = 60000L;

	private final DataRow m_dataRow;
	private IDate m_startTime;
	private IDate m_endTime;
	private String m_subject;
	private String m_text;
	private boolean m_allDay;
	private int m_overlapLevel;

	/**
	 * @param row the appointment's data row
	 */
	public CalendarItemInfo(DataRow row)
	{
		m_dataRow = row;
	}

	public DataRow getDataRow()
	{
		return m_dataRow;
	}

	public IDate getStartTime()
	{
		return m_startTime;
	}

	public void setStartTime(IDate start)
	{
		m_startTime = start;
	}

	public IDate getEndTime()
	{
		return m_endTime;
	}

	public void setEndTime(IDate end)
	{
		m_endTime = end;
	}

	/**
	 * Sets the end time to the start time plus the given minutes, in the start time's zone kind.
	 * Without a start time nothing is set.
	 * @param minutes the duration in minutes
	 */
	public void setDurationInMinutes(int minutes)
	{
		if (m_startTime != null)
		{
			long end = m_startTime.getTime() + minutes * ONE_MINUTE;
			m_endTime = m_startTime.isUTC() ? Platform.createUTCDate(end) : Platform.createDate(end);
		}
	}

	public void setSubject(String subject)
	{
		m_subject = subject;
	}

	public void setText(String text)
	{
		m_text = text;
	}

	public void setAllDay(boolean allDay)
	{
		m_allDay = allDay;
	}

	public void setOverlapLevel(int level)
	{
		m_overlapLevel = level;
	}
}
