package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * What the date, time and timestamp types share. Values are IDates; a subclass reads its text
 * form (parse) and compares a stored value (compareSegment).
 */
abstract class DateValueType extends DateFormatType
{
    /**
     * The value of a text form that is not null.
     */
    abstract IDate parse(String value) throws DataSourceException;

    /**
     * Compares a stored value with another DataSegment, a text form or an IDate.
     */
    abstract int compareSegment(DataSegment segment, Object value) throws DataSourceException;

    public Object decodeString(String value) throws DataSourceException
    {
        return value == null ? null : parse(value);
    }

    /**
     * Operands may be IDate, String or DataSegment in any mix; null sorts first.
     */
    public int compare(Object value1, Object value2) throws DataSourceException
    {
        try
        {
            if (value1 == null)
                return value2 == null ? 0 : -1;
            if (value2 == null)
                return 1;
            if (value1 instanceof DataSegment)
                return compareSegment((DataSegment)value1, value2);
            // With the segment on the right the comparison is made from its side and negated.
            if (value2 instanceof DataSegment)
                return -compare(value2, value1);
            return compareDates(toDate(value1), toDate(value2));
        }
        catch (DataSourceException e)
        {
            throw e;
        }
        catch (Throwable e)
        {
            throw DataSourceException.wrap(e, "compare", this);
        }
    }

    private IDate toDate(Object value) throws DataSourceException
    {
        return value instanceof String ? (IDate)decodeString((String)value) : (IDate)value;
    }
}
