/*
 * Abstract base for a typed view onto stored data. Each segment is a linked-list entry tied to the
 * DataManager that created it, and it is returned to that manager through release. Subclasses
 * supply the storage access: readData and writeData move data by an int argument, and one getter
 * plus a set of compare overloads is declared for each value type. The one String setter,
 * setString, reports an int result.
 */
package com.telrebex.common.core.bl.datamanager;

import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.IDouble;
import com.telrebex.common.toolkit.bl.IFloat;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.ILong;
import com.telrebex.common.toolkit.bl.LinkedListEntry;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public abstract class DataSegment
  extends LinkedListEntry
{
  /**
   * Equals PageStorageDataManager.getMaxDataLength, which is the largest value its two-byte length
   * prefix can hold: 0x7F * 256 + 0xFF = 32767.
   */
  public static final int MAX_DATA_LENGTH = 32767;
  /**
   * Owner that pools segments; release hands this segment back to it.
   */
  private DataManager m_manager;
  
  protected DataSegment(DataManager manager)
  {
    this.m_manager = manager;
  }
  
  /**
   * The segment is first unlinked from whatever list holds it, and then the manager is told. With
   * PageStorageDataManager, that moves it from the allocated list to the released list for reuse
   * by allocateDataSegment. The segment should not be used after this call.
   */
  public final void release()
    throws DataSourceException
  {
    removeEntry();
    this.m_manager.releaseDataSegment(this);
  }
  
  /**
   * Called on pooled segments, whose previous contents would otherwise carry over into their next
   * use.
   */
  public abstract void reset();
  
  public abstract int size();
  
  /**
   * readData, writeData and compareData each take an int argument; writeData and compareData
   * return an int result to the caller.
   */
  public abstract void readData(int paramInt)
    throws DataSourceException;
  
  public abstract int writeData(int paramInt)
    throws DataSourceException;
  
  public abstract int compareData(int paramInt)
    throws DataSourceException;
  
  /**
   * Each value type follows the same pattern: a getter for the segment's value and compare
   * overloads against a wrapper value, another DataSegment or a String, each returning an int.
   */
  public abstract IBoolean getBoolean()
    throws DataSourceException;
  
  public abstract int compareBooleans(IBoolean paramIBoolean)
    throws DataSourceException;
  
  public abstract int compareBooleans(DataSegment paramDataSegment)
    throws DataSourceException;
  
  public abstract int compareBooleans(String paramString)
    throws DataSourceException;
  
  public abstract byte[] getBytes()
    throws DataSourceException;
  
  public abstract int compareBytes(DataSegment paramDataSegment)
    throws DataSourceException;
  
  public abstract int compareBytes(String paramString)
    throws DataSourceException;
  
  public abstract int compareBytes(byte[] paramArrayOfByte)
    throws DataSourceException;
  
  public abstract IInteger getInteger()
    throws DataSourceException;
  
  public abstract int compareIntegers(IInteger paramIInteger)
    throws DataSourceException;
  
  public abstract int compareIntegers(DataSegment paramDataSegment)
    throws DataSourceException;
  
  public abstract int compareIntegers(String paramString)
    throws DataSourceException;
  
  /**
   * Timestamp, date and time getters and comparisons take an extra boolean that every overload of
   * the group passes through in the same position.
   */
  public abstract IDate getTimestamp(boolean paramBoolean)
    throws DataSourceException;
  
  public abstract int compareTimestamps(IDate paramIDate, boolean paramBoolean)
    throws DataSourceException;
  
  public abstract int compareTimestamps(DataSegment paramDataSegment, boolean paramBoolean)
    throws DataSourceException;
  
  public abstract int compareTimestamps(String paramString, boolean paramBoolean)
    throws DataSourceException;
  
  public abstract IDate getDate(boolean paramBoolean)
    throws DataSourceException;
  
  public abstract int compareDates(IDate paramIDate, boolean paramBoolean)
    throws DataSourceException;
  
  public abstract int compareDates(DataSegment paramDataSegment, boolean paramBoolean)
    throws DataSourceException;
  
  public abstract int compareDates(String paramString, boolean paramBoolean)
    throws DataSourceException;
  
  public abstract IDate getTime(boolean paramBoolean)
    throws DataSourceException;
  
  public abstract int compareTimes(IDate paramIDate, boolean paramBoolean)
    throws DataSourceException;
  
  public abstract int compareTimes(DataSegment paramDataSegment, boolean paramBoolean)
    throws DataSourceException;
  
  public abstract int compareTimes(String paramString, boolean paramBoolean)
    throws DataSourceException;
  
  public abstract IFloat getFloat()
    throws DataSourceException;
  
  public abstract int compareFloats(IFloat paramIFloat)
    throws DataSourceException;
  
  public abstract int compareFloats(DataSegment paramDataSegment)
    throws DataSourceException;
  
  public abstract int compareFloats(String paramString)
    throws DataSourceException;
  
  public abstract ILong getLong()
    throws DataSourceException;
  
  public abstract int compareLongs(ILong paramILong)
    throws DataSourceException;
  
  public abstract int compareLongs(DataSegment paramDataSegment)
    throws DataSourceException;
  
  public abstract int compareLongs(String paramString)
    throws DataSourceException;
  
  public abstract IDouble getDouble()
    throws DataSourceException;
  
  public abstract int compareDoubles(IDouble paramIDouble)
    throws DataSourceException;
  
  public abstract int compareDoubles(DataSegment paramDataSegment)
    throws DataSourceException;
  
  public abstract int compareDoubles(String paramString)
    throws DataSourceException;
  
  /**
   * The only setter declared here; it takes a String and a boolean and returns an int.
   */
  public abstract int setString(String paramString, boolean paramBoolean)
    throws DataSourceException;
  
  public abstract String getString()
    throws DataSourceException;
  
  public abstract int compareStrings(DataSegment paramDataSegment)
    throws DataSourceException;
  
  public abstract int compareStrings(String paramString)
    throws DataSourceException;
}
