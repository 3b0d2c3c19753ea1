/*
 * Presents one cached row inside a shared array of rows as a data row. Every read, update and
 * delete is forwarded to the ValueDataRow held at the current position, so changes land on that
 * shared row object. setOffset moves the view to another position in the same array. Equality and
 * hashing use only the position. toString and printRow give a text dump of all attribute values,
 * marking updated ones.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

public class BufferedRow implements ClientDataRow {
   private DataSource m_source;
   private Array m_rows;
   private int m_index;
   private ValueDataRow m_row;

   /**
    * Callers pass the element of rows at index as row, so m_row and m_index agree; setOffset keeps
    * the two in step afterwards.
    */
   public BufferedRow(DataSource source, Array rows, int index, ValueDataRow row) {
      this.m_source = source;
      this.m_rows = rows;
      this.m_index = index;
      this.m_row = row;
   }

   /**
    * Each delegating method works on m_row directly, so an update made through one BufferedRow is
    * seen by any other view of the same cached row.
    */
   public DataObjectMetaData getObjectMetaData() throws DataSourceException {
      return this.m_row.getObjectMetaData();
   }

   public String getKeyString() throws DataSourceException {
      return this.m_row.getKeyString();
   }

   public boolean isNull(int index) throws DataSourceException {
      return this.m_row.isNull(index);
   }

   public boolean isNull(String name) throws DataSourceException {
      return this.m_row.isNull(name);
   }

   public String getString(int index) throws DataSourceException {
      return this.m_row.getString(index);
   }

   public String getString(String name) throws DataSourceException {
      return this.m_row.getString(name);
   }

   public void updateNull(int index) throws DataSourceException {
      this.m_row.updateNull(index);
   }

   public void updateNull(String name) throws DataSourceException {
      this.m_row.updateNull(name);
   }

   public void updateString(int index, String value) throws DataSourceException {
      this.m_row.updateString(index, value);
   }

   public void updateString(String name, String value) throws DataSourceException {
      this.m_row.updateString(name, value);
   }

   public boolean isUpdated(int index) throws DataSourceException {
      return this.m_row.isUpdated(index);
   }

   public boolean isUpdated(String name) throws DataSourceException {
      return this.m_row.isUpdated(name);
   }

   public boolean isUpdated() throws DataSourceException {
      return this.m_row.isUpdated();
   }

   public void applyUpdates() throws DataSourceException {
      this.m_row.applyUpdates();
   }

   public void cancelUpdates() throws DataSourceException {
      this.m_row.cancelUpdates();
   }

   public void delete() throws DataSourceException {
      this.m_row.delete();
   }

   public boolean isDeleted() throws DataSourceException {
      return this.m_row.isDeleted();
   }

   public Object getAttributeValue(DataAttribute attribute) throws DataSourceException {
      return this.m_row.getAttributeValue(attribute);
   }

   public int getOffset() {
      return this.m_index;
   }

   /**
    * Re-reads the row from the shared array so later calls work on the row at the new position;
    * the element is cast, so a non-ValueDataRow entry throws ClassCastException.
    */
   public void setOffset(int index) {
      Array rows = this.m_rows;
      this.m_index = index;
      this.m_row = (ValueDataRow)rows.getElement(index);
   }

   /**
    * The copy shares the row array and the row object, so updates through either copy affect the
    * same row.
    */
   public ClientDataRow copy() throws DataSourceException {
      return new BufferedRow(this.m_source, this.m_rows, this.m_index, this.m_row);
   }

   /**
    * Only positions are compared, not the source or the array, so views at the same index of
    * different row sets are equal; hashCode returns the same index to stay consistent.
    */
   public boolean equals(Object other) {
      return other instanceof BufferedRow && this.m_index == ((BufferedRow)other).m_index;
   }

   public int hashCode() {
      return this.m_index;
   }

   /**
    * Prints one line such as "p: 2.name=value", with "(*)" added when that attribute has pending
    * updates.
    */
   private void printAttribute(String prefix, int index) throws DataSourceException {
      Platform.print(prefix + ": " + index + "." + this.getObjectMetaData().getAttribute(index).getName() + "=");
      Platform.print(this.getString(index));
      if (this.isUpdated(index)) {
         Platform.println("(*)");
      } else {
         Platform.println();
      }

   }

   final void printRow(String prefix) throws DataSourceException {
      int attributeCount = this.getObjectMetaData().getAttributeCount();

      for(int i = 0; i < attributeCount; ++i) {
         this.printAttribute(prefix, i);
      }

   }

   /**
    * Joins the values with ':' and marks updated ones with "(*)"; a failure on one value is logged
    * and skipped, and a metadata failure yields an empty string.
    */
   public final String toString() {
      StringBuffer buffer = new StringBuffer();

      int attributeCount;
      try {
         attributeCount = this.getObjectMetaData().getAttributeCount();
      } catch (DataSourceException e) {
         DataSourceException.println(this.m_source.getWrapperLog(), "toString", this, e);
         attributeCount = 0;
      }

      for(int i = 0; i < attributeCount; ++i) {
         if (i > 0) {
            buffer.append(':');
         }

         try {
            buffer.append(this.getString(i));
            if (this.isUpdated(i)) {
               buffer.append("(*)");
            }
         } catch (DataSourceException e) {
            DataSourceException.println(this.m_source.getWrapperLog(), "toString", this, e);
         }
      }

      return buffer.toString();
   }
}
