/*
 * Builds, reads and shifts dates through one java.util.Calendar per instance, fixed to UTC or the
 * default zone at construction. Each method locks that calendar, loads it, does one step and reads
 * the result back, so concurrent callers never see each other's fields.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.ICalendar;
import com.telrebex.common.toolkit.bl.IDate;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * ICalendar over java.util.Calendar, in UTC or in the default time zone. Fields are those of
 * java.util.Calendar. The dates it makes are in its zone (UTC or local).
 */
public final class ICalendarImpl implements ICalendar {

    private final boolean m_utc;
    private final Calendar m_calendar;

    public ICalendarImpl(boolean utc) {
        m_utc = utc;
        m_calendar = utc ? Calendar.getInstance(TimeZone.getTimeZone("UTC")) : Calendar.getInstance();
    }

    public IDate getDate(int year, int month, int day, int hour, int minute, int second,
            int millisecond) {
        synchronized (m_calendar) {
            // clear drops fields left over from an earlier call before the new ones are set; month
            // follows java.util.Calendar, so 0 is January.
            m_calendar.clear();
            m_calendar.set(year, month, day, hour, minute, second);
            m_calendar.set(Calendar.MILLISECOND, millisecond);
            return new IDateImpl(m_calendar.getTime(), m_utc);
        }
    }

    /**
     * Fields are read in this calendar's zone, whatever zone the date was made in.
     */
    public int getField(IDate date, int field) {
        synchronized (m_calendar) {
            m_calendar.setTime(new Date(date.getTime()));
            return m_calendar.get(field);
        }
    }

    /**
     * A Calendar is lenient unless told otherwise, so an out-of-range value rolls over: day 32 of
     * January gives 1 February.
     */
    public IDate setField(IDate date, int field, int value) {
        synchronized (m_calendar) {
            m_calendar.setTime(new Date(date.getTime()));
            m_calendar.set(field, value);
            return new IDateImpl(m_calendar.getTime(), m_utc);
        }
    }

    /**
     * add carries into larger fields and pins the day: 31 January plus one MONTH gives the last
     * day of February.
     */
    public IDate moveField(IDate date, int field, int amount) {
        synchronized (m_calendar) {
            m_calendar.setTime(new Date(date.getTime()));
            m_calendar.add(field, amount);
            return new IDateImpl(m_calendar.getTime(), m_utc);
        }
    }
}
