package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.vdsc.objectstore.ObjectRecordReference;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The saved record of an ObjectCursor, kept as a copy of its reference because the cursor moves
 * its own.
 */
final class ObjectMark implements Mark {
	private ObjectCursor m_cursor;
	private ObjectRecordReference m_record;
	
	ObjectMark(ObjectCursor cursor) throws DataSourceException {
		m_cursor = cursor;
		setMark();
	}
	
	public void setMark() throws DataSourceException {
		m_record = m_cursor.m_record == null ? null : m_cursor.m_record.copy();
	}
	
	public void moveTo() throws DataSourceException {
		m_cursor.m_record = m_record == null ? null : m_record.copy();
	}
	
	public void close() {
		m_cursor = null;
		m_record = null;
	}
}
