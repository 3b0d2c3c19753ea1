/*
 * Supplies the timestamp type's shared instance and its steps for DateValueType: parse reads
 * "yyyy-MM-dd HH:mm:ss.SSS" text, decodeDataSegment reads a stored value, and compareSegment
 * compares one with a segment, text or IDate. Each step hands isUTC() on, so a subclass that
 * overrides isUTC changes formatting, parsing and comparing together. UTCTimestampType is such a
 * subclass.
 */
package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The timestamp type. Values are IDates; their text form is "yyyy-MM-dd HH:mm:ss.SSS"
 * (Platform.parseTimestampString reads it back).
 */
public class TimestampType extends DateValueType
{
    /**
     * The text form of a value.
     */
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    private static TimestampType s_instance = null;
    private static final Object s_lock = new Object();

    /**
     * The constructor is protected so that UTCTimestampType can extend the class; getInstance
     * remains the way to get the plain instance.
     */
    protected TimestampType() {}

    public int getTypeID()
    {
        return 8;
    }

    public String getName()
    {
        return "Timestamp";
    }

    /**
     * Returns only this class's instance; UTCTimestampType keeps a separate singleton of its own.
     */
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

    IDate parse(String value) throws DataSourceException
    {
        return Platform.parseTimestampString(value, isUTC());
    }

    public Object decodeDataSegment(DataSegment value) throws DataSourceException
    {
        return value.getTimestamp(isUTC());
    }

    int compareSegment(DataSegment segment, Object value) throws DataSourceException
    {
        if (value instanceof DataSegment)
            return segment.compareTimestamps((DataSegment)value, isUTC());
        if (value instanceof String)
            return segment.compareTimestamps((String)value, isUTC());
        return segment.compareTimestamps((IDate)value, isUTC());
    }
}
