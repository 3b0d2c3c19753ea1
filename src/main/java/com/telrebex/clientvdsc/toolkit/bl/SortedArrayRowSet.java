package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.core.bl.datasource.IndexedDataAttribute;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.Comparator;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataType;

/**
 * Snapshot of an ArrayRowSet's rows, optionally sorted by one attribute. It also serves as the
 * comparator for its own sort and key lookup.
 */
public class SortedArrayRowSet implements Comparator
{
    private int m_currentIndex;
	private Array m_array;
	private ArrayRowSet m_parent;

	private int m_sortAttributeIndex;
	private boolean m_isSortAscending;
	private DataAttribute m_sortAttribute;
	private DataType m_sortAttributeType;
	int m_modificationCount;

    public SortedArrayRowSet(ArrayRowSet arrayRowSet, DataAttribute sortAttribute, boolean isSortAscending) throws DataSourceException
	{
        // -1 means before the first row: getCurrentRow returns null and next() moves to row 0.
        m_currentIndex = -1;
		m_sortAttributeIndex = -1;
		m_modificationCount = -1;
		m_sortAttribute = sortAttribute;
		m_isSortAscending = isSortAscending;
		if (sortAttribute != null)
		{
			m_sortAttributeType = sortAttribute.getType();
			// The attribute must be an IndexedDataAttribute so compare can read it from rows by
			// index.
			m_sortAttributeIndex = ((IndexedDataAttribute)sortAttribute).getAttributeIndex();
		}
		update(arrayRowSet);
	}

	/**
	 * A null parent means the current one. The snapshot is rebuilt only for a new parent or when
	 * the parent's modification count has moved past the one last copied. The first call always
	 * rebuilds, because m_parent starts null.
	 */
	public final void update(ArrayRowSet parent)
	{
		if (parent == null)
			parent = m_parent;

		if (m_parent == parent && m_modificationCount >= parent.m_modificationCount)
			return;

		m_parent = parent;
		m_modificationCount = parent.m_modificationCount;

		if (m_array == null)
			m_array = new Array();
		else
			m_array.clear();

		// This walks the parent with first/next, so it moves the parent's own cursor.
		for (DataRow row = parent.first(); row != null; row = parent.next())
			m_array.add(row);

		// Without a sort attribute the parent's order is kept.
		if (m_array.size() != 0 && m_sortAttribute != null)
			m_array.sort(this);
	}

	final DataSource getDataSource()
	{
		return m_parent.getDataSource();
	}

    /**
     * @return collection meta data
     */
    public final DataObjectMetaData getObjectMetaData()
	{
		return m_parent.getObjectMetaData();
	}

    /**
     * @return DataRow - first row of collection or null if collection is empty
     */
    public final DataRow first()
	{
		m_currentIndex = 0;
        return getRow(m_currentIndex);
    }

    /**
     * @return DataRow - for specified index or null if index out of range
	 * @param index
     */
    public final DataRow getRow(int index)
	{
		// An out-of-range index, including -1 and past the end, gives null rather than an
		// exception.
		return (index >= 0 && index < m_array.size() ? (DataRow)m_array.getElement(index) : null);
    }

    /**
     * @return DataRow - current row of collection or null if collection is empty
     */
    public final DataRow getCurrentRow()
	{
        return getRow(m_currentIndex);
    }

    /**
     * @return number of rows in data object
     */
    public final int getSize()
	{
		return m_array.size();
    }

    /**
     * @return DataRow - move current cursor to next row; return row or null if end of collection
     */
    public final DataRow next()
	{
        // The index may run past the end; previous() then steps back toward the last row.
        m_currentIndex++;
        return getRow(m_currentIndex);
    }

    /**
     * @return DataRow - move current cursor to previous row; return row or null if end of collection
     */
    public final DataRow previous()
	{
        m_currentIndex--;
        return getRow(m_currentIndex);
    }

	public final void close()
	{
	}

	/**
	 * Return DataRow for specified key or null if row is not found
	 * @param key
	 */
	public final DataRow findRow(String key) throws DataSourceException
	{
		if (key == null)
			return null;

		// Key lookup depends on the sort order, so an unsorted set finds nothing.
		if (m_sortAttribute == null)
			return null;

		// Refreshes first, so the search sees the parent's latest rows.
		update(null);
		int index = m_array.indexOf(key, this);
		return (index == -1 ? null : (DataRow)m_array.getElement(index));
	}

	public final DataAttribute getSortAttribute()
	{
		return m_sortAttribute;
	}

	public final boolean isSortAscending()
	{
		return m_isSortAscending;
	}

	final int getSortAttributeIndex()
	{
		return m_sortAttributeIndex;
	}

	final DataType getSortAttributeType()
	{
		return m_sortAttributeType;
	}

	/**
	 * @return 0 if oleft equals to oright, -1 if oleft is less than oright, 1 if oleft is greater than oright
	 * @param oleft DataRow or key to compare
	 * @param oright DataRow or key to compare
	 */
	public final int compare(Object oleft, Object oright)
	{
		int order;

		try
		{
			int sortAttributeIndex = m_sortAttributeIndex;
			DataType sortAttributeType = m_sortAttributeType;
			Object left = (oleft instanceof DataRow ? ((DataRow)oleft).getString(sortAttributeIndex) : oleft);
			if (left instanceof String) left = sortAttributeType.decodeString((String)left);
			Object right = (oright instanceof DataRow ? ((DataRow)oright).getString(sortAttributeIndex) : oright);
			if (right instanceof String) right = sortAttributeType.decodeString((String)right);

			if (left != null)
				order = (right != null ? sortAttributeType.compare(left, right) : 1);
			else
				order = (right != null ? -1 : 0);
		}
		catch (DataSourceException e)
		{
			DataSourceException.println(getDataSource().getWrapperLog(), "compare", this, e);
			return 0;
		}

		return (m_isSortAscending ? order : -order);
	}

	/**
	 * Drops the parent; methods that reach the parent need a new update call afterwards.
	 */
	public void Destroy()
	{
		m_parent = null;
	}

}
