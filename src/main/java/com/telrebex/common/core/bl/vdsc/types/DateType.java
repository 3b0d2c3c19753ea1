/*
 * Gives the date type its shared instance and the date steps that DateValueType calls: parse reads
 * "yyyy-MM-dd" text, decodeDataSegment reads a stored value, and compareSegment compares one.
 * Every step passes isUTC() to the platform or segment, so the formatter built by initialize
 * agrees with parsing and comparing on the time zone.
 */
package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The date type. Values are IDates; their text form is "yyyy-MM-dd"
 * (Platform.parseDateString reads it back).
 */
public final class DateType extends DateValueType
{
    /**
     * The text form of a value.
     */
    public static final String PATTERN = "yyyy-MM-dd";

    private static DateType s_instance = null;
    private static final Object s_lock = new Object();

    private DateType() {}

    public int getTypeID()
    {
        return 2;
    }

    public String getName()
    {
        return "Date";
    }

    /**
     * Creates the instance lazily under s_lock, so concurrent first calls get the same object.
     */
    public static DateType getInstance()
    {
        synchronized(s_lock)
        {
            if (s_instance == null)
                s_instance = new DateType();
            return s_instance;
        }
    }

    /**
     * (Re)creates the formatter, for instance once the platform's time zone is known.
     */
    public void initialize()
    {
        m_format = Platform.createDateFormat(PATTERN, isUTC());
    }

    IDate parse(String value) throws DataSourceException
    {
        return Platform.parseDateString(value, isUTC());
    }

    public Object decodeDataSegment(DataSegment value) throws DataSourceException
    {
        return value.getDate(isUTC());
    }

    /**
     * DateValueType.compare only calls this with a non-null value. Anything that is neither a
     * DataSegment nor a String is cast to IDate, and compare wraps a failed cast in a
     * DataSourceException.
     */
    int compareSegment(DataSegment segment, Object value) throws DataSourceException
    {
        if (value instanceof DataSegment)
            return segment.compareDates((DataSegment)value, isUTC());
        if (value instanceof String)
            return segment.compareDates((String)value, isUTC());
        return segment.compareDates((IDate)value, isUTC());
    }
}
