package com.telrebex.common.core.bl.vdsc.datums;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Reads the datums of a record: the typed copies of attribute values kept beside the value
 * offsets so that records can be compared without decoding strings. The index is the datum's
 * index within its kind.
 */
public interface DatumReader
{
   int getIntegerDatum( int index ) throws DataSourceException;

   float getFloatDatum( int index ) throws DataSourceException;

   double getDoubleDatum( int index ) throws DataSourceException;

   long getLongDatum( int index ) throws DataSourceException;

   boolean getBooleanDatum( int index ) throws DataSourceException;
}
