/*
 * Base for rows of a main object, created either through a user object, which supplies the main
 * object and connection, or from the main object directly, in which case m_userObject stays null.
 * The main object and its store are cached for the row's lifetime. Key lookup, update detection,
 * debug printing and toString work over the stored attributes at positions below
 * m_objectAttributeCount, while printRow also covers calculated attributes beyond them. Subclasses
 * supply getAttributeValue.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.vdsc.objectstore.ObjectStore;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataDeletedRowException;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

abstract class Row extends AbstractRow {
	final MainObject m_object;
	UserObject m_userObject;
	final ObjectStore m_objectStore;	
	
	Row(UserObject userObject) throws DataSourceException {
		super(userObject.m_connection);
		// Records the user object and takes the main object from it in one step.
		m_object = (m_userObject = userObject).m_object;
		m_objectStore = m_object.getObjectStore();
	}
	
	Row(MainObject object) throws DataSourceException {
		super(object.m_connection);
		m_object = object;
		m_objectStore = m_object.getObjectStore();
	}
	
	/**
	 * Checks deletion before the connection lease and returns this so calls can be chained.
	 */
	final Row checkIfRowDeletedOrLeaseExpired() throws DataSourceException {
		if (isDeleted())
			throw new DataDeletedRowException();
		m_object.m_connection.checkIfLeaseExpired();
		return this;
	}
	
	public final DataObjectMetaData getObjectMetaData() {
		return m_object.m_objectInfo;
	}

	public final String getKeyString() throws DataSourceException {
		return getString(m_object.m_keyAttributeIndex);
	}
	
	/**
	 * True as soon as any stored attribute is updated; calculated attributes are not checked.
	 */
	public final boolean isUpdated() throws DataSourceException {
		int end = m_object.m_objectAttributeCount;
		for (int i = 0; i < end; i++)
			if (isUpdated(i))return true;

		return false;
	}

	private void printAttribute(String debugLoc, int indexOf) throws DataSourceException {
		Platform.print(debugLoc+": "+indexOf+"."+m_object.m_objectInfo.getAttribute(indexOf).getName()+"=");
		Platform.print(getString(indexOf));
		if (isUpdated(indexOf))	Platform.println("(*)");
		else
			Platform.println();
	}
	
	final void printRow(String debugLoc) throws DataSourceException {
		int end = m_object.m_objectAttributeCount;
		for (int i = 0; i < end; i++) {
			printAttribute(debugLoc, i);
		}
		//Calculated Attributes if present
		end = m_object.m_attributeCount;
		// Positions from m_objectAttributeCount up to m_attributeCount are calculated ones; with 5
		// stored and 7 in total, positions 5 and 6 are checked.
		end = end - m_object.m_objectAttributeCount;
		int indexOf = m_object.m_objectAttributeCount;
		for (int i = 0; i < end; i++) {
			// Positions whose calculated attribute index is 0 are not printed.
			if (m_objectStore.calculatedAttributeIndex(indexOf+i) == 0) continue;
			printAttribute(debugLoc, indexOf+i);
		}
	}
	
	/**
	 * Joins stored values with ':' and marks updated ones "(*)"; a failure is written into the
	 * text because toString cannot throw a checked exception.
	 */
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		int end = m_object.m_objectAttributeCount;
		for (int i = 0; i < end; i++) {
			if (i > 0) buffer.append(':');
			try {
				buffer.append(getString(i));
				if (isUpdated(i))
					buffer.append("(*)");
			} catch (DataSourceException dse) {
				buffer.append(Platform.toString(dse));
			}
		}
		return buffer.toString();
	}
	
	public boolean equals(Object o) {
		// Two rows are equal when they belong to the same main object instance; their records are
		// not compared.
		return o instanceof Row && m_object == ((Row)o).m_object;
	}
	
	int  indexOfAttribute(String key,boolean ignoreCase) throws DataSourceException 
	{
		return m_object.m_objectInfo.getAttributeIndex(key, ignoreCase);
	}
	
	public abstract Object getAttributeValue(DataAttribute attribute) throws DataSourceException;
}
