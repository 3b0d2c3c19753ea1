/*
 * Keeps one record of string values for a MemoryRowSet, with a MemoryRowElement per attribute of
 * the set's indexed metadata, and adds itself to that set when built. Named accessors turn the
 * name into an index through the metadata and then delegate to the index forms. Reads return the
 * element's value, except that an unset script attribute is computed by the row set's
 * VScriptObject. Writes stay pending in the elements until applyUpdates commits them or
 * cancelUpdates restores the committed values.
 */
package com.telrebex.client.core.bl.datasource;

import com.telrebex.clientvdsc.core.bl.ValueDataRow;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptObject;
import com.telrebex.common.core.bl.datasource.IndexedDataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vscript.datasource.VScriptAttribute;

public class MemoryRow implements ValueDataRow
{
	/**
	 * Package-visible so MemoryRowElement can reach the owning set for linked lookups; null once
	 * the row is deleted or destroyed, which also stops script attributes being computed.
	 */
	MemoryRowSet m_rowSet;
	private IndexedDataObjectMetaData m_metadata;
	private MemoryRowElement[] m_elements;

public MemoryRow(MemoryRowSet rowSet) throws DataSourceException
{
	super();

	m_rowSet = rowSet;

	m_metadata = (IndexedDataObjectMetaData) m_rowSet.getObjectMetaData();

	m_elements = new MemoryRowElement[m_metadata.getAttributeCount()];

	for (int i = 0, size = m_elements.length; i < size; i++)
		m_elements[i] = new MemoryRowElement(this, m_metadata.getAttribute(i));

	// Every constructed row is therefore already a member of its set, and that add makes the set
	// drop its lookup indexes.
	m_rowSet.add(this);
}
/**
 * Gets the objectMetaData.
 * @return Returns a DataObjectMetaData
 */
public DataObjectMetaData getObjectMetaData()
	throws DataSourceException
{
	return m_metadata;
}
/**
 * Gets the key string.
 * @return Returns a String
 */
public String getKeyString()
	throws DataSourceException
{
	return getString(m_metadata.getKeyAttribute().getName());
}
/**
 * @see com.telrebex.clientvdsc.core.bl.ValueDataRow#isNull(int)
 */
public boolean isNull(int idx) throws DataSourceException
{
	// A script attribute whose computed value is null, or that cannot be computed, also counts as
	// null.
	return (getString(idx) == null);
}
/**
 * @see com.telrebex.clientvdsc.core.bl.ValueDataRow#isNull(String)
 */
public boolean isNull(String name) throws DataSourceException
{
	return (getString(name) == null);
}
/**
 * @see com.telrebex.clientvdsc.core.bl.ValueDataRow#getString(String)
 */
public String getString(String name) throws DataSourceException
{
	return getString(m_metadata.getAttributeIndex(name, true));
}
/**
 * @see com.telrebex.clientvdsc.core.bl.ValueDataRow#getString(int)
 */
public String getString(int idx) throws DataSourceException
{
	DataAttribute attribute = m_metadata.getAttribute(idx);

	MemoryRowElement element = m_elements[idx];

	String value = null;

	// Elements that hold a value, and all non-script attributes, answer directly, and a linked
	// element may fetch its value here. Only an unset script attribute of a row still in its set
	// is evaluated, and only if a script object is attached; otherwise the result is null.
	if (element.isSet() || !(attribute instanceof VScriptAttribute))
		value = element.getValue();
	else if (m_rowSet != null)
	{
		VScriptObject vscriptObject = m_rowSet.m_vscriptObject;

		if (vscriptObject != null)
		{
			try
			{
				value = vscriptObject.getVScriptAttributeValue(attribute, this);
			}
			catch (VScriptException e)
			{
				throw new DataSourceException(e);
			}
		}
	}
	
	return value;
}
/**
 * @see com.telrebex.clientvdsc.core.bl.ValueDataRow#updateNull(int)
 */
public void updateNull(int idx) throws DataSourceException
{
	updateString(idx, null);
}
/**
 * @see com.telrebex.clientvdsc.core.bl.ValueDataRow#updateNull(String)
 */
public void updateNull(String name) throws DataSourceException
{
	updateString(name, null);
}
/**
 * @see com.telrebex.clientvdsc.core.bl.ValueDataRow#updateString(String, String)
 */
public void updateString(String name, String value) throws DataSourceException
{
	updateString(m_metadata.getAttributeIndex(name, true), value);
}
/**
 * @see com.telrebex.clientvdsc.core.bl.ValueDataRow#updateString(int, String)
 */
public void updateString(final int idx, String value) throws DataSourceException
{
	DataAttribute attribute = m_metadata.getAttribute(idx);

	// Null is accepted only for nullable attributes; the check runs before the element is touched,
	// so a rejected write leaves the pending value unchanged.
	if (value == null && !attribute.isNullable())
		throw new DataSourceException(196610);

	m_elements[idx].setValue(value);
}
/**
 * Indicates if and attribute has been updated.
 * @return Returns a boolean
 */
public boolean isUpdated(final int idx)
	throws DataSourceException
{
	return m_elements[idx].isUpdated();
}
/**
 * Indicates if and attribute has been updated.
 * @return Returns a boolean
 */
public boolean isUpdated(final String name) throws DataSourceException
{
	return isUpdated(m_metadata.getAttributeIndex(name, true));
}
/**
 * Indicates if the row has been updated.
 * @return Returns a boolean
 */
public boolean isUpdated() throws DataSourceException
{
	// True once any element's pending value differs from its committed one; writing an equal
	// string does not count, because the element keeps its committed reference.
	for (int i = 0, size = m_elements.length; i < size; i++)
	{
		if (m_elements[i].isUpdated())
			return true;
	}
	
	return false;
}
/**
 * Apply updates to the row.
 */
public void applyUpdates() throws DataSourceException
{
	// Commits every pending value, so isUpdated reports false until the next write.
	for (int i = 0, size = m_elements.length; i < size; i++)
		m_elements[i].save();
}
/**
 * Cancels the updates to the row
 */
public void cancelUpdates() throws DataSourceException
{
	for (int i = 0, size = m_elements.length; i < size; i++)
		m_elements[i].reset();
}
/**
 * Remove the row from the rowset.
 */
public void delete()
{
	// A second call does nothing, since the row set reference is already null.
	if (m_rowSet != null)
	{
		m_rowSet.remove(this);
		m_rowSet = null;
	}
}
/**
 * Indicates if the row has been deleted.
 * @return Returns a boolean
 */
public boolean isDeleted() 
{
	return m_rowSet == null;
}

void update(MemoryRow row)
{
	// Used by MemoryRowSet.update when merging: this row takes the incoming row's element array
	// itself, not copies of its values.
	m_elements = row.m_elements;
}
/**
 * @see com.telrebex.common.toolkit.bl.datasource.DataRow#getAttributeValue(DataAttribute)
 */
public Object getAttributeValue(DataAttribute attribute) throws DataSourceException
{
	return getString(attribute.getName());
}

public void Destroy()
{
	m_rowSet = null;
	m_metadata = null;
	
	// Destroys each element and clears its slot; with the metadata gone, the row must not be used
	// again.
	for (int i = 0, size = m_elements.length; i < size; i++)
	{
		m_elements[i].Destroy();
		m_elements[i] = null;
	}
}
}
