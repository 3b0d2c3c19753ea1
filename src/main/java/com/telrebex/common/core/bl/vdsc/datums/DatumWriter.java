package com.telrebex.common.core.bl.vdsc.datums;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Writes the datums of a record; the index is the datum's index within its kind. Dates are
 * written as longs.
 */
public interface DatumWriter
{
   void setDatum( int index, int value ) throws DataSourceException;

   void setDatum( int index, float value ) throws DataSourceException;

   void setDatum( int index, double value ) throws DataSourceException;

   void setDatum( int index, boolean value ) throws DataSourceException;

   void setDatum( int index, long value ) throws DataSourceException;
}
