package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The time of day type. Values are IDates; their text form is "HH:mm:ss"
 * (Platform.parseTimeString reads it back).
 */
public final class TimeType extends DateFormatType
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

    public Object decodeString(String value) throws DataSourceException
    {
        return value == null ? null : Platform.parseTimeString(value, isUTC());
    }

    public Object decodeDataSegment(DataSegment value) throws DataSourceException
    {
        return value.getTime(isUTC());
    }

    /**
     * Operands may be IDate, String or DataSegment in any mix; null sorts first.
     */
    public int compare(Object value1, Object value2) throws DataSourceException
    {
        try
        {
            if (value1 == null)
                return value2 == null ? 0 : -1;
            if (value2 == null)
                return 1;
            if (value1 instanceof DataSegment)
            {
                DataSegment segment = (DataSegment)value1;
                if (value2 instanceof DataSegment)
                    return segment.compareTimes((DataSegment)value2, isUTC());
                if (value2 instanceof String)
                    return segment.compareTimes((String)value2, isUTC());
                return segment.compareTimes((IDate)value2, isUTC());
            }
            // With the segment on the right the comparison is made from its side and negated.
            if (value2 instanceof DataSegment)
                return -compare(value2, value1);
            return compareDates(toDate(value1), toDate(value2));
        }
        catch (DataSourceException e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            throw DataSourceException.wrap(e, "compare", this);
        }
    }

    private IDate toDate(Object value) throws DataSourceException
    {
        return value instanceof String ? (IDate)decodeString((String)value) : (IDate)value;
    }
}
