package com.telrebex.client.core.bl.repository;

import com.telrebex.common.toolkit.bl.io.DataOutputStream;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

/**
 * Output stream that will write the data out to a data repository entry.<br>
 * Unless appending, this stream will delete all the entries that have been allocated
 * to the repository entry.
 */
final class DataRepositoryEntryOutputStream extends DataOutputStream{

  private final DataRepositoryEntry m_entry;

  private DataEntry m_block;
  private boolean m_isClosed = true;
  private int m_index;
  private byte[] m_buffer;

  private final int m_blockSize;
  
  /**
   * Creates a new DataRepositoryEntryOutputStream object.
   * 
   * @param entry the entry
   * @param append if the data should be appended to the existing data
   * 
   * @throws RepositoryException if a repository error occurs
   * @throws IOException if an I/O error occurs
   */
  public DataRepositoryEntryOutputStream(DataRepositoryEntry entry, boolean append)
  throws RepositoryException, IOException{
    
    m_entry = entry;
    m_blockSize = m_entry.getDataSize();
    m_buffer = new byte[m_blockSize];

    // Without append, all blocks are freed and the entry size reset, so writing starts empty.
    if (!append){
      m_entry.cleanEntries();
      m_entry.setSize(0L);
    }
    else{
      // With append, the last block's data is loaded and writing continues after its bytes. For
      // example, a block holding 40 bytes resumes at index 40 and is rewritten in place.
      m_block = m_entry.getLast();
      if (m_block != null){
        m_block.getData(m_buffer);
        m_index = m_block.getSize();
      }
    }

    m_isClosed = false;
  }

  /**
   * Writes the buffer to the current data entry.
   * 
   * @throws IOException if an IO error occurs
   */
  private void writeBuffer()
    throws IOException{
    try{
      
      // The first block is allocated only when data is written out.
      if (m_block == null){
        m_block = new DataEntry(m_entry);
      }

      // The block's old size is read before the overwrite. For example, a block rewritten from 40
      // to 70 bytes adds 30 to the entry size.
      int csize = m_block.getSize();
      
      m_block.setData(m_buffer, m_index);
      
      m_entry.setSize(m_entry.getSize() - csize + m_index);
      
      if (m_blockSize == m_index){
        m_index = 0;
        m_block = m_block.getNext();
      }

      m_entry.commit();
      
    }
    catch (RepositoryException err){
      throw new IOException(err);
    }
  
  }
  
  /** 
   * {@inheritDoc}
   * 
   * @throws IOException if an I/O error occurs
   */
  @Override
  public void write(int b)
  throws IOException{
    
    if (m_isClosed){
      throw new IOException("DataEntryOutputStream already closed!");
    }
    
    // A full buffer is written only when another byte arrives; a full buffer left at close goes
    // out through flush.
    if (m_index == m_blockSize){
      writeBuffer();
    }
    
    m_buffer[m_index++] = (byte)b;
    
  }

  /** 
   * {@inheritDoc}
   * 
   * @throws IOException if an I/O error occurs
   */
  @Override
  public void flush()
  throws IOException{
    // An empty buffer writes nothing, so no empty block is allocated.
    if (m_index > 0){
      writeBuffer();
    }
  }

  /** 
   * {@inheritDoc}
   * Closes the stream and sets the entry as closed in the repository.
   * 
   * @throws IOException if an I/O error occurs
   */
  @Override
  public void close()
  throws IOException{
    
    try{
      
      m_isClosed = true;

      // Pending bytes are written before the stream closes; setClosed runs in finally even if this
      // throws.
      flush();
      
      super.close();
      
    }
    finally{
      m_entry.setClosed();
    }
    
  }

}
