package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCType;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * This data type represents binary data, encoded as Base64 in its String form.
 * 
 */
public final class BinaryType extends AbstractVDSCType
{
    /**
     * Maximum BLOB size.
     */
    public final static int MAX_BLOB_SIZE= 24570;

    /**
     * Maximum STRING size.
     */
    private final static int MAX_STRING_SIZE= 32760;

    /**
     * The singleton instance.
     */
    private static BinaryType s_instance= null;

    /**
     * An object used within a singleton getInstance() method for a monitor.
     */
    private static final Object s_lock= new Object();

    /**
     * Bypass constructor
     */
    private BinaryType()
    {
    }

    /**
     * See the VDSCType API
     */
    public int getTypeID()
    {
        return 9;
    }

    /**
     * See the VDSCType API
     */
    public String getName()
    {
        return "Binary";
    }

    /**
     * See the VDSCType API
     */
    public static VDSCType getInstance()
    {
        // Lazy creation under the lock so concurrent callers always receive the same instance.
        synchronized( s_lock )
        {
            if( s_instance == null )
                s_instance= new BinaryType();

            return s_instance;
        }
    }

    /**
     * Compares two String values in a way consistent with compare().
     */
    private static int compare( String v1, String v2 )
    {
        // Shorter strings always sort first and only strings of equal length are compared
        // character by character, e.g. "zz" sorts before "aaa" because 2 < 3.
        int result= v1.length() - v2.length();
        return result == 0 ? v1.compareTo( v2 ) : result;
    }

    /**
     * Compares two byte[] values in a way consistent with compare().
     */
    private static int compare( byte[] v1, byte[] v2 )
    {
        // Length-first like the String form: a 2-byte array sorts before any 3-byte array, and
        // only arrays of equal length are compared byte by byte.
        int result= v1.length;
        result-= v2.length;
        return result == 0 ? Platform.arraycompare( v1, 0, v2, 0, v1.length ) : result;
    }

    /**
     * See the VDSCType API
     */
    public int compare( Object value1, Object value2 ) throws DataSourceException
    {
        try
        {
            // A null sorts before any non-null value, and two nulls compare equal.
            if( value1 == null )
                return value2 == null ? 0 : -1;

            if( value2 == null )
                return 1;

            // Each else binds to the nearest if, so every branch returns when value1 is a
            // DataSegment; a second value that is neither a segment nor a String must be a byte[]
            // or the cast fails.
            if( value1 instanceof DataSegment )
                if( value2 instanceof DataSegment )
                    return ( (DataSegment) value1 ).compareBytes( (DataSegment) value2 );
                else if( value2 instanceof String )
                    return ( (DataSegment) value1 ).compareBytes( (String) value2 );
                else
                    return ( (DataSegment) value1 ).compareBytes( (byte[]) value2 );

            if( value1 instanceof String )
                if( value2 instanceof DataSegment )
                    return -( (DataSegment) value2 ).compareBytes( (String) value1 );
                else if( value2 instanceof String )
                    return compare( (String) value1, (String) value2 );
                else
                    return compare( (byte[]) decodeString( (String) value1 ), (byte[]) value2 );

            // anything else is a byte[]
            if( value2 instanceof DataSegment )
                return -( (DataSegment) value2 ).compareBytes( (byte[]) value1 );
            else if( value2 instanceof String )
                return compare( (byte[]) value1, (byte[]) decodeString( (String) value2 ) );
            else
                return compare( (byte[]) value1, (byte[]) value2 );
        }
        catch( Throwable exc )
        {
            // Throwable is caught so cast failures and other runtime errors reach callers as
            // DataSourceException.
            throw DataSourceException.wrap( exc, "compare", this );
        }
    }

    /**
     * @exception DataSourceException On error.
     */
    public Object decodeString( String value ) throws DataSourceException
    {
        try
        {
            return Platform.parseBase64String( value );
        }
        catch( Exception exc )
        {
            // A parse failure carries the offending value and the type name.
            throw new DataSourceException( 196640, value, getName(), exc );
        }
    }

    /**
     * @exception DataSourceException On error.
     */
    public String encodeString( Object data ) throws DataSourceException
    {
        try
        {
            // Any object other than a byte[] fails the cast and is wrapped.
            return Platform.toBase64String( (byte[]) data );
        }
        catch( Exception exc )
        {
            throw DataSourceException.wrap( exc, "encodeString", this );
        }
    }

    /**
     * See the AbstractVDSCType API
     */
    public final Object decodeDataSegment( DataSegment data ) throws DataSourceException
    {
        return data.getBytes();
    }

}
