package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.vdsc.datums.Datum;
import com.telrebex.common.toolkit.bl.IFloat;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCType;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The implementation of the VDSCType for the Float data type designation.
 * 
 */
public class FloatType extends AbstractVDSCType
{
    /**
     * The single instance of this type.
     */
    private static FloatType s_instance= null;

    /**
     * An object used within a singleton getInstance() method for a monitor.
     */
    private static final Object s_lock= new Object();

    /**
     * A zero Float.
     */
    private static IFloat s_zero= Platform.createFloat( (float) 0 );

    /**
     * Creates the type.
     */
    FloatType()
    {
    }

    /**
     * See the VDSCType API
     */
    public int getTypeID()
    {
        return 3;
    }

    /**
     * See the VDSCType API
     */
    public String getName()
    {
        return "Float";
    }

    /**
     * See the VDSCType API
     */
    public static VDSCType getInstance()
    {
        synchronized( s_lock )
        {
            // The constructor is package-visible so subclasses are possible; this method only ever
            // creates a plain FloatType.
            if( s_instance == null )
                s_instance= new FloatType();
            return s_instance;
        }
    }


    /**
     * Encode the the Float value as a String. The String returned is limited
     * to two decimal places.
     * 
     * @param data The Float to encode.
     * 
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
                // Truncates rather than rounds to two decimals: "1.2345" becomes "1.23", "0.5"
                // stays whole because the cut point 4 is not before its length 3.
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
     * Decodes the String value as an FloatElement.
     * 
     * @param data
     * 
     * @return The FloatElement parsed from the string
     * 
     * @throws DataSourceException
     */
    public final Object decodeString( String data ) throws DataSourceException
    {
        try
        {
            // A null decodes to null; parse failures carry the value and type name.
            return data == null ? null : Platform.createFloat( data, true );
        }
        catch( Exception exc )
        {
            throw new DataSourceException( 196640, data, getName(), exc );
        }
    }

    /**
     * Reduces a difference to its sign, e.g. -0.5 gives -1.
     */
    private static int float2int( float value )
    {
        return value < 0 ? -1 : value > 0 ? 1 : 0;
    }

    /**
     * Compares two FloatElement values.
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
            // DataSegment; a value that is neither segment nor String must be an IFloat.
            if( value1 instanceof DataSegment )
                if( value2 instanceof DataSegment )
                    return ( (DataSegment) value1 ).compareFloats( (DataSegment) value2 );
                else if( value2 instanceof String )
                    return ( (DataSegment) value1 ).compareFloats( (String) value2 );
                else
                    return ( (DataSegment) value1 ).compareFloats( (IFloat) value2 );

            if( value1 instanceof String )
                if( value2 instanceof DataSegment )
                    return -( (DataSegment) value2 ).compareFloats( (String) value1 );
                else if( value2 instanceof String )
                    return float2int( Platform.parseFloat( (String) value1 ) - Platform.parseFloat( (String) value2 ) );
                else
                    return float2int( Platform.parseFloat( (String) value1 ) - ( (IFloat) value2 ).floatValue() );

            // anything else is an IFloat
            if( value2 instanceof DataSegment )
                return -( (DataSegment) value2 ).compareFloats( (IFloat) value1 );
            else if( value2 instanceof String )
                return float2int( ( (IFloat) value1 ).floatValue() - Platform.parseFloat( (String) value2 ) );
            else
                return float2int( ( (IFloat) value1 ).floatValue() - ( (IFloat) value2 ).floatValue() );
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
        return data.getFloat();
    }

    /**
     * Supplying a datum lets record fields be compared without extracting their values.
     */
    public final Datum getDatum()
    {
        return Datum.FLOAT;
    }

}
