/*
 * Describes how plain strings are stored and ordered as a single shared type object. Encoding is a
 * cast and decoding returns the text unchanged. compare() puts null before any value and treats
 * two nulls as equal. Pairs that involve a DataSegment are handed to compareStrings, and plain
 * strings are trimmed, then compared ignoring case.
 */
package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCType;
import com.telrebex.common.toolkit.platform.Platform;

public class StringType extends AbstractVDSCType {
    private static StringType s_instance = null;
    private static final Object s_lock = new Object();

    /**
     * Protected so subclasses can build on this type, though getInstance only ever creates a plain
     * StringType.
     */
    protected StringType() {}

    @Override
	public int getTypeID() {
        return 6;
    }

    @Override
	public String getName() {
        return "String";
    }

    public static VDSCType getInstance() {
        synchronized(s_lock)
        {
        	if (s_instance == null)
        		s_instance = new StringType();
        	return s_instance;
        }
    }

    @Override
	public final String encodeString(Object o) throws DataSourceException {
        // A non-String argument fails the cast, and that ClassCastException is wrapped; null casts
        // to null.
        try { return (String)o; }
        catch(Exception e) {
            throw DataSourceException.wrap(e, "encodeString", this);
        }
    }

    @Override
	public final Object decodeString(String t) { return t; }

    private static int compare(String t1, String t2)
    {
        // Trimming first makes " abc" and "abc  " compare as the same text.
        return Platform.compareStringsIgnoreCase(t1.trim(), t2.trim());
    }

    @Override
	public int compare(Object o1, Object o2) throws DataSourceException {
    	try
    	{
	        // Operands that are neither String nor DataSegment fail a cast, and the failure is
	        // wrapped below.
	        return  o1 == null ? (o2 == null ? 0 : -1) :
	                o2 == null ? 1 : 
	                o1 instanceof DataSegment ? (o2 instanceof DataSegment ? 
	                                            ((DataSegment)o1).compareStrings((DataSegment)o2) :
	                                            ((DataSegment)o1).compareStrings((String)o2)    ) :
	                o2 instanceof DataSegment ? -((DataSegment)o2).compareStrings((String)o1) :
	                compare((String) o1, (String) o2);
    	}
        catch(Throwable e)
        {
            throw DataSourceException.wrap(e, "compare", this);
        }
    }

    @Override
	public final Object decodeDataSegment(DataSegment ds)  throws DataSourceException {
        return ds.getString();
    }
}
