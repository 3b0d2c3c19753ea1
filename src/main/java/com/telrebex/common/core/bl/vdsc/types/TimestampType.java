package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The timestamp type. Values are IDates; their text form is "yyyy-MM-dd HH:mm:ss.SSS"
 * (Platform.parseTimestampString reads it back).
 */
public class TimestampType extends DateFormatType
{
    /**
     * The text form of a value.
     */
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    private static TimestampType s_instance = null;
    private static final Object s_lock = new Object();

    protected TimestampType() {}

    public int getTypeID()
    {
        return 8;
    }

    public String getName()
    {
        return "Timestamp";
    }

    public static TimestampType getInstance()
    {
        synchronized(s_lock)
        {
            if (s_instance == null)
                s_instance = new TimestampType();
            return s_instance;
        }
    }

    /**
     * (Re)creates the formatter, for instance once the platform's time zone is known.
     */
    public void initialize()
    {
        m_format = Platform.createTimestampFormat(PATTERN, isUTC());
    }

    public Object decodeString(String value) throws DataSourceException
    {
        return value == null ? null : Platform.parseTimestampString(value, isUTC());
    }

    public Object decodeDataSegment(DataSegment value) throws DataSourceException
    {
        return value.getTimestamp(isUTC());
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
                    return segment.compareTimestamps((DataSegment)value2, isUTC());
                if (value2 instanceof String)
                    return segment.compareTimestamps((String)value2, isUTC());
                return segment.compareTimestamps((IDate)value2, isUTC());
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
