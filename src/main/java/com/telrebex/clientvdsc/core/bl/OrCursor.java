/*
 * Merges several sub-cursors into one ordered stream, keeping per sub-cursor whether it is still
 * valid, its cached test row and that row's sort value. first, last and moveTo reposition every
 * sub-cursor and clear the caches; index() then picks the sub-cursor whose sort value comes first,
 * or last going backward, and m_index names it so createRow, getTestRow, record and compare
 * delegate to it. next and previous move every valid sub-cursor whose cached row has the same
 * hashCode as the current one, so a row shared by several sub-cursors is returned once. A
 * positioning call must precede next or previous because they read the cached rows.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

final class OrCursor extends RowSetCursor {
	private final static int DEBUG = Platform.getDebugLevel("VDSC");
	
	/**
	 * Parallel arrays with one slot per sub-cursor; m_index is the chosen slot, -1 when no row is
	 * current.
	 */
	RowSetCursor[] m_cursors;
	boolean[] m_isValid;
	Row[] m_rows;
	Object[] m_values;
	int m_index = -1;
	
	OrCursor(UserObject userObject, MainObject object, RowSetCursor[] cursors) {
		super(userObject, object);
		m_cursors = cursors;
		int length = cursors.length;
		if (DEBUG > 0)
			for (int i = 0; i < length; i++)
				debug("cursor."+i+"="+Platform.toString(cursors[i]));
		m_isValid = new boolean[length];
		m_rows = new Row[length];
		m_values = new Object[length];
	}
	
	private void debug(String method) {
		Platform.println(hashCode()+":"+method);
	}
	
	private void debug(String method, int index, String loc) {
		Platform.println(hashCode()+":"+method+"("+index+"):"+loc);
	}
	
	/**
	 * Reads the sub-cursor's test row, so it is only called for valid slots.
	 */
	private void debug(String method, int index, String loc, Object value) throws DataSourceException {
		Platform.println(hashCode()+":"+method+"("+index+"):"+loc+", value="+
				Platform.toString(value)+", offset="+m_cursors[index].getTestRow().hashCode()+", row="+Platform.toString(m_cursors[index].getTestRow()));
	}
	
	Row createRow() throws DataSourceException {
		checkCursor();
		return m_cursors[m_index].createRow();
	}

	Row getTestRow() throws DataSourceException {
		checkCursor();
		return m_cursors[m_index].getTestRow();
	}
	
	Object record() throws DataSourceException {
		checkCursor();
		return m_cursors[m_index].record();
	}

	private int index() throws DataSourceException {
		return index(false);
	}
	
	// picks the valid sub-cursor whose current row sorts first, or last when backward
	private int index(boolean backward) throws DataSourceException {
		int length = m_cursors.length;
		int index = -1;
		Object value = null;
		for (int i = 0; i < length; i++) {
			if (m_isValid[i]) {
				// A null slot means the sub-cursor has moved since its value was last read, so the
				// row and sort value are fetched again; unmoved sub-cursors keep their cached
				// values.
				if (m_rows[i] == null) {
					m_rows[i] = m_cursors[i].getTestRow();
					m_values[i] = m_cursors[i].getSortAttribute() == null ? null : 
						m_rows[i].getAttributeValue(m_cursors[i].getSortAttribute());
					if (DEBUG > 1) debug("index", i, "A");
				}
				Object test = m_values[i];
				if (index == -1) {
					index = i;
					value = test;
					if (DEBUG > 1) {
						debug("index", i, "B", test);
					}
				} else if (backward ? test != null && (value == null ||
								m_cursors[i].getSortAttribute().getType().compare(value, test) < 0)
						: value != null && (test == null ||
								m_cursors[i].getSortAttribute().getType().compare(value, test) > 0)) {
					index = i;
					value = test;
					if (DEBUG > 1) debug("index", i, "C", test);
				}
			}
		}
		return index;
	}
	
	boolean first() throws DataSourceException {
		int length = m_cursors.length;
		for (int i = 0; i < length;i++) {
			m_isValid[i] = m_cursors[i].first();
			m_rows[i] = null;
		}
		if (DEBUG > 1) debug("first", -1, null);
		m_index = index();
		if (DEBUG > 1) debug("first", m_index, null);
		return m_index != -1;  
	}
	
	boolean last() throws DataSourceException {
		int length = m_cursors.length;
		for (int i = 0; i < length; i++) {
			m_isValid[i] = m_cursors[i].last();
			m_rows[i] = null;
		}
		if (DEBUG > 1) debug("last", -1, null);
		m_index = index(true);
		if (DEBUG > 1) debug("last", m_index, null);
		return m_index != -1;  
	}
	
	boolean next() throws DataSourceException {
		checkCursor();
		if (DEBUG > 1) debug("next", m_index, "A");
		// Every valid slot has a cached row here because the previous index() call filled it.
		int test = m_rows[m_index].hashCode();
		if (DEBUG > 1) debug("next", m_index, "<offset="+test+">");
		int length = m_cursors.length;
		for (int i = 0; i < length; i++)
			if (m_isValid[i]) {
				// Sub-cursors showing the same row, judged by hashCode, advance together, so
				// duplicates across them are skipped in one step.
				if (m_rows[i].hashCode() == test) {
					m_isValid[i] = m_cursors[i].next();
					m_rows[i] = null;
				}
			}
		
		m_index = index();
		if (DEBUG > 1) debug("next", m_index, "B");
		return m_index != -1; 
	}
	
	boolean previous() throws DataSourceException {
		checkCursor();
		if (DEBUG > 1) debug("previous", m_index, "A");
		
		int test = m_rows[m_index].hashCode();
		if (DEBUG > 1) debug("previous", m_index, "<offset="+test+">");
		int length = m_cursors.length;
		for (int i = 0; i < length; i++)
			if (m_isValid[i]) {
				if (m_rows[i].hashCode() == test) {
					// Same step as next, moving backward and then choosing the last value with
					// index(true).
					m_isValid[i] = m_cursors[i].previous();
					m_rows[i] = null;
				}
			}
		
		m_index = index(true);
		if (DEBUG > 1) debug("previous", m_index, "B");
		return m_index != -1; 
	}
	
	boolean moveTo(Object key) throws DataSourceException {
		int length = m_cursors.length;
		for (int i = 0; i < length; i++) {
			// moveTo is delegated to each sub-cursor; one whose moveTo fails drops out until the
			// next repositioning.
			m_isValid[i] = m_cursors[i].moveTo(key);
			m_rows[i] = null;
		}
		if (DEBUG > 1) debug("moveTo", -1, null);
		m_index = index();
		if (DEBUG > 1) debug("moveTo", m_index, null);
		return m_index != -1; 
	}
	
	boolean isValid() throws DataSourceException {
		return m_index != -1;
	}
	
	Mark createMark() throws DataSourceException {
		return new OrMark(this);
	}
	
	int compare(Object key) throws DataSourceException {
		checkCursor();
		return m_cursors[m_index].compare(key);
	}
	
	/**
	 * Closes every sub-cursor and releases the arrays; m_index -1 makes isValid false afterwards.
	 */
	void close() throws DataSourceException {
		int length = m_cursors.length;
		for (int i = 0; i < length; i++) {
			m_cursors[i].close();
			m_rows[i] = null;
		}
		m_cursors = null;
		m_isValid = null;
		m_rows = null;
		m_values = null;
		m_index = -1;
		super.close();
	}
}
