/*
 * Stores MemoryRows in an ArrayRowSet and builds a SortedArrayRowSet index per attribute on
 * demand, used by find and by key-based merging in update. Each change through add, remove, clear,
 * append or update drops all indexes, so the next lookup rebuilds them from the current rows. The
 * set also carries the VScriptObject that rows use for script attributes and the MemoryInputOutput
 * used to reach other row sets for linked values.
 */
package com.telrebex.client.core.bl.datasource;

import com.telrebex.clientvdsc.toolkit.bl.ArrayRowSet;
import com.telrebex.clientvdsc.toolkit.bl.SortedArrayRowSet;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptObject;
import com.telrebex.common.core.bl.datasource.IndexedDataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class MemoryRowSet extends ArrayRowSet implements DataRowSet
{
private SortedArrayRowSet[] m_cache;
VScriptObject m_vscriptObject;
MemoryInputOutput m_object;

public MemoryRowSet(DataSource source, MemoryInputOutput object, DataObjectMetaData metaData)
{
	super(source, metaData);

	m_object = object;
}
DataRow find(DataAttribute attribute, String value) throws DataSourceException
{
	// The attribute must be an indexed attribute of this set's metadata; its position picks the
	// index slot, and each index is built at its first lookup.
	if (m_cache == null)
		m_cache = new SortedArrayRowSet[getObjectMetaData().getAttributeCount()];

	int idx = ((IndexedDataAttribute) attribute).getAttributeIndex();

	if (m_cache[idx] == null)
		m_cache[idx] = new SortedArrayRowSet(this, attribute, true);

	return m_cache[idx].findRow(value);
}

private void invalidateCache()
{
	if (m_cache != null)
	{
		for (int i = 0, size = m_cache.length; i < size; i++)
		{
			if (m_cache[i] != null)
			{
				m_cache[i].Destroy();
				m_cache[i] = null;
			}
		}
	}
}
public void clear()
{
	super.clear();

	invalidateCache();
}
public boolean remove(DataRow row)
{
	boolean result;

	// Indexes are dropped only when a row was actually removed.
	if (result = super.remove(row))
		invalidateCache();

	return result;
}
public void add(DataRow row)
{
	super.add(row);

	invalidateCache();
}
void append(MemoryRowSet rowSet)
{
	if (rowSet.getSize() > 0)
	{
		super.add(rowSet);

		invalidateCache();
	}
}

void update(MemoryRowSet rowSet) throws DataSourceException
{
	if (rowSet.getSize() > 0)
	{
		IndexedDataAttribute keyAttribute = (IndexedDataAttribute) getObjectMetaData().getKeyAttribute();

		// Without a key attribute, all incoming rows are appended.
		if (keyAttribute == null)
			super.add(rowSet);
		else 
		{
			int idx = keyAttribute.getAttributeIndex();

			if (m_cache == null)
				m_cache = new SortedArrayRowSet[getObjectMetaData().getAttributeCount()];

			if (m_cache[idx] == null)
				m_cache[idx] = new SortedArrayRowSet(this, keyAttribute, true);

			DataRow row;
			
			SortedArrayRowSet cache = m_cache[idx];
			
			// Rows with no key or an unknown key are appended, and a match takes over the incoming
			// row's elements. The index is built before the loop and not refreshed inside it, so
			// it reflects only rows present before the merge; incoming rows must be MemoryRows
			// with this set's attribute layout.
			for (row = rowSet.first(); row != null; row = rowSet.next())
			{
				String key = row.getString(idx);

				if (key == null)
					super.add(row);
				else
				{
					MemoryRow m = (MemoryRow) cache.findRow(key);

					if (m == null)
						super.add(row);
					else
						m.update((MemoryRow) row);
				}
			}
		}

		invalidateCache();
	}
}
public DataRow getNewRow() throws DataSourceException
{
	// The constructor already adds the row, so the returned row is a member of this set.
	return new MemoryRow(this);
}

public void setVScriptObject(VScriptObject vscriptObject)
{
	m_vscriptObject = vscriptObject;
}

public void Destroy()
{
	for (int i = 0, size = getSize(); i < size; i++)
		((MemoryRow) getRow(i)).Destroy();

	clear();
	
	m_object = null;
	m_vscriptObject = null;
	
	super.Destroy();
}
}
