package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The time of day type. Values are IDates; their text form is "HH:mm:ss"
 * (Platform.parseTimeString reads it back).
 */
public final class TimeType extends DateValueType
{
    /**
     * The text form of a value.
     */
    public static final String PATTERN = "HH:mm:ss";

    private static TimeType s_instance = null;
    private static final Object s_lock = new Object();

    private TimeType() {}

    public int getTypeID()
    {
        return 7;
    }

    public String getName()
    {
        return "Time";
    }

    public static TimeType getInstance()
    {
        synchronized(s_lock)
        {
            if (s_instance == null)
                s_instance = new TimeType();
            return s_instance;
        }
    }

    /**
     * (Re)creates the formatter, for instance once the platform's time zone is known.
     */
    public void initialize()
    {
        m_format = Platform.createTimeFormat(PATTERN, isUTC());
    }

    IDate parse(String value) throws DataSourceException
    {
        return Platform.parseTimeString(value, isUTC());
    }

    public Object decodeDataSegment(DataSegment value) throws DataSourceException
    {
        return value.getTime(isUTC());
    }

    int compareSegment(DataSegment segment, Object value) throws DataSourceException
    {
        if (value instanceof DataSegment)
            return segment.compareTimes((DataSegment)value, isUTC());
        if (value instanceof String)
            return segment.compareTimes((String)value, isUTC());
        return segment.compareTimes((IDate)value, isUTC());
    }
}
