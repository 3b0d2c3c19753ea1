package com.telrebex.common.core.bl.vdsc.datums;

import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.IDouble;
import com.telrebex.common.toolkit.bl.IFloat;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.ILong;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A kind of fixed-length typed value stored in object records beside the value offsets: boolean
 * (1 byte), integer and float (4), long, double and date (8; a date is its time in milliseconds).
 * A null value is stored as zero (false). The instances are compared by identity.
 */
public abstract class Datum
{
   public static final Datum BOOLEAN = new Datum( "BOOLEAN", 1 )
   {
      public void encode( DatumWriter writer, Object value, int index ) throws DataSourceException
      {
         writer.setDatum( index, value != null && ( ( IBoolean ) value ).booleanValue() );
      }

      public int compare( DatumReader record1, DatumReader record2, int index ) throws DataSourceException
      {
         boolean b1 = record1.getBooleanDatum( index );
         boolean b2 = record2.getBooleanDatum( index );
         // false sorts before true
         return b1 == b2 ? 0 : ( b1 ? 1 : -1 );
      }
   };

   public static final Datum INTEGER = new Datum( "INTEGER", 4 )
   {
      public void encode( DatumWriter writer, Object value, int index ) throws DataSourceException
      {
         writer.setDatum( index, value == null ? 0 : ( ( IInteger ) value ).intValue() );
      }

      public int compare( DatumReader record1, DatumReader record2, int index ) throws DataSourceException
      {
         int i1 = record1.getIntegerDatum( index );
         int i2 = record2.getIntegerDatum( index );
         return i1 < i2 ? -1 : ( i1 == i2 ? 0 : 1 );
      }
   };

   public static final Datum FLOAT = new Datum( "FLOAT", 4 )
   {
      public void encode( DatumWriter writer, Object value, int index ) throws DataSourceException
      {
         writer.setDatum( index, value == null ? 0f : ( ( IFloat ) value ).floatValue() );
      }

      public int compare( DatumReader record1, DatumReader record2, int index ) throws DataSourceException
      {
         return Float.compare( record1.getFloatDatum( index ), record2.getFloatDatum( index ) );
      }
   };

   public static final Datum LONG = new Datum( "LONG", 8 )
   {
      public void encode( DatumWriter writer, Object value, int index ) throws DataSourceException
      {
         writer.setDatum( index, value == null ? 0L : ( ( ILong ) value ).longValue() );
      }

      public int compare( DatumReader record1, DatumReader record2, int index ) throws DataSourceException
      {
         return compareLongs( record1.getLongDatum( index ), record2.getLongDatum( index ) );
      }
   };

   public static final Datum DOUBLE = new Datum( "DOUBLE", 8 )
   {
      public void encode( DatumWriter writer, Object value, int index ) throws DataSourceException
      {
         writer.setDatum( index, value == null ? 0d : ( ( IDouble ) value ).doubleValue() );
      }

      public int compare( DatumReader record1, DatumReader record2, int index ) throws DataSourceException
      {
         return Double.compare( record1.getDoubleDatum( index ), record2.getDoubleDatum( index ) );
      }
   };

   /**
    * Dates, times and timestamps, kept as their time in milliseconds in the long datums.
    */
   public static final Datum DATE = new Datum( "DATE", 8 )
   {
      public void encode( DatumWriter writer, Object value, int index ) throws DataSourceException
      {
         writer.setDatum( index, value == null ? 0L : ( ( IDate ) value ).getTime() );
      }

      public int compare( DatumReader record1, DatumReader record2, int index ) throws DataSourceException
      {
         return compareLongs( record1.getLongDatum( index ), record2.getLongDatum( index ) );
      }
   };

   private final String m_name;
   private final int m_length;

   private Datum( String name, int length )
   {
      m_name = name;
      m_length = length;
   }

   private static int compareLongs( long l1, long l2 )
   {
      return l1 < l2 ? -1 : ( l1 == l2 ? 0 : 1 );
   }

   /**
    * The number of bytes the datum takes in a record.
    */
   public final int getDatumLength()
   {
      return m_length;
   }

   /**
    * Writes the decoded value (null, or the type's value object) as datum index.
    */
   public abstract void encode( DatumWriter writer, Object value, int index ) throws DataSourceException;

   /**
    * Compares datum index of two records: negative when record1's value sorts first.
    */
   public abstract int compare( DatumReader record1, DatumReader record2, int index ) throws DataSourceException;

   public final String toString()
   {
      return m_name;
   }
}
