/*
 * Wraps a java.util.Date as an IDate tied to either the UTC zone or the default zone, and exposes
 * its calendar fields on demand. Conversion between instant and fields goes through one lazily
 * created Calendar per zone, shared by every instance and locked while in use. Instances built
 * from a Date compute their fields on the first field getter. Instances built from fields fill
 * them at once. toUTC and toLocal cache a wrapper of the same instant in the other zone.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IDate;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class IDateImpl implements IDate, HasFormatObject {
    final Date m_date;

    /**
     * Shared by every instance; each set/get sequence runs inside synchronized(cal) because set,
     * setTime and get change or depend on the calendar's internal state.
     */
    private static Calendar s_utcCalendar, s_localCalendar;

    private static Calendar utcCalendar() {
        if (s_utcCalendar == null) {
            s_utcCalendar = Calendar.getInstance(TimeZone.getTimeZone(
                    "UTC"));
        }
        return s_utcCalendar;
    }

    private static Calendar localCalendar() {
        if (s_localCalendar == null) {
            s_localCalendar = Calendar.getInstance();
        }
        return s_localCalendar;
    }

    /**
     * Chooses the calendar matching this instance's zone, so one instant yields different field
     * values for a UTC and a local wrapper.
     */
    private Calendar getCalendar() {
        return m_isUTC ? utcCalendar() : localCalendar();
    }

    public IDateImpl(Date pdtDate, boolean isUTC) {
        m_date = pdtDate;
        m_isUTC = isUTC;
        // An instance is its own counterpart in its own zone, so toUTC on a UTC date or toLocal on
        // a local date returns this without allocating.
        if (m_isUTC) {
            m_utcDate = this;
        } else {
            m_localDate = this;
        }
    }

    /**
     * month is 1-based here; hour goes into HOUR_OF_DAY, so it is 0 to 23.
     */
    public IDateImpl(boolean isUTC, int year, int month, int day, int hour,
            int minute, int second, int millisecond) {
        m_isUTC = isUTC;
        m_year = year;
        m_month = month;
        m_day = day;
        m_hour = hour;
        m_minute = minute;
        m_second = second;
        m_millisecond = millisecond;
        // The fields are already known, so initializeFields will not overwrite them from the
        // calendar.
        m_areFieldsInitialized = true;

        Calendar cal = getCalendar();
        synchronized (cal) {
            cal.set(Calendar.YEAR, year);
            // Calendar months are 0-based: month 3 is stored as index 2, and initializeFields adds
            // 1 back.
            cal.set(Calendar.MONTH, month - 1);
            cal.set(Calendar.DATE, day);

            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minute);
            cal.set(Calendar.SECOND, second);

            cal.set(Calendar.MILLISECOND, millisecond);

            // getTime is read while still holding the lock, so another thread cannot change the
            // shared calendar between the sets and this read.
            m_date = cal.getTime();
        }
        if (m_isUTC) {
            m_utcDate = this;
        } else {
            m_localDate = this;
        }
    }

    public Date getDate() {
        return m_date;
    }

    public long getTime() {
        return m_date.getTime();
    }

    /**
     * Negating for UTC usually keeps a UTC and a local wrapper of the same instant from hashing
     * alike, consistent with equals, which also compares the zone flag.
     */
    public int hashCode() {
        int hashCode = m_date.hashCode();
        return m_isUTC ? -hashCode : hashCode;
    }

    public String toString() {
        return String.valueOf(m_date);
    }

    public boolean equals(Object o) {
        boolean b = this == o;
        if (!b && (o instanceof IDateImpl)) {
            b = m_date.equals(((IDateImpl) o).m_date)
                    && m_isUTC == ((IDateImpl) o).m_isUTC;
        }
        return b;
    }

    public Object getFormatObject() {
        return m_date;
    }

    // year, month, day, hour, minute, second, millisecond fields

    private int m_year, m_month, m_day;
    private int m_hour, m_minute, m_second, m_millisecond;

    private boolean m_areFieldsInitialized;

    /**
     * The lock on this makes the check and fill happen once per instance; the flag is set first,
     * then the fields are filled under the calendar lock.
     */
    private synchronized void initializeFields() {
        if (!m_areFieldsInitialized) {
            m_areFieldsInitialized = true;

            Calendar cal = getCalendar();
            synchronized (cal) {
                cal.setTime(m_date);
                m_year = cal.get(Calendar.YEAR);
                m_month = cal.get(Calendar.MONTH) + 1;
                m_day = cal.get(Calendar.DATE);

                m_hour = cal.get(Calendar.HOUR_OF_DAY);
                m_minute = cal.get(Calendar.MINUTE);
                m_second = cal.get(Calendar.SECOND);

                m_millisecond = cal.get(Calendar.MILLISECOND);
            }
        }
    }

    // UTC support

    private final boolean m_isUTC;
    private IDateImpl m_utcDate;
    private IDateImpl m_localDate;

    public boolean isLocal() {
        return !m_isUTC;
    }

    /**
     * The cached wrapper shares this Date, so getTime is unchanged and only the field values
     * differ.
     */
    public synchronized IDate toLocal() {
        if (m_localDate == null) {
            m_localDate = new IDateImpl(m_date, false);
        }
        return m_localDate;
    }

    public boolean isUTC() {
        return m_isUTC;
    }

    public synchronized IDate toUTC() {
        if (m_utcDate == null) {
            m_utcDate = new IDateImpl(m_date, true);
        }
        return m_utcDate;
    }

    public int year() {
        initializeFields();
        return m_year;
    }

    public int month() {
        initializeFields();
        return m_month;
    }

    public int day() {
        initializeFields();
        return m_day;
    }

    public int hour() {
        initializeFields();
        return m_hour;
    }

    public int minute() {
        initializeFields();
        return m_minute;
    }

    public int second() {
        initializeFields();
        return m_second;
    }

    public int millisecond() {
        initializeFields();
        return m_millisecond;
    }
}
