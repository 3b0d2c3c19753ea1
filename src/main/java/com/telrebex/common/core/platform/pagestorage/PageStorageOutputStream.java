/*
 * Writes sequentially into PageStorageImpl pages from a flat address, mirroring the input stream
 * but fetching pages through getUncommittedPage. It tracks the next page index in m_pidx and the
 * offset in the current page in m_idx. Pages are loaded lazily in prepare, which advances when the
 * offset reaches PAGE_SIZE. The shared instance is repositioned with setAddress, which throws
 * unless close was called after the previous use.
 */
package com.telrebex.common.core.platform.pagestorage;

import com.telrebex.common.core.bl.pagestorage.PageStorageConstants;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

final class PageStorageOutputStream extends DataWriter
{
	private PageStorageImpl m_storage;
	private Page m_page;
	private int m_pidx;
	private int m_idx;

	PageStorageOutputStream(PageStorageImpl storage, int addr) throws IOException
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
			throw new IOException("PageStorageOutputStream was not closed!");
		m_pidx = addr >> 12;
		m_idx = addr & PageStorageConstants.PAGE_MASK;
		m_page = null;
		m_isClosed = false;
	}

	/**
	 * Runs before every write, so a full page rolls over to the next index, which m_pidx already
	 * holds because of its post-increment.
	 */
	private synchronized void prepare() throws IOException
	{
		if (m_idx == PageStorageConstants.PAGE_SIZE) {
			m_page = null;
			m_idx = 0;
		}
		if (m_page == null)
			m_page = m_storage.getUncommittedPage(m_pidx ++);
	}

	synchronized public void write(int b) throws IOException
	{
		prepare();
		m_page.m_buffer[m_idx ++] = (byte)b;
	}

	synchronized public void write(byte b[], int off, int size) throws IOException
	{
		while (size > 0) {
			prepare();
			int count = PageStorageConstants.PAGE_SIZE - m_idx;
			if (size < count) count = size;
			Platform.arraycopy(b, off, m_page.m_buffer, m_idx, count);
			m_idx += count;
			off += count;
			size -= count;
		}
	}

	synchronized public void writeShort(int value) throws IOException
	{
		prepare();
		// Writes directly into the page buffer only when both bytes fit; a short that straddles a
		// page end goes through the inherited writeShort.
		if ((PageStorageConstants.PAGE_SIZE - m_idx) > 1)
		{
			writeShort(m_page.m_buffer, m_idx, value);
			m_idx += 2;
		}
		else
			super.writeShort(value);
	}

	synchronized public void writeInt(int value) throws IOException
	{
		prepare();
		if ((PageStorageConstants.PAGE_SIZE - m_idx) > 3)
		{
			writeInt(m_page.m_buffer, m_idx, value);
			m_idx += 4;
		}
		else
			super.writeInt(value);
	}

	synchronized public void writeLong(long value) throws IOException
	{
		prepare();
		// For example, with 4096-byte pages and m_idx at 4090, six bytes remain, so the eight-byte
		// value is written by the inherited writeLong.
		if ((PageStorageConstants.PAGE_SIZE - m_idx) > 7)
		{
			writeLong(m_page.m_buffer, m_idx, value);
			m_idx += 8;
		}
		else
			super.writeLong(value);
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
