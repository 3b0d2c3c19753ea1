/*
 * Acts as a one-attribute ascending index over an object's key attribute. Indices uses it when no
 * configured index fits. Its name, metadata and root come from the object info.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.core.bl.datasource.config.ObjectInfo;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.config.ConfigIndex;

final class KeyIndex implements ConfigIndex
{
	private final ObjectInfo m_objectInfo;
	private final DataAttribute m_keyAttribute;
	private final int m_keyAttributeIndex;

	KeyIndex( ObjectInfo objectInfo, DataAttribute attribute, int attributeIndex)
	{
		m_objectInfo = objectInfo;
		m_keyAttribute = attribute;
		m_keyAttributeIndex = attributeIndex;
	}

	public String getName()
	{
		return( m_objectInfo.getName());
	}

	public DataObjectMetaData getObjectMetaData()
	{
		return( m_objectInfo);
	}

	public int getAttributeCount()
	{
		return( 1);
	}

	/**
	 * Ignores i and returns the key attribute for any position, so callers must stay within the
	 * count of one.
	 */
	public DataAttribute getAttribute( int i)
	{
		return( m_keyAttribute);
	}

	public int getAttributeIndex( int i)
	{
		// Like getAttribute, this ignores i and always returns the stored key attribute index.
		return( m_keyAttributeIndex);
	}

	public boolean isAscending( int i)
	{
		return( true);
	}

	// see IndexImpl (must be false)
	public boolean containsCalculatedAttributes()
	{
		return( false);
	}

	public DataRoot getRoot()
	{
		return( m_objectInfo.getKeyIndexRoot());
	}
}
