/*
 * Reuses all of TimestampType, including type ID 8 and the pattern, and only makes isUTC return
 * true.
 */
package com.telrebex.common.core.bl.vdsc.types;

/**
 * The timestamp type of attributes whose values are kept in UTC.
 */
public final class UTCTimestampType extends TimestampType
{
    private static UTCTimestampType s_instance = null;
    private static final Object s_lock = new Object();

    private UTCTimestampType() {}

    public String getName()
    {
        return "UTCTimestamp";
    }

    /**
     * Declared as returning TimestampType, but it holds a singleton separate from TimestampType's.
     */
    public static TimestampType getInstance()
    {
        synchronized(s_lock)
        {
            if (s_instance == null)
                s_instance = new UTCTimestampType();
            return s_instance;
        }
    }

    /**
     * Every inherited step reads this.
     */
    protected boolean isUTC()
    {
        return true;
    }
}
