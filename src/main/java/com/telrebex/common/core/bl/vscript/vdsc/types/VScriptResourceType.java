/*
 * Describes a VDSC data type whose values are plain strings. Encoding and decoding pass the text
 * through unchanged, a DataSegment is read as its string, and comparison orders by
 * String.compareTo after unwrapping segments. One instance is created lazily under a lock and
 * handed out by getInstance.
 */
package com.telrebex.common.core.bl.vscript.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.vdsc.types.AbstractVDSCType;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCType;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The type of attributes that name a VScript resource (an image or string of the application).
 * Values are the resources' names, kept as text.
 */
public final class VScriptResourceType extends AbstractVDSCType {
    private static VScriptResourceType s_instance = null;
    private static final Object s_lock = new Object();

    private VScriptResourceType() {}

    public int getTypeID() {
        return 257;
    }

    public String getName() {
        return "VScriptResource";
    }

    /**
     * Creating the instance inside s_lock means concurrent first calls still end up sharing one
     * object, so every caller gets the same instance.
     */
    public static VDSCType getInstance() {
        synchronized(s_lock)
        {
            if (s_instance == null)
                s_instance = new VScriptResourceType();
            return s_instance;
        }
    }

    public String encodeString(Object o) throws DataSourceException {
        // A value that is not a String fails the cast and is rethrown as a DataSourceException
        // naming this type.
        try { return (String)o; }
        catch(Exception e) {
            throw DataSourceException.wrap(e, "encodeString", this);
        }
    }

    public Object decodeString(String t) {
        return t;
    }

    /**
     * Resource names compare exactly (case matters); null sorts first.
     */
    public int compare(Object o1, Object o2) throws DataSourceException {
        try
        {
            if (o1 instanceof DataSegment)
                o1 = ((DataSegment)o1).getString();
            if (o2 instanceof DataSegment)
                o2 = ((DataSegment)o2).getString();
            // Example: null against "a" gives -1, and "B" against "a" gives a negative number,
            // because upper case sorts before lower case.
            return o1 == null ? (o2 == null ? 0 : -1) :
                   o2 == null ? 1 : Platform.toString(o1).compareTo(Platform.toString(o2));
        }
        catch(Throwable e)
        {
            throw DataSourceException.wrap(e, "compare", this);
        }
    }

    public Object decodeDataSegment(DataSegment ds) throws DataSourceException {
        return ds.getString();
    }
}
