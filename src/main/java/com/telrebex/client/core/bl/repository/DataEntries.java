package com.telrebex.client.core.bl.repository;

import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.core.bl.datamanager.LinkedEntries;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

/**
 * Entries for data in repository entries.<br>
 * The entry is as follows:
 * <ul>
 * <li><b>Parent</b> (4 bytes): The repository entry.</li>
 * <li><b>Next</b> (4 bytes): The next entry.</li>
 * <li><b>Offset</b> (8 bytes): The offset in this entry.</li>
 * <li><b>Checksum</b> (8 bytes): The checksum of the entry.</li>
 * <li><b>Size</b> (4 bytes): The size of the data in this entry.</li>
 * <li><b>Data</b> (N bytes): The data in this entry.</li>
 * </ul>
 */
public class DataEntries extends LinkedEntries{
  
  /**
   * Bytes of data per record, excluding the DataEntry header.
   */
  private final int m_dataLength;

  /**
   * Creates a new DataEntries object.
   * 
   * @param dm the data manager
   * @param root the data root
   * @param dsize the data size
   * @param max the max number of entries
   * 
   * @throws DataSourceException if a data source error occurs
   */
  public DataEntries(DataManager dm, DataRoot root, int dsize, int max)
    throws DataSourceException {
    // Record length is the data size plus the 28-byte header; for example, dsize 100 gives
    // 128-byte records.
    super(dm, root, dsize + DataEntry.BYTES, max);
    m_dataLength = dsize;
  }

  /**
   * Gets the data size for this entry.
   * 
   * @return the entry data size
   */
  int getDataSize(){
    return m_dataLength;
  }

  /**
   * Adds a new entry to the entries.
   * 
   * @return the position that the entry was added to
   * 
   * @throws RepositoryException if a repository error occurs
   */
  synchronized int addEntry()
  throws RepositoryException {
    // Allocation failures come back as ClientRepositoryException.
    try {
      return allocate(true);
    }
    catch (DataSourceException err) {
      throw new ClientRepositoryException(err);
    }
  }
  
}
