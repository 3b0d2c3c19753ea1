/*
 * Serves a fixed number of fixed-size pages from a DataStorage through an LRU cache, and offers
 * byte-range and typed access by flat address. The cache builds its entries through createElement,
 * so every cached entry is a Page. Reads fetch pages with getPage and writes with
 * getUncommittedPage. Typed getters and setters reuse one shared reader or writer, reposition it
 * for each call and close it in a finally block. commit calls the cache's commit before flushing
 * the storage, and close tears everything down.
 */
package com.telrebex.common.core.platform.pagestorage;

import com.telrebex.common.core.bl.cache.LRUCache;
import com.telrebex.common.core.bl.cache.LRUCacheElement;
import com.telrebex.common.core.bl.cache.LRUCacheElementFactory;
import com.telrebex.common.core.bl.datastorage.DataStorage;
import com.telrebex.common.core.bl.pagestorage.PageStorage;
import com.telrebex.common.core.bl.pagestorage.PageStorageConstants;
import com.telrebex.common.core.platform.CorePlatformRegistry;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

final public class PageStorageImpl
implements LRUCacheElementFactory, PageStorage
{
	DataStorage m_storage;
	/**
	 * Size reported by the storage at construction and read again by clearCache; -1 is treated as
	 * inaccessible.
	 */
	int m_storageSize;
	private LRUCache m_cache;
	/**
	 * Created on the first getReader call and reused afterwards; null until then and after close.
	 */
	private PageStorageInputStream m_input;
	private PageStorageOutputStream m_output;

	/**
	 * The cache is created first, with this object as its element factory; a storage size of -1
	 * aborts construction with an IOException.
	 */
	public PageStorageImpl(DataStorage storage, int cache_size) throws IOException
	{
		m_cache = CorePlatformRegistry.getPlatform().createLRUCache(this, cache_size);
		m_storage = storage;
		m_storageSize = m_storage.size();
		if (m_storageSize == -1) throw new IOException("Storage is not accessible!");
	}

	/**
	 * The index must lie in 0..PAGE_COUNT-1; values outside that range throw
	 * IllegalArgumentException before reaching the cache. Used on read paths and passes true to
	 * the cache.
	 */
	Page getPage(int index) throws IOException
	{
		if ((index < 0) || (index >= PageStorageConstants.PAGE_COUNT))
			throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Invalid Page Index: " + index);
		return (Page)m_cache.getElement(index, true);
	}

	/**
	 * Same bounds check as getPage but passes false to the cache; every write path in this package
	 * fetches its pages here.
	 */
	Page getUncommittedPage(int index) throws IOException
	{
		if ((index < 0) || (index >= PageStorageConstants.PAGE_COUNT))
			throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Invalid Page Index: " + index);
		return (Page)m_cache.getElement(index, false);
	}

	public void debug(String msg) { Platform.println(msg); }
	/**
	 * Factory callback for the cache: a miss for an index produces a new Page of PAGE_SIZE bytes
	 * for that index.
	 */
	public LRUCacheElement createElement(int index) {
		return new Page(index, PageStorageConstants.PAGE_SIZE);
	}

	public void commit() throws IOException {
		m_cache.commit();
		m_storage.flush();
	}

	/**
	 * The cache is closed before the storage. The fields are then nulled, so the instance cannot
	 * be used again. The shared streams drop their references through cleanup.
	 */
	public void close() throws IOException {
		m_cache.close();
		m_cache = null;
		m_storage.close();
		m_storage = null;
		if (m_input != null) {
			m_input.cleanup();
			m_input = null;
		}
		if (m_output != null) {
			m_output.cleanup();
			m_output = null;
		}
	}

	/**
	 * Only one reader exists. setAddress throws if the previous user did not close it, so each
	 * caller must close the returned reader before the next getReader call.
	 */
	synchronized public DataReader getReader(int address) throws IOException
	{
		if (m_input == null)
			m_input = new PageStorageInputStream(this, address);
		else m_input.setAddress(address);
		return m_input;
	}

	synchronized public DataWriter getWriter(int address) throws IOException
	{
		if (m_output == null)
			m_output = new PageStorageOutputStream(this, address);
		else m_output.setAddress(address);
		return m_output;
	}

	/**
	 * Splits the range at page boundaries. The page index is addr >> 12 and the offset comes from
	 * PAGE_MASK, so both must describe the same page size. With 4096-byte pages, address 4090 and
	 * a 10-byte buffer copy 6 bytes from page 0, then 4 bytes from page 1 at offset 0. An empty
	 * buffer touches no page.
	 */
	public void getBytes(int addr, byte[] buffer) throws IOException
	{
		int size = buffer.length;
		int skip = addr & PageStorageConstants.PAGE_MASK;
		int pos = 0;
		int index = addr >> 12;
		while (size > 0) {
			int count = PageStorageConstants.PAGE_SIZE - skip;
			if (count > size) count = size;
			Platform.arraycopy(getPage(index).m_buffer, skip, buffer, pos, count);
			size -= count;
			if (size > 0) {
				pos += count;
				skip = 0;
				index++;
			}
		}
	}

	/**
	 * Mirror of getBytes that writes into pages fetched through getUncommittedPage.
	 */
	public void setBytes(int addr, byte[] buffer) throws IOException
	{
		int size = buffer.length;
		int skip = addr & PageStorageConstants.PAGE_MASK;
		int pos = 0;
		int index = addr >> 12;
		while (size > 0) {
			int count = PageStorageConstants.PAGE_SIZE - skip;
			if (count > size) count = size;
			Platform.arraycopy(buffer, pos, getUncommittedPage(index).m_buffer, skip, count);
			size -= count;
			if (size > 0) {
				pos += count;
				skip = 0;
				index++;
			}
		}
	}

	/**
	 * Clears size bytes page by page, using the same boundary split; a size of zero or less does
	 * nothing.
	 */
	public void clear(int addr, int size) throws IOException
	{
		int skip = addr & PageStorageConstants.PAGE_MASK;
		int index = addr >> 12;
		while (size > 0) {
			int count = PageStorageConstants.PAGE_SIZE - skip;
			if (count > size) count = size;
			getUncommittedPage(index).clear(skip, count);
			size -= count;
			if (size > 0) {
				skip = 0;
				index++;
			}
		}
	}

	/**
	 * The whole source range is read into a temporary buffer before any byte is written, so
	 * overlapping source and destination ranges still copy correctly.
	 */
	public void copy(int src, int dest, int size) throws IOException
	{
		byte[] buf = new byte[size];
		getBytes(src, buf);
		setBytes(dest, buf);
	}

	/**
	 * Empties the cache and reads the storage size again, since it may have changed since
	 * construction.
	 */
	public void clearCache() throws IOException
	{
		m_cache.clear();
		m_storageSize = m_storage.size();
	}

	/**
	 * Closing in finally releases the shared reader even when the read throws, so the next
	 * getReader call does not fail.
	 */
	synchronized public boolean getBoolean(int addr) throws IOException
	{
		DataReader input = getReader(addr);
		try {
			return input.readBoolean();
		} finally {
			input.close();
		}
	}

	synchronized public void setBoolean(int addr, boolean v) throws IOException
	{
		DataWriter output = getWriter(addr);
		try {
			output.writeBoolean(v);
		} finally {
			output.close();
		}
	}

	synchronized public byte getByte(int addr) throws IOException
	{
		DataReader input = getReader(addr);
		try {
			return (byte)input.read();
		} finally {
			input.close();
		}
	}

	synchronized public void setByte(int addr, byte v) throws IOException
	{
		DataWriter output = getWriter(addr);
		// Masks to 0..255 so a negative byte is passed as its unsigned value; for example,
		// (byte)-1 becomes 255.
		int vi = v & 0xFF;
		try {
			output.write(vi);
		} finally {
			output.close();
		}
	}

	synchronized public int getInt(int addr) throws IOException
	{
		DataReader input = getReader(addr);
		try {
			return input.readInt();
		} finally {
			input.close();
		}
	}

	synchronized public void setInt(int addr, int v) throws IOException
	{
		DataWriter output = getWriter(addr);
		try {
			output.writeInt(v);
		} finally {
			output.close();
		}
	}

	synchronized public float getFloat(int addr) throws IOException
	{
		DataReader input = getReader(addr);
		try {
			return input.readFloat();
		} finally {
			input.close();
		}
	}
	
	synchronized public void setFloat(int addr, float v) throws IOException
	{
		DataWriter output = getWriter(addr);
		try {
			output.writeFloat(v);
		} finally {
			output.close();
		}
	}
	
	synchronized public double getDouble(int addr) throws IOException
	{
		DataReader input = getReader(addr);
		try {
			return input.readDouble();
		} finally {
			input.close();
		}
	}
	
	synchronized public void setDouble(int addr, double v) throws IOException
	{
		DataWriter output = getWriter(addr);
		try {
			output.writeDouble(v);
		} finally {
			output.close();
		}
	}

	synchronized public long getLong(int addr) throws IOException
	{
		DataReader input = getReader(addr);
		try {
			return input.readLong();
		} finally {
			input.close();
		}
	}

	synchronized public void setLong(int addr, long v) throws IOException
	{
		DataWriter output = getWriter(addr);
		try {
			output.writeLong(v);
		} finally {
			output.close();
		}
	}
}
