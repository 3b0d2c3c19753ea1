/*
 * Keeps every row fetched from the underlying row set in a cache, so moving backward and returning
 * to rows already seen is served from that cache instead of fetching again. m_current is the
 * position in the cache, m_forward is the last direction of travel and m_theEndWasReached records
 * that the source has run out. Rows are handed out as BufferedRow views over the cache.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.ExecutionPlan;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class BufferedRowSet extends VirtualRowSet {
   private Array m_rows = new Array();
   /**
    * Starts at -1, before the first row; it may also equal the cache size after the end has been
    * passed, and then getCurrentRow returns null.
    */
   private int m_current;
   private boolean m_forward;
   private boolean m_theEndWasReached;

   public BufferedRowSet(DataSource source, ExecutionPlan plan) throws DataSourceException {
      super(source, plan);
      this.m_current = -1;
   }

   private void cacheRow(DataRow row) {
      if (row != null) {
         this.m_rows.add(row);
      }

   }

   /**
    * A non-empty cache is reused from row 0 without asking the source again; an empty source marks
    * the end, so getSize returns 0.
    */
   public DataRow first() throws DataSourceException {
      this.m_forward = true;
      if (this.m_rows.size() > 0) {
         this.m_current = 0;
      } else {
         DataRow row = super.first();
         if (row != null) {
            this.cacheRow(row);
            this.m_current = 0;
         } else {
            this.m_theEndWasReached = true;
         }
      }

      return this.getCurrentRow();
   }

   public DataRow getCurrentRow() throws DataSourceException {
      return this.m_current >= 0 && this.m_current < this.m_rows.size() ? new BufferedRow(this.m_source, this.m_rows, this.m_current, (ValueDataRow)this.m_rows.getElement(this.m_current)) : null;
   }

   /**
    * The total is known only once the source has run out; -1 means more rows may still come.
    */
   public int getSize() {
      return this.m_theEndWasReached ? this.m_rows.size() : -1;
   }

   public DataRow next() throws DataSourceException {
      DataRow currentRow = null;
      if (!this.m_forward) {
         // Changing direction returns the current row again
         this.m_forward = true;
         currentRow = this.getCurrentRow();
      } else {
         this.m_forward = true;
         // Inside the cache the position just moves forward by one.
         if (this.m_current < this.m_rows.size() - 1) {
            ++this.m_current;
            currentRow = this.getCurrentRow();
         } else if (this.m_current == this.m_rows.size() - 1) {
            // At the end of the cache, fetch the next row from the underlying row set
            DataRow row = super.next();
            if (row != null) {
               this.cacheRow(row);
            } else {
               this.m_theEndWasReached = true;
            }

            // The position advances even when the source returned nothing, so it lands one past
            // the cache and returns null; a further next matches neither branch and does not query
            // the source again.
            ++this.m_current;
            currentRow = this.getCurrentRow();
         }
      }

      return currentRow;
   }

   public DataRow previous() throws DataSourceException {
      DataRow currentRow = null;
      if (this.m_forward) {
         // Changing direction returns the current row again
         this.m_forward = false;
         currentRow = this.getCurrentRow();
      } else {
         this.m_forward = false;
         // The position stops at -1, so calling previous before the first row keeps returning
         // null.
         if (this.m_current >= 0) {
            --this.m_current;
         }

         currentRow = this.getCurrentRow();
      }

      return currentRow;
   }
}
