package com.telrebex.common.core.platform.pagestorage;

import com.telrebex.common.core.platform.IntegerParser;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * IntegerParser over the encoded bytes of a PageStorageDataSegment, without building a String.
 * Each char is stored as 7-bit groups, high groups first with bit 7 set; the last group of a char
 * is the only byte below 0x80. Chars are decoded in order, so sequential access costs one pass.
 */
final class PageStorageDataSegmentIntegerParser extends IntegerParser
{
	private final PageStorageDataSegment m_segment;
	// index of the next char to decode, and the byte offset where it starts
	private int m_charIndex;
	private int m_byteOffset;
	private int m_lastChar = -1;

	PageStorageDataSegmentIntegerParser(PageStorageDataSegment segment)
	{
		m_segment = segment;
	}

	protected int charAt(int index) throws DataSourceException
	{
		if (index < 0) return -1;
		if (index == m_charIndex - 1) return m_lastChar;
		if (index < m_charIndex) {
			m_charIndex = 0;
			m_byteOffset = 0;
		}
		int ch = -1;
		while (m_charIndex <= index) {
			ch = decode();
			if (ch == -1) return -1;
		}
		return ch;
	}

	/** Decodes the char at m_byteOffset; -1 at the end of the data. */
	private int decode() throws DataSourceException
	{
		byte[] data = m_segment.m_data;
		int length = m_segment.m_dataLength;
		if (m_byteOffset >= length) return -1;
		int ch = 0;
		for (int groups = 0; ; groups++) {
			if (m_byteOffset >= length || groups > 3) throw new DataSourceException("Invalid character data");
			int b = data[m_byteOffset++] & 0xFF;
			ch = (ch << 7) | (b & 0x7F);
			if (b < 0x80) break;
		}
		m_lastChar = ch;
		m_charIndex++;
		return ch;
	}
}
