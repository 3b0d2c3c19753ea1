/*
 * Walks the records of a main object's store forward, with m_record holding the current position;
 * first() starts from the store's first record and next() asks the store for the record after the
 * current one. A null m_record marks the end, a cursor not yet started or a closed one. Rows are
 * built for the user object when one was given, otherwise for the main object. Backward moves,
 * moveTo and compare throw DataUnsupportedOperationException.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.vdsc.objectstore.ObjectRecordReference;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataUnsupportedOperationException;

/*
 * An internal cursor that walks the records of the main object store in store order.
 * Only forward traversal is supported.
 */

class ObjectCursor extends RowSetCursor {
	/**
	 * Current record; isValid is true exactly when this is non-null.
	 */
	ObjectRecordReference m_record;
	private ObjectRow m_testRow;
	
	ObjectCursor(UserObject userObject, MainObject object) {
		super(userObject, object);
	}
	
	boolean isValid() throws DataSourceException {
		return m_record != null;
	}
	
	Row createRow() throws DataSourceException {
		checkCursor();
		// every call returns a new, unshared row
		return m_userObject != null ?
        		new ObjectRow(m_userObject, m_record) :
        			new ObjectRow(m_mainObject, m_record);
	}
	
	Object record() throws DataSourceException {
		checkCursor();
		return m_record;
	}
	
	boolean first() throws DataSourceException {
		m_record = m_mainObject.getObjectStore().first();
		return m_record != null;
	}
	
	boolean last() throws DataSourceException {
		throw new DataUnsupportedOperationException();
	}
	
	/**
	 * Runs checkCursor before reading m_record, then hands the current record to the store to
	 * fetch its successor; null ends the walk.
	 */
	boolean next() throws DataSourceException {
		checkCursor();
		m_record = m_mainObject.getObjectStore().next(m_record);
		return m_record != null;
	}
	
	boolean previous() throws DataSourceException {
		throw new DataUnsupportedOperationException();
	}
	
	boolean moveTo(Object singleKey) throws DataSourceException {
		throw new DataUnsupportedOperationException();
	}
	
	Mark createMark() throws DataSourceException {
		return new ObjectMark(this);
	}
	
	int compare(Object key) throws DataSourceException {
		throw new DataUnsupportedOperationException();
	}
	
	/**
	 * Drops the position first, so isValid reports false once the cursor is closed.
	 */
	void close() throws DataSourceException {
		m_record = null;
		super.close();
	}
	
	/**
	 * Reuses one row for the whole cursor and repoints it with setRecord on each call, so a row
	 * returned earlier changes when the cursor moves; createRow gives a row that keeps its record.
	 */
	Row getTestRow() throws DataSourceException {
		checkCursor();
		if (m_testRow == null) {
			m_testRow = m_userObject != null ?
					new ObjectRow(m_userObject, m_record) :
						new ObjectRow(m_mainObject, m_record);
		} else {
			m_testRow.setRecord(m_record);
		}
		return m_testRow;
	}
}
