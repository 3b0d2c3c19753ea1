/*
 * Maps integer values between their string form, their stored DataSegment form and IInteger
 * objects, and orders them for sorting and searching. One shared instance is created lazily under
 * a lock by getInstance. compare accepts any mix of null, DataSegment, String and IInteger on
 * either side; a DataSegment operand does the comparison itself, and when it is on the right the
 * result is negated so the sign still reads as value1 against value2. getDatum gives
 * AbstractVDSCType's record-level compare a datum, so records with a non-negative field number are
 * compared without first extracting their values.
 */
package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.vdsc.datums.Datum;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCType;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * This data type represents integer data.
 * 
 */
public final class IntegerType extends AbstractVDSCType
{
    /**
     * The singleton instance.
     */
    private static IntegerType s_instance= null;

    /**
     * An object used within a singleton getInstance() method for a monitor.
     */
    private static final Object s_lock= new Object();

    /**
     * A zero Integer
     */
    private static IInteger s_zero= Platform.createInteger( 0 );

    /**
     * Bypass constructor
     */
    private IntegerType()
    {
    }

    /**
     * See the VDSCType API
     */
    public int getTypeID()
    {
        return 5;
    }

    /**
     * See the VDSCType API
     */
    public String getName()
    {
        return "Integer";
    }

    /**
     * See the VDSCType API
     */
    public static VDSCType getInstance()
    {
        // The lock makes the null check and the creation one step, so concurrent first calls still
        // share a single instance.
        synchronized( s_lock )
        {
            if( s_instance == null )
                s_instance= new IntegerType();

            return s_instance;
        }
    }

    /**
     * See the VDSCType API
     */
    public String encodeString( Object data ) throws DataSourceException
    {
        try
        {
            // A null value encodes as a null string rather than failing.
            return data == null ? null : Platform.toString( data );
        }
        catch( Exception exc )
        {
            throw DataSourceException.wrap( exc, "encodeString", this );
        }
    }

    /**
     * See the VDSCType API
     */
    public Object decodeString( String data ) throws DataSourceException
    {
        try
        {
            // Null input decodes to null; any parse failure is wrapped below with the rejected
            // text and the type name.
            return data == null ? null : Platform.createInteger( data, true );
        }
        catch( Exception exc )
        {
            throw new DataSourceException( 196640, data, getName(), exc );
        }
    }


    /**
     * See the VDSCType API
     */
    public int compare( Object value1, Object value2 ) throws DataSourceException
    {
        try
        {
            // Nulls count as zero, so null against 0 returns 0 and null against -3 returns 1.
            if( value1 == null )
                value1= s_zero;

            if( value2 == null )
                value2= s_zero;

            if( value1 instanceof DataSegment )
                if( value2 instanceof DataSegment )
                    return ( (DataSegment) value1 ).compareIntegers( (DataSegment) value2 );
                else if( value2 instanceof String )
                    return ( (DataSegment) value1 ).compareIntegers( (String) value2 );
                else
                    return ( (DataSegment) value1 ).compareIntegers( (IInteger) value2 );

            // Mirrored cases call the DataSegment method with the operands swapped and negate it:
            // if value2's segment reports 1 against value1, the answer is -1.
            if( value1 instanceof String )
                if( value2 instanceof DataSegment )
                    return -( (DataSegment) value2 ).compareIntegers( (String) value1 );
                else if( value2 instanceof String )
                    return compareInts( Platform.parseInt( (String) value1 ), Platform.parseInt( (String) value2 ) );
                else
                    return compareInts( Platform.parseInt( (String) value1 ), ( (IInteger) value2 ).intValue() );

            // anything else is an IInteger
            if( value2 instanceof DataSegment )
                return -( (DataSegment) value2 ).compareIntegers( (IInteger) value1 );
            else if( value2 instanceof String )
                return compareInts( ( (IInteger) value1 ).intValue(), Platform.parseInt( (String) value2 ) );
            else
                return compareInts( ( (IInteger) value1 ).intValue(), ( (IInteger) value2 ).intValue() );
        }
        catch( Throwable exc )
        {
            // Any failure, such as a non-numeric string or an operand of another class failing its
            // cast, surfaces as a DataSourceException.
            throw DataSourceException.wrap( exc, "compare", this );
        }
    }

    /**
     * Compares two ints without overflow.
     */
    private static int compareInts( int a, int b )
    {
        // Subtraction would overflow: Integer.MIN_VALUE minus 1 wraps to a positive number, while
        // this returns -1.
        return a < b ? -1 : ( a == b ? 0 : 1 );
    }

    /**
     * See the AbstractVDSCType API
     */
    public final Object decodeDataSegment( DataSegment data ) throws DataSourceException
    {
        return data.getInteger();
    }

    /**
     * Lets the inherited final compare use Datum.INTEGER when both records and a non-negative
     * field number are given.
     */
    public Datum getDatum()
    {
        return Datum.INTEGER;
    }

}
