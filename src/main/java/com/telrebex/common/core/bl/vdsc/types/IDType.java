package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCType;

/**
 * This data type represents identifiers, stored as Strings.
 * 
 */
public final class IDType extends AbstractVDSCType
{
    /**
     * The singleton instance.
     */
    private static IDType s_instance= null;

    /**
     * An object used within a singleton getInstance() method for a monitor.
     */
    private static final Object s_lock= new Object();

    /**
     * Bypass constructor
     */
    private IDType()
    {
    }

    /**
     * See the VDSCType API
     */
    public int getTypeID()
    {
        return 4;
    }

    /**
     * See the VDSCType API
     */
    public String getName()
    {
        return "ID";
    }

    /**
     * See the VDSCType API
     */
    public static VDSCType getInstance()
    {
        synchronized( s_lock )
        {
            if( s_instance == null )
                s_instance= new IDType();

            return s_instance;
        }
    }

    /**
     * See the VDSCType API
     */
    public final String encodeString( Object data ) throws DataSourceException
    {
        try
        {
            // A cast only: a null passes through as null and any non-String fails and is wrapped.
            return (String) data;
        }
        catch( Exception exc )
        {
            throw DataSourceException.wrap( exc, "encodeString", this );
        }
    }

    /**
     * See the VDSCType API
     */
    public final Object decodeString( String data )
    {
        // IDs are stored as the string itself, so decoding returns it unchanged.
        return data;
    }

    /**
     * Compares two String value in a way consistent with compare().
     */
    private static int compare( String value1, String value2 )
    {
        // Length-first ordering: "9" sorts before "10", so digit-only IDs without leading zeros
        // sort numerically.
        int diffLen= value1.length() - value2.length();
        return diffLen == 0 ? value1.compareTo( value2 ) : diffLen;
    }

    /**
     * See the VDSCType API
     */
    public int compare( Object value1, Object value2 ) throws DataSourceException
    {
        // Checked before the try block, so two IInteger values are compared without null handling
        // or exception wrapping.
        if( value1 instanceof IInteger && value2 instanceof IInteger )
        {
            final int i1= ( (IInteger) value1 ).intValue(), i2= ( (IInteger) value2 ).intValue();
            return i1 < i2 ? -1 : ( i1 == i2 ? 0 : 1 );
        }

        try
        {

            // A null sorts before any non-null value, and two nulls compare equal.
            if( value1 == null )
                return value2 == null ? 0 : -1;

            if( value2 == null )
                return 1;

            // A segment is compared bytewise with another segment or a String; any other second
            // value fails the cast.
            if( value1 instanceof DataSegment )
            {
                if( value2 instanceof DataSegment )
                    return ( (DataSegment) value1 ).compareBytes( (DataSegment) value2 );
                else
                    return ( (DataSegment) value1 ).compareBytes( (String) value2 );
            }

            // anything else is a String
            if( value2 instanceof DataSegment )
                return -( (DataSegment) value2 ).compareBytes( (String) value1 );
            else
                return compare( (String) value1, (String) value2 );
        }

        catch( Throwable exc )
        {
            throw DataSourceException.wrap( exc, "compare", this );
        }
    }

    /**
     * See the AbstractVDSCType API
     */
    public final Object decodeDataSegment( DataSegment data ) throws DataSourceException
    {
        return data.getString();
    }


}
