/*
 * Holds one attribute value of a MemoryRow as a committed string and a pending one. A linked value
 * is fetched once, on first read, from the row that the link-target id finds in the source
 * object's row set, and it cannot be written.
 */
package com.telrebex.client.core.bl.datasource;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.config.LinkedAttribute;

class MemoryRowElement
{
	private String m_new;
	private String m_old;
	private MemoryRow m_row;
	private DataAttribute m_from;
	private DataAttribute m_to;
	private DataAttribute m_attribute;
	private boolean m_initialized;

MemoryRowElement(MemoryRow row, DataAttribute attribute) throws DataSourceException
{
	super();

	if (attribute instanceof LinkedAttribute)
	{
		m_row = row;
	
		LinkedAttribute linkedAttribute = (LinkedAttribute) attribute;
	
		DataLink link = linkedAttribute.getLink();
	
		m_from = link.getFrom();
		m_to = link.getTo();
		m_attribute = linkedAttribute.getAttribute();
	}
	else
		m_initialized = true;
}

String getValue() throws DataSourceException
{
	if (!m_initialized)
	{
		// Set first, so the lookup runs at most once, even when the id is null or no row matches.
		m_initialized = true;

		String id = m_row.getString(m_to.getName());
		
		if (id != null)
		{
			MemoryRowSet r = (MemoryRowSet) m_row.m_rowSet.m_object.getRowSet(m_from.getObjectMetaData().getName());
	
			DataRow row = r.find(m_from, id);

			if (row != null)
				m_old = m_new = row.getString(m_attribute.getName());
		}
	}

	return m_new;
}

void setValue(String value) throws DataSourceException
{
	if (m_attribute != null)
		throw new DataSourceException(196609);

	// Example: with "5" committed, writing a new "5" keeps the committed reference and isUpdated
	// stays false; writing "6" makes it true.
	m_new = (m_old == value || m_old != null && m_old.equals(value)) ? m_old : value;
}

void reset()
{
	m_new = m_old;
}

void save()
{
	m_old = m_new;
}

boolean isUpdated()
{
	return m_old != m_new;
}

boolean isSet()
{
	return m_old != null || m_new != null;
}

void Destroy()
{
	m_row = null;
}
}
