package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The saved position of an OrCursor: a mark of each sub-cursor that was positioned, which of
 * them were, and which one was current.
 */
final class OrMark implements Mark {
	private OrCursor m_cursor;
	private Mark[] m_marks;
	private boolean[] m_isValid;
	private int m_index;
	
	OrMark(OrCursor cursor) throws DataSourceException {
		m_cursor = cursor;
		int length = cursor.m_cursors.length;
		m_marks = new Mark[length];
		m_isValid = new boolean[length];
		setMark();
	}
	
	public void setMark() throws DataSourceException {
		for (int i = 0; i < m_marks.length; i++) {
			m_isValid[i] = m_cursor.m_isValid[i];
			if (m_isValid[i]) {
				if (m_marks[i] == null)
					m_marks[i] = m_cursor.m_cursors[i].createMark();
				else
					m_marks[i].setMark();
			}
		}
		m_index = m_cursor.m_index;
	}
	
	/**
	 * Each positioned sub-cursor goes back to its mark and its row and sort value are read again.
	 */
	public void moveTo() throws DataSourceException {
		for (int i = 0; i < m_marks.length; i++) {
			m_cursor.m_isValid[i] = m_isValid[i];
			m_cursor.m_rows[i] = null;
			m_cursor.m_values[i] = null;
			if (m_isValid[i]) {
				m_marks[i].moveTo();
				RowSetCursor cursor = m_cursor.m_cursors[i];
				m_cursor.m_rows[i] = cursor.getTestRow();
				m_cursor.m_values[i] = cursor.getSortAttribute() == null ? null : m_cursor.m_rows[i].getAttributeValue(cursor.getSortAttribute());
			}
		}
		m_cursor.m_index = m_index;
	}
	
	public void close() throws DataSourceException {
		for (int i = 0; i < m_marks.length; i++)
			if (m_marks[i] != null)
				m_marks[i].close();
		m_marks = null;
		m_cursor = null;
	}
}
