package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.IFormat;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The common base for types representing dates.
 *
 */
public abstract class DateFormatType extends AbstractVDSCType
{
    /**
     * The String<->Date formatter.
     */
    IFormat m_format;
    
    /**
     * Bypass constructor
     */
    DateFormatType()
    {
        // Called from the constructor before subclass field initializers run, so an implementation
        // must set m_format without relying on its own instance fields.
        initialize();
    }

    /**
     * See the VDSCType API
     */
    public final String encodeString( Object data ) throws DataSourceException
    {
        try
        {
            // A null encodes to null; any other value goes through m_format, which initialize()
            // must have set.
            return data == null ? null : m_format.format( data );
        }
        catch( Exception exc )
        {
            throw DataSourceException.wrap( exc, "encodeString", this );
        }
    }

    /**
     * Initialize the DateFormatType. It is subclasses responsibility to
     * properly initialzie the Format.
     */
    abstract public void initialize();

    /**
     * Return whether the dates for this format will be stored as UTC or not.
     */
    protected boolean isUTC()
    {
        return false;
    }

    /**
     * Compare two dates
     */
    protected static int compareDates( IDate eltValue, IDate eltValue2 )
    {
        // The long difference is reduced to its sign, so the result is always -1, 0 or 1.
        long longResult= eltValue.getTime() - eltValue2.getTime();
        return longResult < 0 ? -1 : longResult > 0 ? 1 : 0;
    }

}
