package com.telrebex.common.core.bl.vdsc.types;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.vdsc.datums.Datum;
import com.telrebex.common.core.bl.vdsc.objectstore.ObjectRecordReference;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vdsc.VDSCType;

/**
 * An abstract VDSCType implementation.
 */
public abstract class AbstractVDSCType implements VDSCType
{
    /**
     * See VDSCType.decodeDataSegment()
     */
    public abstract Object decodeDataSegment( DataSegment value ) throws DataSourceException;

    /**
     * See the VDSCType API
     */
    public abstract int compare( Object value1, Object value2 ) throws DataSourceException;

    /**
     * No default datum
     */
    public Datum getDatum()
    {
        // Types without a datum always fall back to value comparison in the final compare() below.
        return null;
    }

    /**
     * Provides a more efficient comparison avoiding the extraction of data (from an object store) if a
     * datum is available.
     */
    public final int compare( ObjectRecordReference record1, ObjectRecordReference record2, int fieldNumber, Object value1, Object value2 ) throws DataSourceException
    {
        // The datum path is taken only when both records are present, the field number is
        // non-negative and the subclass supplies a datum; in every other case the already decoded
        // values are compared instead.
        Datum datum= getDatum();
        return ( fieldNumber < 0 || record1 == null || record2 == null || datum == null ) ? compare( value1, value2 ) : datum.compare( record1, record2, fieldNumber );
    }

    /**
     * Return the String reprensentation of the data type.
     */
    public final String toString()
    {
        // The type name doubles as the string form; being final, subclasses change it only through
        // getName().
        return getName();
    }
}
