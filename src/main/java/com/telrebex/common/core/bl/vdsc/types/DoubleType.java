package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.vdsc.datums.Datum;
import com.telrebex.common.toolkit.bl.IDouble;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCType;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The implementation of the VDSCType for the Double data type designation.
 * 
 */
public class DoubleType extends AbstractVDSCType
{

    /**
     * The single instance of this type.
     */
    private static DoubleType s_instance= null;

    /**
     * An object used within a singleton getInstance() method for a monitor.
     */
    private static final Object s_lock= new Object();

    /**
     * A zero Double.
     */
    private static IDouble s_zero= Platform.createDouble( (float) 0 );

    /**
     * Creates the type.
     */
    DoubleType()
    {
    }

    /**
     * See the VDSCType API
     */
    public int getTypeID()
    {
        return 10;
    }

    /**
     * See the VDSCType API
     */
    public String getName()
    {
        return "Double";
    }

    /**
     * See the VDSCType API
     */
    public static VDSCType getInstance()
    {
        synchronized( s_lock )
        {
            // The constructor is package-visible so CurrencyType can extend this class; this
            // method only ever creates a plain DoubleType.
            if( s_instance == null )
                s_instance= new DoubleType();
            return s_instance;
        }
    }


    /**
     * Encode the the Double value as a String. The String returned is limited
     * to two decimal places.
     * @param data The Double to encode.
     * @propagated
     */
    public final String encodeString( Object data ) throws DataSourceException
    {
        String result;
        if( data == null )
            result= null;
        else
            try
            {
                // Truncates rather than rounds to two decimals: "3.14159" becomes "3.14", "2.999"
                // becomes "2.99", and "2.5" stays whole because the cut point 4 is not before its
                // length 3.
                result= Platform.toString( data );
                // Exponent forms are left whole, since cutting after the point would drop the
                // exponent.
                if( result.indexOf( 'E' ) == -1 )
                {
                    int offset= result.indexOf( '.' );
                    if( offset >= 0 )
                    {
                        offset+= 3;
                        if( offset < result.length() )
                            result= result.substring( 0, offset );
                    }
                }
            }
            catch( Exception ex )
            {
                throw DataSourceException.wrap( ex, "encodeString", this );
            }
        return result;
    }

    /**
     * Decodes the String value as an DoubleElement.
     * @param data
     * @return The DoubleElement parsed from the string
     * @throws DataSourceException
     */
    public final Object decodeString( String data ) throws DataSourceException
    {
        try
        {
            // A null decodes to null; parse failures carry the value and type name.
            return data == null ? null : Platform.createDouble( data, true );
        }
        catch( Exception exc )
        {
            throw new DataSourceException( 196640, data, getName(), exc );
        }
    }

    /**
     * Reduces a difference to its sign, e.g. 0.25 gives 1 and -3.0 gives -1.
     */
    private static int double2int( double value )
    {
        return value < 0 ? -1 : value > 0 ? 1 : 0;
    }

    /**
     * Compares two DoubleElement values.
     * @param value1 The first value, as a DoubleElement, a String, or a DataSegment
     * @param value2 The second value, as a DoubleElement, a String, or a DataSegment
     */
    public int compare( Object value1, Object value2 ) throws DataSourceException
    {
        try
        {
            // A null is treated as zero, so null and 0.0 compare equal.
            if( value1 == null )
                value1= s_zero;

            if( value2 == null )
                value2= s_zero;

            // Each else binds to the nearest if, so every branch returns when value1 is a
            // DataSegment; a value that is neither segment nor String must be an IDouble.
            if( value1 instanceof DataSegment )
                if( value2 instanceof DataSegment )
                    return ( (DataSegment) value1 ).compareDoubles( (DataSegment) value2 );
                else if( value2 instanceof String )
                    return ( (DataSegment) value1 ).compareDoubles( (String) value2 );
                else
                    return ( (DataSegment) value1 ).compareDoubles( (IDouble) value2 );

            if( value1 instanceof String )
                if( value2 instanceof DataSegment )
                    return -( (DataSegment) value2 ).compareDoubles( (String) value1 );
                else if( value2 instanceof String )
                    return double2int( Platform.parseDouble( (String) value1 ) - Platform.parseDouble( (String) value2 ) );
                else
                    return double2int( Platform.parseDouble( (String) value1 ) - ( (IDouble) value2 ).doubleValue() );

            // anything else is an IDouble
            if( value2 instanceof DataSegment )
                return -( (DataSegment) value2 ).compareDoubles( (IDouble) value1 );
            else if( value2 instanceof String )
                return double2int( ( (IDouble) value1 ).doubleValue() - Platform.parseDouble( (String) value2 ) );
            else
                return double2int( ( (IDouble) value1 ).doubleValue() - ( (IDouble) value2 ).doubleValue() );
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
        return data.getDouble();
    }

    /**
     * See AbstractVDSCType.getDatum()
     */
    public final Datum getDatum()
    {
        // Final, so CurrencyType shares this datum as well.
        return Datum.DOUBLE;
    }
}
