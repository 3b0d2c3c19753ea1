package com.telrebex.client.core.bl.repository;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

/**
 * Data entry that is referenced from a repository entry in the entries in {@link DataEntries}.
 */
final class DataEntry{

  /**
   * Byte offsets of the fields within a record, relative to m_entry; they are assigned in the
   * static block.
   */
  private static final int PARENT;
  private static final int NEXT;
  private static final int OFFSET;
  private static final int CHECKSUM;
  private static final int SIZE;
  private final DataRepositoryEntries m_repositoryEntries;
  private final DataEntries m_entries;

  private int m_entry;
  
  /**
   * Creates a new DataEntry object.
   * 
   * @param entries the repository entries
   * @param entry the entry
   */
  DataEntry(DataRepositoryEntries entries, int entry) {
    m_repositoryEntries = entries;
    m_entries = m_repositoryEntries.getDataEntries();
    m_entry = entry;
  }

  /**
   * Creates a new DataEntry object.
   * 
   * @param entry the base repository entry
   * 
   * @throws RepositoryException if a repository error occurs
   */
  DataEntry(DataRepositoryEntry entry)
  throws RepositoryException {
    // The new record is allocated, given its parent, and appended to the parent's chain before
    // commit. This makes it reachable from the parent when the commit happens.
    m_repositoryEntries = (DataRepositoryEntries)entry.getEntries();
    m_entries = m_repositoryEntries.getDataEntries();
    m_entry = m_entries.addEntry();
    _setParent(entry.getEntry());
    entry.addEntry(this);
    m_repositoryEntries.commit();
  }
 
  /**
   * Gets the entry location.
   * 
   * @return  the entry location
   */
  int getEntry() {
    return m_entry;
  }

  /**
   * Sets the entry location.
   * 
   * @param entry the new entry location
   */
  void setEntry(int entry) {
    m_entry = entry;
  }

  /**
   * Removes the entry from the repository.
   * 
   * @throws RepositoryException if a repository error occurs
   */
  void remove()
  throws RepositoryException {
    try{
      // Frees only this record; callers must first read or relink any entry that follows it.
      m_entries.remove(m_entry);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }
  
  /**
   * Gets the parent's entry position.
   * 
   * @return the parent's entry position
   * 
   * @throws RepositoryException if a repository error occurs
   */
  int _getParent()
  throws RepositoryException{
    try{
      return m_entries.getInt(m_entry + PARENT);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }
  
  /**
   * Sets the parent's entry position.
   * 
   * @param parent the new parent position
   * 
   * @throws RepositoryException if a repository error occurs
   */
  void _setParent(int parent)
  throws RepositoryException{
    try{
      m_entries.setInt(m_entry + PARENT, parent);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }

  /**
   * Gets the next entries location.
   * 
   * @return the next entries location
   * 
   * @throws RepositoryException if a repository error occurs
   */
  private int _getNext()
  throws RepositoryException{
    try{
      return m_entries.getInt(m_entry + NEXT);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }
  
  /**
   * Sets the next entries location.
   * 
   * @param next the next position
   * 
   * @throws RepositoryException if a repository error occurs
   */
  private void _setNext(int next)
  throws RepositoryException{
    try{
      m_entries.setInt(m_entry + NEXT, next);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }
  
  /**
   * Gets the next entry.
   * 
   * @return the next entry
   * 
   * @throws RepositoryException if a repository error occurs
   */
  DataEntry getNext()
  throws RepositoryException{
    int i = _getNext();
    // A stored link of 0 marks the end of the chain.
    return (i == 0) ? null : new DataEntry(m_repositoryEntries, i);
  }
  
  /**
   * Sets the next entry.
   * 
   * @param next the next entry
   * 
   * @throws RepositoryException if a repository error occurs
   */
  void setNext(DataEntry next)
  throws RepositoryException{
    // next must not be null; only its record position is stored.
    _setNext(next.m_entry);
  }
  
  /**
   * Gets the offset in the repository.
   * 
   * @return the offset
   * 
   * @throws RepositoryException if a repository error occurs
   */
  long getOffset()
  throws RepositoryException{
    try{
      return m_entries.getLong(m_entry + OFFSET);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }
  
  /**
   * Sets the offset in the repository.
   * 
   * @param offset the new offset
   * 
   * @throws RepositoryException if a repository error occurs
   */
  void setOffset(long offset)
  throws RepositoryException{
    try{
      m_entries.setLong(m_entry + OFFSET, offset);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }
  
  /**
   * Gets the data checksum.
   * 
   * @return the checksum
   * 
   * @throws RepositoryException if a repository error occurs
   */
  long getChecksum()
  throws RepositoryException{
    try{
      return m_entries.getLong(m_entry + CHECKSUM);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }
  
  /**
   * Sets the data checksum.
   * 
   * @param crc the new chacksum
   * 
   * @throws RepositoryException if a repository error occurs
   */
  void setChecksum(long crc)
  throws RepositoryException{
    try{
      m_entries.setLong(m_entry + CHECKSUM, crc);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }
  
  /**
   * Gets the data size.
   * 
   * @return the size
   * 
   * @throws RepositoryException if an error occurs
   */
  int getSize()
  throws RepositoryException{
    try{
      return m_entries.getInt(m_entry + SIZE);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }

  /**
   * Sets the data size.
   * 
   * @param size the new size
   * 
   * @throws RepositoryException if a repository error occurs
   */
  void setSize(int size)
  throws RepositoryException{
    try{
      m_entries.setInt(m_entry + SIZE, size);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }

  /**
   * Sets the data, limiting it to the size.
   * 
   * @param data the data
   * @param size the data size
   * 
   * @throws RepositoryException if a repository error occurs
   */
  void setData(byte[] data, int size)
  throws RepositoryException{
    if (data == null){
      throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Invalid data");
    }
    // Throws only when both size and the array length exceed the block size.
    if (size > m_entries.getDataSize() && data.length > m_entries.getDataSize()){
      throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Data too long");
    }
    try{
      // The size is stored first; the whole array is then written into the data area that follows
      // the header.
      setSize(size);
      m_entries.setBytes(m_entry + BYTES, data);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }

  /**
   * Gets the data for this entry.
   * 
   * @param data the byte array to place the data in
   * 
   * @throws RepositoryException if a repository error occurs
   */
  void getData(byte[] data)
  throws RepositoryException{
    try{
      // The array length decides how many bytes are read; the streams pass a buffer of block size.
      m_entries.getBytes(m_entry + BYTES, data);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }
  
  /**
   * Gets the information about the entry.
   * 
   * @return the entries data
   * 
   * @throws RepositoryException if a repository error occurs
   */
  public String info()
  throws RepositoryException {
    StringBuffer sb = new StringBuffer();
    sb.append("Offset=");
    // The first "Offset" is the record position; the second is the offset stored in the record.
    sb.append(m_entry);
    sb.append(" Parent=");
    int i = _getParent();
    sb.append(i);
    sb.append(" Next=");
    i = _getNext();
    sb.append(i);
    sb.append(" Offset=");
    long l = getOffset();
    sb.append(l);
    sb.append(" Checksum=");
    l = getChecksum();
    sb.append(l);
    sb.append(" Size=");
    i = getSize();
    sb.append(i);
    
    return sb.toString();
  }

  // **********************************************************************************
  // Static Members
  // **********************************************************************************

  /** Size of the entry header that precedes the data */
  static final int BYTES;

  static {
    // Layout: PARENT 0, NEXT 4, OFFSET 8, CHECKSUM 16, SIZE 24, data from BYTES 28. The order and
    // widths must stay as they are to read records already stored.
    int block = 0;
    
    PARENT = 0;
    block += 4;
    
    NEXT = block;
    block += 4;
    
    OFFSET = block;
    block += 8;
    
    CHECKSUM = block;
    block += 8;
    
    SIZE = block;
    block += 4;
    
    BYTES = block;
  }

}
