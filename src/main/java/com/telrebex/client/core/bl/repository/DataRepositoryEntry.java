package com.telrebex.client.core.bl.repository;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

/**
 * Repository entry for a client repository data entry. It holds the data that the client has added to
 * the repository.<br>
 * The layout is:
 * <ul>
 * <li><b>SUPERCLASS</b> (24 Bytes): The base repository entry.</li>
 * <li><b>FIRST_DATA_ENTRY</b> (4 bytes): The first data entry for this repository entry.</li>
 * <li><b>LAST_DATA_ENTRY</b> (4 bytes): The last data entry for this repository entry.</li>
 * <li><b>LENGTH</b> (N Bytes): The size of this entry.</li>
 * </ul>
 */
class DataRepositoryEntry extends BaseRepositoryEntry{
  
  /**
   * Creates a new DataRepositoryEntry object.
   * 
   * @param entries the repository entries
   * @param parent the parent entry
   * @param name the name of the entry
   * 
   * @throws RepositoryException if a repository error occurs
   */
  DataRepositoryEntry(DataRepositoryEntries entries, String name, BaseRepositoryEntry parent)
  throws RepositoryException{
    // An entry with a parent signals a connection created; the parentless constructor below
    // signals a repository created.
    super(entries, name, parent);
    onConnectionCreate();
  }

  /**
   * Creates a new DataRepositoryEntry object.
   * 
   * @param entries the repository entries
   * @param name the name of the entry
   * 
   * @throws RepositoryException if a repository error occurs
   */
  DataRepositoryEntry(DataRepositoryEntries entries, String name)
  throws RepositoryException{
    super(entries, name, null);
    onRepositoryCreate();
  }
  
  /**
   * Creates a new DataRepositoryEntry object.
   * 
   * @param entries the repository entries
   * @param offset the entry offset
   * 
   * @throws RepositoryException if a repository error occurs
   */
  DataRepositoryEntry(DataRepositoryEntries entries, int offset)
  throws RepositoryException{
    super(entries, offset);
  }
  
  /**
   * Gets the data size for this entry.
   * 
   * @return the entry data size
   */
  int getDataSize(){
    return ((DataRepositoryEntries)m_entries).getDataSize();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  BaseRepositoryEntry createNew(String name) throws RepositoryException{
    return new DataRepositoryEntry((DataRepositoryEntries)m_entries, name, this);
  }

  /** 
   * {@inheritDoc}
   * Releases the data entries for this entry.
   * 
   * @throws RepositoryException if a repository error occurs
   */
  @Override
  protected void onBeforeRemoving() throws RepositoryException{
    // Data blocks are freed before the entry itself goes away, so none are left unreferenced.
    cleanEntries();
  }

  /**
   * Gets the first data entry.
   * 
   * @return the first data entry or null if none
   * 
   * @throws RepositoryException if a repository error occurs
   */
  final synchronized DataEntry getFirst()
  throws RepositoryException{
    int i = _getFirstDataEntry();
    return (i == 0) ? null : new DataEntry((DataRepositoryEntries)m_entries, i);
  }

  /**
   * Adds an entry to the end of the list.
   * 
   * @param entry the entry to add
   * 
   * @throws RepositoryException if a repository error occurs
   */
  final synchronized void addEntry(DataEntry entry)
  throws RepositoryException{
    // The tail is set to the new block first. An empty list, with a stored 0, also gets it as its
    // head. Otherwise the old tail links to it.
    int i = _getLastDataEntry();
    _setLastDataEntry(entry.getEntry());
    if (i == 0){
      _setFirstDataEntry(entry.getEntry());
    }
    else{
      DataEntry last = new DataEntry((DataRepositoryEntries)m_entries, i);
      last.setNext(entry);
    }
  }

  /**
   * Cleans all the entries for this entry.
   * 
   * @throws RepositoryException if a repository error occurs
   */
  final synchronized void cleanEntries()
  throws RepositoryException{
    // The head is read before head and tail are zeroed. Each block's next is read before the block
    // is removed, so the rest of the chain is not lost.
    DataEntry de = getFirst();
    _setFirstDataEntry(0);
    _setLastDataEntry(0);
    while (de != null){
      DataEntry du = de.getNext();
      de.remove();
      de = du;
    }
  }
  
  /**
   * Gets the last data entry.
   * 
   * @return the last entry or null if none
   * 
   * @throws RepositoryException if a repository error occurs
   */
  final synchronized DataEntry getLast()
  throws RepositoryException{
    int i = _getLastDataEntry();
    return (i == 0) ? null : new DataEntry((DataRepositoryEntries)m_entries, i);
  }

  /**
   * Gets the first data entry entry.
   * 
   * @return the first data entry entry
   * 
   * @throws RepositoryException if a repository error occurs
   */
  final synchronized int _getFirstDataEntry()
  throws RepositoryException{
    try{
      return m_entries.getInt(m_entry + FIRST_DATA_ENTRY);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }
  
  /**
   * Sets the first data entry entry.
   * 
   * @param entry the first data entry entry
   * 
   * @throws RepositoryException if a repository error occurs
   */
  final synchronized void _setFirstDataEntry(int entry)
  throws RepositoryException{
    try{
      m_entries.setInt(m_entry + FIRST_DATA_ENTRY, entry);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }

  /**
   * Gets the last data entry entry.
   * 
   * @return the last data entry entry
   * 
   * @throws RepositoryException if a repository error occurs
   */
  final synchronized int _getLastDataEntry()
  throws RepositoryException{
    try{
      return m_entries.getInt(m_entry + LAST_DATA_ENTRY);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }
  
  /**
   * Sets the last data entry entry.
   * 
   * @param entry the last data entry entry
   * 
   * @throws RepositoryException if a repository error occurs
   */
  final synchronized void _setLastDataEntry(int entry)
  throws RepositoryException{
    try{
      m_entries.setInt(m_entry + LAST_DATA_ENTRY, entry);
    }
    catch (DataSourceException err){
      throw new ClientRepositoryException(err);
    }
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public String info()
  throws RepositoryException {
    StringBuffer sb = new StringBuffer();
    sb.append("Offset=");
    sb.append(m_entry);
    sb.append(" Version=");
    sb.append(getVersion());
    sb.append(" Size=");
    sb.append(getSize());
    sb.append(" Url=");
    sb.append(getUrl());
    sb.append(" Parent=");
    sb.append(parent());
    sb.append(" Data=");
    int i = _getFirstDataEntry();
    sb.append(i);
    
    return sb.toString();
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object other){
    // Entries are equal only when the base class agrees and they sit at the same record position;
    // hashCode uses that position to match.
    return super.equals(other) && m_entry == ((DataRepositoryEntry)other).m_entry;
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public int hashCode(){
    return m_entry;
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public InputStream openInputStream() throws IOException{
    // Marked opened before the stream exists; each stream calls setClosed when it is closed.
    setOpened();
    return new DataRepositoryEntryInputStream(this);
  }

  /** 
   * {@inheritDoc}
   */
  @Override
  public OutputStream openOutputStream(boolean append) throws IOException{
    try{
      setOpened();
      // Repository failures reach the caller as IOException.
      return new DataRepositoryEntryOutputStream(this, append);
    }
    catch (RepositoryException err){
      throw new IOException(err);
    }
  }

  // **********************************************************************************
  // Static Members
  // **********************************************************************************

  /** The byte offset to the first data entry entry */
  static final int FIRST_DATA_ENTRY;
  
  /** The byte offset to the last data entry entry */
  static final int LAST_DATA_ENTRY;

  /** The length of this record */
  static final int LENGTH;

  static {
    // Fields start after the 24 bytes of the base entry: FIRST_DATA_ENTRY 24, LAST_DATA_ENTRY 28,
    // LENGTH 32. A value of 0 in either means no data blocks.
    int block = 24;
    
    FIRST_DATA_ENTRY = block;
    block += 4;
    
    LAST_DATA_ENTRY = block;
    block += 4;

    LENGTH = block;
  }

}
