package com.telrebex.client.core.bl.repository;

import com.telrebex.common.toolkit.bl.io.DataInputStream;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

/**
 * Input stream to read a data repository entry.
 */
final class DataRepositoryEntryInputStream extends DataInputStream{

  private final DataRepositoryEntry m_entry;

  private int m_bufferLen;
  private DataEntry m_block;
  
  private int m_index;
  /**
   * Set to false by the constructor.
   */
  private boolean m_isClosed = true;
  private byte[] m_buffer;

  private final int m_blockSize;
  
  /**
   * Creates a new DataRepositoryEntryInputStream object.
   * 
   * @param entry the entry
   */
  public DataRepositoryEntryInputStream(DataRepositoryEntry entry){
    
    m_entry = entry;
    // The buffer holds exactly one block's data.
    m_blockSize = m_entry.getDataSize();

    m_isClosed = false;
  }
  
  /**
   * Loads the next buffer.
   * 
   * @return the number of bytes to read
   * 
   * @throws RepositoryException if a repository error occurs
   */
  private int readBuffer()
  throws RepositoryException{
      
      int i;
      if (m_block == null){
        // -1 leaves m_bufferLen below any index, so read reports end of stream.
        i = -1;
      }
      else{
        m_block.getData(m_buffer);
        i = m_block.getSize();
      }
      
      return i;
  }
  
  /** 
   * {@inheritDoc}
   */
  @Override
  public int read()
  throws IOException{
    
    if (m_isClosed){
      throw new IOException("DataEntryInputStream was closed!");
    }
    
    /* Check if we need another buffer */
    try{
      
      // Only a block filled to m_blockSize leads on to the next block. A shorter block stops the
      // index at its size, and the stream ends there.
      if (m_index == m_blockSize){
        m_index = 0;
      }
      
      if (m_index == 0){
        
        int size;
        // The first read allocates the buffer and starts at the head block; later loads follow the
        // chain.
        if (m_buffer == null){
          m_buffer = new byte[m_blockSize];
          m_block = m_entry.getFirst();
          size = readBuffer();
        }
        else if (m_block != null){
          m_block = m_block.getNext();
          size = readBuffer();
        }
        else{
          size = -1;
        }
        
        m_bufferLen = size;
      }
    }
    catch (RepositoryException err){
      throw new IOException(err);
    }

    // Masking gives 0..255, so a data byte of 0xFF is not mistaken for the end of the stream at
    // -1.
    return (m_index < m_bufferLen) ? (m_buffer[m_index++] & 0xFF) : -1;
    
  }
  
  /** 
   * {@inheritDoc}
   * Closes the input stream and sets the input stream as closed in the repository.
   * 
   * @throws IOException if an I/O error occurs
   */
  @Override
  public void close()
  throws IOException{
    
    try{
      
      m_isClosed = true;
      
      super.close();
      
    }
    finally{
      // setClosed runs even when the superclass close throws.
      m_entry.setClosed();
    }
    
  }
  
}
