/*
 * Reads sequentially from PageStorageImpl pages, starting at a flat address. It keeps the next
 * page index in m_pidx and the offset within the current page in m_idx. Pages are fetched lazily
 * through prepare, which also moves on to the following page when the offset reaches PAGE_SIZE.
 * One instance is reused by repositioning it with setAddress, which requires close to set the
 * inherited m_isClosed flag between uses.
 */
package com.telrebex.common.core.platform.pagestorage;

import com.telrebex.common.core.bl.pagestorage.PageStorageConstants;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

final class PageStorageInputStream extends DataReader
{
	private PageStorageImpl m_storage;
	private Page m_page;
	private int m_pidx;
	private int m_idx;

	PageStorageInputStream(PageStorageImpl storage, int addr) throws IOException
	{
		super();
		m_storage = storage;
		// Marked closed first so that the setAddress call below passes its check.
		m_isClosed = true;
		setAddress(addr);
	}

	synchronized void setAddress(int addr) throws IOException
	{
		if (!m_isClosed)
			throw new IOException("PageStorageInputStream was not closed!");
		// m_pidx names the page to load next; no page is fetched until the first read.
		m_pidx = addr >> 12;
		m_idx = addr & PageStorageConstants.PAGE_MASK;
		m_page = null;
		m_isClosed = false;
	}

	/**
	 * m_pidx is post-incremented, so after a load it always points one past the current page.
	 */
	private synchronized void prepare() throws IOException
	{
		if (m_idx == PageStorageConstants.PAGE_SIZE) {
			m_page = null;
			m_idx = 0;
		}
		if (m_page == null)
			m_page = m_storage.getPage(m_pidx ++);
	}

	synchronized public int read() throws IOException
	{
		prepare();
		return ((int)m_page.m_buffer[m_idx ++] & 0xFF);
	}

	/**
	 * Copies page by page; reading past the last page ends in the range check of getPage.
	 */
	synchronized public void readFully(byte b[], int off, int size) throws IOException
	{
		while (size > 0) {
			prepare();
			int count = PageStorageConstants.PAGE_SIZE - m_idx;
			if (size < count) count = size;
			Platform.arraycopy(m_page.m_buffer, m_idx, b, off, count);
			m_idx += count;
			off += count;
			size -= count;
		}
	}

	synchronized public int readUnsignedShort() throws IOException
	{
		int result;
		prepare();
		// Takes the fast path only when both bytes lie in the current page; otherwise the
		// inherited version handles a value that straddles a page end.
		if ((PageStorageConstants.PAGE_SIZE - m_idx) > 1)
		{
			int pos = m_idx;
			m_idx += 2;
			result = readUnsignedShort(m_page.m_buffer, pos);
		}
		else
		{
			result = super.readUnsignedShort();
		}
		return result;
	}

	synchronized public int readInt() throws IOException
	{
		int result;
		prepare();
		// For example, with 4096-byte pages and m_idx at 4094, only two bytes remain, so the
		// inherited readInt is used.
		if ((PageStorageConstants.PAGE_SIZE - m_idx) > 3)
		{
			int pos = m_idx;
			m_idx += 4;
			result = readInt(m_page.m_buffer, pos);
		}
		else
		{
			result = super.readInt();
		}
		return result;
	}

	synchronized public long readLong() throws IOException
	{
		long result;
		prepare();
		if ((PageStorageConstants.PAGE_SIZE - m_idx) > 7)
		{
			int pos = m_idx;
			m_idx += 8;
			result = readLong(m_page.m_buffer, pos);
		}
		else
		{
			result = super.readLong();
		}
		return result;
	}

	/**
	 * Drops the references to the storage and page when the owning PageStorageImpl closes.
	 */
	public void cleanup()
	{
		m_storage = null;
		m_page = null;
	}
}
