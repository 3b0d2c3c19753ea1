/*
 * Page-sized buffer that the LRU cache fills and saves through the PageStorageImpl given as its
 * factory: setValue then read on each new or reused page, and write on commit for changed ones.
 */
package com.telrebex.common.core.platform.pagestorage;

import com.telrebex.common.core.bl.cache.LRUCacheElement;
import com.telrebex.common.core.bl.cache.LRUCacheElementFactory;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * One cached page of a PageStorageImpl. Page index i holds the storage bytes from i << 12; bytes
 * past the end of the storage read as zeros.
 */
final class Page implements LRUCacheElement
{
	final byte[] m_buffer;
	private int m_index;

	Page(int index, int size)
	{
		m_index = index;
		m_buffer = new byte[size];
	}

	public void setValue(int index)
	{
		m_index = index;
	}

	public void read(LRUCacheElementFactory factory) throws IOException
	{
		PageStorageImpl storage = (PageStorageImpl)factory;
		int address = m_index << 12;
		int count = 0;
		if (address < storage.m_storageSize) {
			// Reads only up to the storage end: with size 5000 and index 1, address 4096 gives 904
			// bytes and the rest is zeroed; a negative count zeroes it all.
			count = storage.m_storage.read(address, m_buffer, 0, Math.min(m_buffer.length, storage.m_storageSize - address));
			if (count < 0) count = 0;
		}
		clear(count, m_buffer.length - count);
	}

	public void write(LRUCacheElementFactory factory) throws IOException
	{
		PageStorageImpl storage = (PageStorageImpl)factory;
		int address = m_index << 12;
		storage.m_storage.write(address, m_buffer, 0, m_buffer.length);
		// The whole page is written, so the size grows to the page end.
		if (address + m_buffer.length > storage.m_storageSize) storage.m_storageSize = address + m_buffer.length;
	}

	void clear(int offset, int count)
	{
		for (int i = offset, end = offset + count; i < end; i++) m_buffer[i] = 0;
	}

	public void close()
	{
	}

	public String toString()
	{
		return "Page#" + m_index;
	}
}
