package com.telrebex.client.core.bl.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptObject;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * In-memory rows of a request or reply: one MemoryRowSet per object, in metadata order. The
 * row sets are found by position (the wire order) or by object name.
 */
public abstract class MemoryInputOutput
{
	private final MemoryRowSet[] m_rowSets;

	/**
	 * @param source the data source the rows belong to
	 * @param objects the metadata of the objects, in wire order; each row set keeps the very
	 *                instance it is given
	 */
	protected MemoryInputOutput(DataSource source, DataObjectMetaData[] objects)
	{
		m_rowSets = new MemoryRowSet[objects.length];

		for (int i = 0; i < objects.length; i++)
			m_rowSets[i] = new MemoryRowSet(source, this, objects[i]);
	}

	/**
	 * Returns the row set at the given position (a MemoryRowSet).
	 */
	public final DataRowSet getRowSet(int index) throws DataSourceException
	{
		if (index < 0 || index >= m_rowSets.length)
			throw new DataSourceException(ErrorCodes.ERR_OBJECT_METADATA_NOT_FOUND, String.valueOf(index));

		return m_rowSets[index];
	}

	/**
	 * Returns the row set of the named object (a MemoryRowSet).
	 */
	public final DataRowSet getRowSet(String name) throws DataSourceException
	{
		return m_rowSets[indexOf(name)];
	}

	/**
	 * Returns a new row of the named object; it is already part of the object's row set.
	 */
	public final DataRow getNewRow(String name) throws DataSourceException
	{
		return m_rowSets[indexOf(name)].getNewRow();
	}

	/**
	 * Binds the named object's rows to the object that computes their calculated attributes.
	 */
	public final void setVScriptObject(String name, VScriptObject object) throws DataSourceException
	{
		m_rowSets[indexOf(name)].setVScriptObject(object);
	}

	/**
	 * Removes every row. The rows themselves stay readable for whoever still holds them.
	 */
	public final void reset()
	{
		for (int i = 0; i < m_rowSets.length; i++)
			m_rowSets[i].clear();
	}

	/**
	 * True if any object has a row.
	 */
	public final boolean hasData()
	{
		for (int i = 0; i < m_rowSets.length; i++)
		{
			if (m_rowSets[i].getSize() > 0)
				return true;
		}
		return false;
	}

	/**
	 * Adds the rows of the given set to the row set at the position.
	 */
	protected final void appendRowSet(int index, MemoryRowSet rowSet) throws DataSourceException
	{
		((MemoryRowSet) getRowSet(index)).append(rowSet);
	}

	/**
	 * Merges the rows of the given set into the row set at the position, by key.
	 */
	protected final void updateRowSet(int index, MemoryRowSet rowSet) throws DataSourceException
	{
		((MemoryRowSet) getRowSet(index)).update(rowSet);
	}

	/**
	 * Destroys every row set and its rows. The rows can no longer be used.
	 */
	public void Destroy()
	{
		for (int i = 0; i < m_rowSets.length; i++)
			m_rowSets[i].Destroy();
	}

	private int indexOf(String name) throws DataSourceException
	{
		for (int i = 0; i < m_rowSets.length; i++)
		{
			if (m_rowSets[i].getObjectMetaData().getName().equals(name))
				return i;
		}
		throw new DataSourceException(ErrorCodes.ERR_OBJECT_METADATA_NOT_FOUND, name);
	}
}
