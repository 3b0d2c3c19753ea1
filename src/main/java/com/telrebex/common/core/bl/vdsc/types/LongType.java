/*
 * Describes how long values are stored and ordered as a single shared type object. Text is turned
 * into a long and back through Platform. compare() accepts any mix of DataSegment, String and
 * ILong operands and treats null as zero. It picks a branch from the runtime types of both
 * operands, and when only the right operand is a DataSegment it negates that segment's comparison
 * so the sign still reads as o1 against o2. Any failure in these conversions or comparisons
 * surfaces as a DataSourceException.
 */
package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.vdsc.datums.Datum;
import com.telrebex.common.toolkit.bl.ILong;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCType;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Provides functionality for the <code>VDSCType</code> interface that is unique to the <code>ILong</code> type.
 *
 */
public final class LongType extends AbstractVDSCType
{
	private static LongType s_instance = null;
	/**
	 * Replaces a null operand in compare, so null compares equal to zero: compare(null, -3)
	 * becomes compare(0, -3) and returns 1.
	 */
	private static ILong s_zero = Platform.createLong(0);
	private final static Object s_lock = new Object();

    private LongType() {}

    @Override
	public int getTypeID() {
        return 11;
    }

    @Override
	public String getName() {
        return "Long";
    }

    public static VDSCType getInstance() {
        // Creation happens inside the lock, so threads that race on the first call still all
        // receive one LongType object.
        synchronized(s_lock)
        {
        	if (s_instance == null)
        		s_instance = new LongType();
        	return s_instance;
        }
    }

    @Override
	public String encodeString(Object o) throws DataSourceException {
        try
        {
            // Null passes through as null instead of being converted.
            return o == null? null : Platform.toString(o);
        }
        catch(Exception e)
        {
            throw DataSourceException.wrap(e, "encodeString", this);
        }
    }

    @Override
	public Object decodeString(String t) throws DataSourceException {
    	try
    	{
	        // Null text decodes to null; any parse failure is rethrown with the rejected text and
	        // the type name attached.
	        return t == null? null : Platform.createLong(t, true);
    	}
        catch(Exception e)
        {
			throw new DataSourceException(196640, t, getName(), e);
        }
    }

    private static int compareLongValues(long a, long b)
    {
        // Compares rather than subtracting, because a - b overflows for operands far apart, e.g.
        // Long.MIN_VALUE - 1 wraps to a positive value.
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    @Override
	public int compare(Object o1, Object o2) throws DataSourceException {
    	try
    	{
	        if(o1 == null)
	            o1 = s_zero;
	        if(o2 == null)
	            o2 = s_zero;
	        if(o1 instanceof DataSegment)
	        {
	            if(o2 instanceof DataSegment)
	                return ((DataSegment)o1).compareLongs((DataSegment)o2);
	            if(o2 instanceof String)
	                return ((DataSegment)o1).compareLongs((String)o2);
	            else
	                return ((DataSegment)o1).compareLongs((ILong)o2);
	        }
	        if(o1 instanceof String)
	        {
	            if(o2 instanceof DataSegment)
	                return -((DataSegment)o2).compareLongs((String)o1);
	            if(o2 instanceof String)
	                return compareLongValues(Platform.parseLong((String)o1), Platform.parseLong((String)o2));
	            else
	            	return compareLongValues(Platform.parseLong((String)o1), ((ILong)o2).longValue());
	        }
	        if(o2 instanceof DataSegment)
	            return -((DataSegment)o2).compareLongs((ILong)o1);
	        if(o2 instanceof String)
	            return compareLongValues(((ILong)o1).longValue(), Platform.parseLong((String)o2));
	        else
	        	return compareLongValues(((ILong)o1).longValue(), ((ILong)o2).longValue());
    	}
        catch(Throwable e)
        {
            // Catching Throwable also wraps number-format and cast errors from the branches above,
            // so callers see only DataSourceException.
            throw DataSourceException.wrap(e, "compare", this);
        }
    }

    @Override
	public final Object decodeDataSegment(DataSegment ds)  throws DataSourceException {
        // Reads the segment's value directly as a long, with no string round-trip.
        return ds.getLong();
    }

    @Override
	public Datum getDatum() {
        return Datum.LONG;
    }
}
