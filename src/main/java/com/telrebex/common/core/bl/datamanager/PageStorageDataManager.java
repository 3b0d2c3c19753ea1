/*
 * Manages page-addressed storage as a heap. A header at address 0 holds version numbers and four
 * long values, followed by a free-page bitmap and a table of root ints. One constructor formats
 * new storage and commits it; the other opens existing storage, checks the major, minor and micro
 * versions and loads the cached state. Allocation reserves runs of pages in the bitmap and returns
 * byte addresses, while the typed get and set methods pass straight through to the PageStorage.
 * Bitmap and root changes wait in memory for commit, but the four longs are written as soon as
 * they change.
 */
package com.telrebex.common.core.bl.datamanager;

import com.telrebex.common.core.bl.datastorage.DataStorage;
import com.telrebex.common.core.bl.datastorage.DataStorageInputStream;
import com.telrebex.common.core.bl.pagestorage.PageStorage;
import com.telrebex.common.core.bl.pagestorage.PageStorageHeader;
import com.telrebex.common.core.platform.CorePlatformRegistry;
import com.telrebex.common.toolkit.bl.IBitSet;
import com.telrebex.common.toolkit.bl.LinkedList;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

public final class PageStorageDataManager
  extends PageStorageHeader
  implements DataManager
{
  /**
   * Written into new headers and required to match when existing storage is opened.
   */
  private static long CURRENT_MAJOR = 4L;
  public static final boolean DEBUG = false;
  private final PageStorage m_storage;
  /**
   * Page at which the next allocation search starts; -1 means unknown, so allocate rescans from
   * page 0.
   */
  private int m_freePage = -1;
  /**
   * One bit per page, where a set bit means the page is free and a cleared bit means it is
   * allocated.
   */
  private IBitSet m_bitmap;
  /**
   * Byte offset just past the header and its four longs; the bitmap is written at this address.
   */
  private int m_headerSize;
  /**
   * Dirty flags let commit skip writing the bitmap or the roots when nothing changed.
   */
  private boolean m_isBitmapModified;
  /**
   * Root ints, sized to fill m_rootPages pages of 4-byte ints.
   */
  private int[] m_roots;
  private boolean m_areRootsModified;
  /**
   * Byte offsets of the four header longs, computed by initialize.
   */
  private int m_lsdOffset;
  private int m_validationTimeOffset;
  private int m_timeOffset;
  private int m_leaseExpirationTimeOffset;
  /**
   * Cached copies of the four header longs; the setters write through to storage on change.
   */
  private long m_lsd;
  private long m_validationTime;
  private long m_time;
  private long m_leaseExpirationTime;
  /**
   * Segment pool: allocateDataSegment moves segments into the first list and releaseDataSegment
   * moves them into the second.
   */
  private LinkedList m_allocatedDataSegments = new LinkedList();
  private LinkedList m_releasedDataSegments = new LinkedList();
  
  public PageStorageDataManager(PageStorage storage, int rootPages, long minor, long micro)
    throws DataSourceException
  {
    super(rootPages, CURRENT_MAJOR, minor, micro);
    this.m_storage = storage;
    try
    {
      // initialize must run first because it creates the bitmap and root array and computes
      // m_headerSize, which initializeBitmap uses.
      initialize();
      initializeBitmap();
      initializeRoots();
      
      DataWriter writer = this.m_storage.getWriter(0);
      try
      {
        writeExternalizable(writer);
      }
      finally
      {
        writer.close();
      }
      // Commit persists the fresh bitmap and roots, so the new storage opens cleanly later.
      commit();
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public PageStorageDataManager(DataStorage storage, long minor, long micro)
    throws DataSourceException
  {
    try
    {
      storage.open();
      
      // The header is read straight from the DataStorage, before the PageStorage wrapper exists,
      // so the versions can be checked first.
      DataStorageInputStream stream = new DataStorageInputStream(storage, 0);
      try
      {
        readExternalizable(stream);
      }
      finally
      {
        stream.close();
      }
      try
      {
        // The exception codes 0, 1 and 2 mark a major, minor or micro mismatch; every part must
        // match exactly.
        if (CURRENT_MAJOR != getMajorVersion()) {
          throw new VersionMismatchException(0);
        }
        if (minor != getMinorVersion()) {
          throw new VersionMismatchException(1);
        }
        if (micro != getMicroVersion()) {
          throw new VersionMismatchException(2);
        }
      }
      catch (VersionMismatchException ex)
      {
        // Closes the already opened storage before rethrowing, so a version mismatch does not
        // leave it open.
        storage.close();
        throw ex;
      }
      this.m_storage = CorePlatformRegistry.getPlatform().getPageStorage(storage);
      initialize();
      load();
    }
    catch (IOException ex)
    {
      try
      {
        // A failure while closing is ignored so that the original IOException is the one reported.
        storage.close();
      }
      catch (IOException closeEx)
      {
      }
      throw new DataSourceException(ex);
    }
  }
  
  private void initialize()
    throws IOException
  {
    // Layout after the externalized header is four 8-byte longs. For example, with a header size
    // of 40 the offsets are 40, 48, 56 and 64, and m_headerSize is 72.
    this.m_lsdOffset = getExternalizableSize();
    this.m_validationTimeOffset = (this.m_lsdOffset + 8);
    this.m_timeOffset = (this.m_validationTimeOffset + 8);
    this.m_leaseExpirationTimeOffset = (this.m_timeOffset + 8);
    this.m_headerSize = (this.m_leaseExpirationTimeOffset + 8);
    this.m_bitmap = Platform.createBitSet(PAGE_COUNT);
    // PAGE_SIZE >> 2 is the number of 4-byte ints per page, times the number of root pages.
    this.m_roots = new int[this.m_rootPages * (PAGE_SIZE >> 2)];
  }
  
  private void load()
    throws IOException, DataSourceException
  {
    loadBitmap();
    // The search hint is dropped because the reloaded bitmap may differ from the one the hint was
    // taken from.
    this.m_freePage = -1;
    loadRoots();
    this.m_lsd = getLong(this.m_lsdOffset);
    this.m_validationTime = getLong(this.m_validationTimeOffset);
    this.m_time = getLong(this.m_timeOffset);
    this.m_leaseExpirationTime = getLong(this.m_leaseExpirationTimeOffset);
  }
  
  public synchronized void reload()
    throws DataSourceException
  {
    // Locks this object, then the storage, which is the same order used by commit through
    // saveBitmap and saveRoots.
    synchronized (this.m_storage)
    {
      try
      {
        // The cache is cleared so the header and bitmap are reread from the medium rather than
        // served from cached pages.
        this.m_storage.clearCache();
        // The versions in memory are kept so the reread header can be checked against them; any
        // change causes a VersionMismatchException and load is skipped.
        long major = getMajorVersion();
        long minor = getMinorVersion();
        long micro = getMicroVersion();
        DataReader reader = this.m_storage.getReader(0);
        try
        {
          readExternalizable(reader);
        }
        finally
        {
          reader.close();
        }
        if (major != getMajorVersion()) {
          throw new VersionMismatchException(0);
        }
        if (minor != getMinorVersion()) {
          throw new VersionMismatchException(1);
        }
        if (micro != getMicroVersion()) {
          throw new VersionMismatchException(2);
        }
        load();
      }
      catch (IOException ex)
      {
        throw new DataSourceException(ex);
      }
    }
  }
  
  /**
   * Throws when the condition is false and returns quietly when it is true.
   */
  public static void checkIf(boolean condition)
    throws DataSourceException
  {
    if (condition) {
      return;
    }
    throw new DataSourceException("Internal Check Failed!");
  }
  
  private void checkIfPageValid(int page)
    throws DataSourceException
  {
    if ((page < 0) || (page >= PAGE_COUNT)) {
      throw new DataSourceException("Invalid Page!");
    }
  }
  
  private void checkIfPageValidAndAllocated(int page)
    throws DataSourceException
  {
    checkIfPageValid(page);
    // a set bit marks a free page
    if (this.m_bitmap.getItem(page)) {
      throw new DataSourceException("Page was not allocated!");
    }
  }
  
  /**
   * Writes nothing unless the bitmap changed. The dirty flag is cleared only after
   * writeExternalizable succeeds, so a failed write is retried on the next commit.
   */
  void saveBitmap()
    throws IOException
  {
    if (this.m_isBitmapModified) {
      synchronized (this.m_storage)
      {
        DataWriter dw = this.m_storage.getWriter(this.m_headerSize);
        try
        {
          this.m_bitmap.writeExternalizable(dw);
          this.m_isBitmapModified = false;
        }
        finally
        {
          dw.close();
        }
      }
    }
  }
  
  void loadBitmap()
    throws IOException
  {
    synchronized (this.m_storage)
    {
      DataReader dr = this.m_storage.getReader(this.m_headerSize);
      try
      {
        this.m_bitmap.readExternalizable(dr);
      }
      finally
      {
        dr.close();
      }
    }
  }
  
  void initializeBitmap()
  {
    this.m_bitmap.setItems(0, PAGE_COUNT);
    // Marks the pages covering the header as allocated, so allocate can never hand them out.
    this.m_bitmap.clearItems(0, headerPages(this.m_headerSize));
    this.m_isBitmapModified = true;
  }
  
  void saveRoots()
    throws IOException
  {
    if (this.m_areRootsModified) {
      synchronized (this.m_storage)
      {
        DataWriter dw = this.m_storage.getWriter(rootPageAddress(this.m_headerSize));
        try
        {
          int l = this.m_roots.length;
          for (int i = 0; i < l; i++) {
            dw.writeInt(this.m_roots[i]);
          }
          this.m_areRootsModified = false;
        }
        finally
        {
          dw.close();
        }
      }
    }
  }
  
  void loadRoots()
    throws IOException
  {
    synchronized (this.m_storage)
    {
      DataReader dr = this.m_storage.getReader(rootPageAddress(this.m_headerSize));
      try
      {
        int l = this.m_roots.length;
        for (int i = 0; i < l; i++) {
          this.m_roots[i] = dr.readInt();
        }
      }
      finally
      {
        dr.close();
      }
    }
  }
  
  void initializeRoots()
  {
    int l = this.m_roots.length;
    for (int i = 0; i < l; i++) {
      this.m_roots[i] = -1;
    }
    this.m_areRootsModified = true;
  }
  
  /**
   * First-fit search for a run of free pages. It starts at the hint, or at the first free page
   * when the hint is -1. p0 is always a free page from nextSetItem, so only pages p0+1 onward are
   * checked; at the first allocated page p0+i the search jumps to the next free page after it.
   * Example: 3 pages needed, pages 5, 6, 8, 9 and 10 free; p0=5 fails at page 7, jumps to 8, finds
   * 9 and 10 free, and returns 8 << 12 = 32768.
   */
  private int allocate(int len)
    throws DataSourceException
  {
    if (this.m_freePage == -1) {
      this.m_freePage = this.m_bitmap.nextSetItem(0);
    }
    int p0 = this.m_freePage;
    int pages = pages(len);
    boolean found = false;
    // A negative p0 ends the search, as does a run that would pass PAGE_COUNT.
    while ((p0 >= 0) && (p0 + pages <= PAGE_COUNT) && (!found))
    {
      found = true;
      for (int i = 1; i < pages; i++)
      {
        found = this.m_bitmap.getItem(p0 + i);
        if (!found)
        {
          p0 = (p0 + i + 1 < PAGE_COUNT) ? this.m_bitmap.nextSetItem(p0 + i + 1) : -1;
          break;
        }
      }
    }
    if (!found) {
      throw new DataSourceException("Not Enough Free Pages!");
    }
    // When the hint page itself is taken, the hint is reset so the next call rescans from page 0.
    if (this.m_freePage == p0) {
      this.m_freePage = -1;
    }
    this.m_bitmap.clearItems(p0, p0 + pages);
    this.m_isBitmapModified = true;
    // Byte address of the run; addresses are page number shifted by 12, as release expects.
    return p0 << 12;
  }
  
  /**
   * Frees the pages covering addr to addr+len. The hint moves down to p0 only when a hint is set
   * and lies above p0; an unset hint stays -1 because the next search scans from page 0 anyway.
   */
  public synchronized void release(int addr, int len)
    throws DataSourceException
  {
    int p0 = addr >> 12;
    int pages = pages(len);
    if ((this.m_freePage != -1) && (this.m_freePage > p0)) {
      this.m_freePage = p0;
    }
    this.m_bitmap.setItems(p0, p0 + pages);
    this.m_isBitmapModified = true;
  }
  
  /**
   * Decodes the one- or two-byte length prefix at addr. With the high bit clear, the byte itself
   * is the length (0 to 127). With it set, the low 7 bits form the high byte of a 15-bit length:
   * bytes 0x81 0x02 give 1 * 256 + 2 = 258.
   */
  public int getDataLength(int addr)
    throws DataSourceException
  {
    synchronized (this.m_storage)
    {
      try
      {
        DataReader dr = this.m_storage.getReader(addr);
        try
        {
          int b0 = dr.read();
          int rc = 0;
          if ((b0 & 0x80) != 0) {
            rc = (b0 & 0x7F) * 256 + dr.read();
          } else {
            rc = b0;
          }
          return rc;
        }
        finally
        {
          dr.close();
        }
      }
      catch (IOException ex)
      {
        throw new DataSourceException(ex);
      }
    }
  }
  
  /**
   * Largest length the two-byte prefix can express, 0x7F * 256 + 0xFF.
   */
  public int getMaxDataLength()
  {
    return 32767;
  }
  
  public synchronized void close()
    throws DataSourceException
  {
    try
    {
      this.m_storage.close();
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  /**
   * Pools the segment instead of discarding it; it is called from DataSegment.release after the
   * segment has unlinked itself.
   */
  public synchronized void releaseDataSegment(DataSegment ds)
    throws DataSourceException
  {
    this.m_allocatedDataSegments.remove(ds);
    this.m_releasedDataSegments.addLast(ds);
  }
  
  /**
   * The typed accessors below forward to the PageStorage under this object's lock and convert
   * IOException into DataSourceException.
   */
  public synchronized boolean getBoolean(int index)
    throws DataSourceException
  {
    try
    {
      return this.m_storage.getBoolean(index);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized void setBoolean(int index, boolean value)
    throws DataSourceException
  {
    try
    {
      this.m_storage.setBoolean(index, value);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized byte getByte(int index)
    throws DataSourceException
  {
    try
    {
      return this.m_storage.getByte(index);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized void setByte(int index, byte value)
    throws DataSourceException
  {
    try
    {
      this.m_storage.setByte(index, value);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized void getBytes(int index, byte[] values)
    throws DataSourceException
  {
    try
    {
      this.m_storage.getBytes(index, values);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized void setBytes(int index, byte[] values)
    throws DataSourceException
  {
    try
    {
      this.m_storage.setBytes(index, values);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized int getInt(int index)
    throws DataSourceException
  {
    try
    {
      return this.m_storage.getInt(index);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized void setInt(int index, int value)
    throws DataSourceException
  {
    try
    {
      this.m_storage.setInt(index, value);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized float getFloat(int index)
    throws DataSourceException
  {
    try
    {
      return this.m_storage.getFloat(index);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized void setFloat(int index, float value)
    throws DataSourceException
  {
    try
    {
      this.m_storage.setFloat(index, value);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized long getLong(int index)
    throws DataSourceException
  {
    try
    {
      return this.m_storage.getLong(index);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized void setLong(int index, long value)
    throws DataSourceException
  {
    try
    {
      this.m_storage.setLong(index, value);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized double getDouble(int index)
    throws DataSourceException
  {
    try
    {
      return this.m_storage.getDouble(index);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized void setDouble(int index, double value)
    throws DataSourceException
  {
    try
    {
      this.m_storage.setDouble(index, value);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized void clear(int index, int len)
    throws DataSourceException
  {
    try
    {
      this.m_storage.clear(index, len);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public synchronized void copy(int srcIndex, int dstIndex, int len)
    throws DataSourceException
  {
    try
    {
      this.m_storage.copy(srcIndex, dstIndex, len);
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  /**
   * When clear is true, the len bytes at the returned address are passed to the storage's clear
   * before the address is returned.
   */
  public synchronized int allocate(int len, boolean clear)
    throws DataSourceException
  {
    try
    {
      int index = allocate(len);
      if (clear) {
        this.m_storage.clear(index, len);
      }
      return index;
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  public int getRootCount()
    throws DataSourceException
  {
    return this.m_roots.length;
  }
  
  /**
   * An index outside 0 to getRootCount()-1 throws ArrayIndexOutOfBoundsException rather than
   * DataSourceException.
   */
  public synchronized int getRoot(int index)
    throws DataSourceException
  {
    return this.m_roots[index];
  }
  
  /**
   * Only the in-memory array and its dirty flag change here; the value reaches storage at the next
   * commit.
   */
  public synchronized void setRoot(int index, int value)
    throws DataSourceException
  {
    this.m_roots[index] = value;
    this.m_areRootsModified = true;
  }
  
  public synchronized long getLSD()
    throws DataSourceException
  {
    return this.m_lsd;
  }
  
  /**
   * Writes only when the value changes. The cache is updated first, and then the long is written
   * at its header offset without waiting for commit. The other three setters follow the same
   * pattern.
   */
  public synchronized void setLSD(long lsd)
    throws DataSourceException
  {
    if (this.m_lsd != lsd)
    {
      int offset = this.m_lsdOffset;
      this.m_lsd = lsd;
      setLong(offset, lsd);
    }
  }
  
  public synchronized long getValidationTime()
    throws DataSourceException
  {
    return this.m_validationTime;
  }
  
  public synchronized void setValidationTime(long validationTime)
    throws DataSourceException
  {
    if (this.m_validationTime != validationTime)
    {
      int offset = this.m_validationTimeOffset;
      this.m_validationTime = validationTime;
      setLong(offset, validationTime);
    }
  }
  
  public synchronized long getTime()
    throws DataSourceException
  {
    return this.m_time;
  }
  
  public synchronized void setTime(long time)
    throws DataSourceException
  {
    if (this.m_time != time)
    {
      int offset = this.m_timeOffset;
      this.m_time = time;
      setLong(offset, time);
    }
  }
  
  public synchronized long getLeaseExpirationTime()
    throws DataSourceException
  {
    return this.m_leaseExpirationTime;
  }
  
  public synchronized void setLeaseExpirationTime(long leaseExpirationTime)
    throws DataSourceException
  {
    if (this.m_leaseExpirationTime != leaseExpirationTime)
    {
      int offset = this.m_leaseExpirationTimeOffset;
      this.m_leaseExpirationTime = leaseExpirationTime;
      setLong(offset, leaseExpirationTime);
    }
  }
  
  public long getMajorVersion()
  {
    return this.m_major;
  }
  
  public long getMinorVersion()
  {
    return this.m_minor;
  }
  
  public long getMicroVersion()
  {
    return this.m_micro;
  }
  
  public int getPageSize()
  {
    return PAGE_SIZE;
  }
  
  public int getPageCount()
  {
    return PAGE_COUNT;
  }
  
  /**
   * Reads the bitmap without a range check; true means the page is free.
   */
  public synchronized boolean isPageFree(int page)
  {
    return this.m_bitmap.getItem(page);
  }
  
  /**
   * The bitmap and the roots are written before the storage commit so that the commit includes
   * them.
   */
  public synchronized void commit()
    throws DataSourceException
  {
    try
    {
      saveBitmap();
      saveRoots();
      this.m_storage.commit();
    }
    catch (IOException ex)
    {
      throw new DataSourceException(ex);
    }
  }
  
  /**
   * Reuses the first released segment when one exists, otherwise asks the platform for a new one.
   * Either way the segment is tracked as allocated until it is released.
   */
  public synchronized DataSegment allocateDataSegment()
    throws DataSourceException
  {
    DataSegment ds = (DataSegment)this.m_releasedDataSegments.first();
    if (ds != null) {
      this.m_releasedDataSegments.remove(ds);
    } else {
      ds = CorePlatformRegistry.getPlatform().createDataSegment(this);
    }
    this.m_allocatedDataSegments.addLast(ds);
    return ds;
  }
  
  public PageStorage getPageStorage()
  {
    return this.m_storage;
  }
}
