package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.vdsc.datums.Datum;
import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCType;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The implementation of the VDSCType for the Boolean type designation.
 * 
 */
public final class BooleanType extends AbstractVDSCType
{

    /**
     * The single instance of this type.
     */
    private static BooleanType s_instance= null;

    /**
     * An object used within a singleton getInstance() method for a monitor.
     */
    private static final Object s_lock= new Object();

    /**
     * Creates the type.
     */
    private BooleanType()
    {
    }

    /**
     * See the VDSCType API
     */
    public int getTypeID()
    {
        return 0;
    }

    /**
     * See the VDSCType API
     */
    public String getName()
    {
        return "Boolean";
    }

    /**
     * See the VDSCType API
     */
    public static VDSCType getInstance()
    {
        synchronized( s_lock )
        {
            if( s_instance == null )
                s_instance= new BooleanType();
            return s_instance;
        }
    }

    /**
     * Encode the the Boolean value as a String.
     * 
     * @param data The Boolean to encode.
     * 
     * @propagated
     */
    public String encodeString( Object data ) throws DataSourceException
    {
        try
        {
            IBoolean value= (IBoolean) data;
            // A null encodes to null; otherwise true becomes "T" and false becomes "F".
            return value != null ? ( value.booleanValue() ? "T" : "F" ) : null;
        }
        catch( Exception ex )
        {
            throw DataSourceException.wrap( ex, "encodeString", this );
        }
    }

    /**
     * Decodes the String value as a BooleanElement.
     * 
     * @param data
     * 
     * @return The BooleanElement parsed from the string
     * 
     * @throws DataSourceException
     */
    public Object decodeString( String data ) throws DataSourceException
    {
        try
        {
            // A null decodes to null; any other string maps to one of the shared Platform.TRUE or
            // Platform.FALSE instances, and parse failures carry the value and type name.
            return data == null ? null : Platform.parseBoolean( data ) ? Platform.TRUE : Platform.FALSE;
        }
        catch( Exception exc )
        {
            throw new DataSourceException( 196640, data, getName(), exc );
        }
    }

    /**
     * Orders false before true: compare(false, true) is -1 and compare(true, false) is 1.
     */
    private static int compare( boolean value1, boolean value2 )
    {
        return value1 == value2 ? 0 : value1 ? 1 : -1;
    }

    /**
     * This method takes two Object types converted to IBolean types
     * and compares their Boolean values.
     */
    public int compare( Object value1, Object value2 ) throws DataSourceException
    {
        try
        {
            // A null is treated as false, so null and false compare equal, unlike BinaryType where
            // null sorts first.
            if( value1 == null )
                value1= Platform.FALSE;

            if( value2 == null )
                value2= Platform.FALSE;

            // Each else binds to the nearest if, so every branch returns when value1 is a
            // DataSegment; a value that is neither segment nor String must be an IBoolean.
            if( value1 instanceof DataSegment )
                if( value2 instanceof DataSegment )
                    return ( (DataSegment) value1 ).compareBooleans( (DataSegment) value2 );
                else if( value2 instanceof String )
                    return ( (DataSegment) value1 ).compareBooleans( (String) value2 );
                else
                    return ( (DataSegment) value1 ).compareBooleans( (IBoolean) value2 );

            if( value1 instanceof String )
                if( value2 instanceof DataSegment )
                    return -( (DataSegment) value2 ).compareBooleans( (String) value1 );
                else if( value2 instanceof String )
                    return compare( Platform.parseBoolean( (String) value1 ), Platform.parseBoolean( (String) value2 ) );
                else
                    return compare( Platform.parseBoolean( (String) value1 ), ( (IBoolean) value2 ).booleanValue() );

            // anything else is an IBoolean
            if( value2 instanceof DataSegment )
                return -( (DataSegment) value2 ).compareBooleans( (IBoolean) value1 );
            else if( value2 instanceof String )
                return compare( ( (IBoolean) value1 ).booleanValue(), Platform.parseBoolean( (String) value2 ) );
            else
                return compare( ( (IBoolean) value1 ).booleanValue(), ( (IBoolean) value2 ).booleanValue() );
        }
        catch( Throwable exc )
        {
            // Cast failures from unexpected value types are also wrapped here.
            throw DataSourceException.wrap( exc, "compare", this );
        }
    }

    /**
     * See the AbstractVDSCType API
     */
    public final Object decodeDataSegment( DataSegment data ) throws DataSourceException
    {
        return data.getBoolean();
    }

    /**
     * Supplying a datum lets the final compare() in AbstractVDSCType compare record fields
     * directly without extracting their values.
     */
    public Datum getDatum()
    {
        return Datum.BOOLEAN;
    }

}
