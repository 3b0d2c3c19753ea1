/*
 * Builds, for one object, the ordered list of its indices with a key index first, and fills an
 * attribute array from them. The constructor takes the first configured index of the object whose
 * leading attribute is the key attribute in ascending order and has no calculated attributes, or a
 * new KeyIndex when none qualifies. It then appends every other configured index of the same
 * object in config order.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.datasource.config.AttributeImpl;
import com.telrebex.common.core.bl.datasource.config.IndexImpl;
import com.telrebex.common.core.bl.datasource.config.ObjectInfo;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.config.Config;
import com.telrebex.common.toolkit.bl.datasource.config.ConfigIndex;

public final class Indices
{
	// contains indices at the same level in VDSC structure
	private final ArrayImpl m_indices = new ArrayImpl();

	public Indices( Config config, ObjectInfo objectMetaData, DataAttribute keyAttribute, int keyAttributeIndex) throws DataSourceException
	{
		// the key index is an ascending configured index starting with the key attribute,
		// or a synthetic KeyIndex if none is configured
		ConfigIndex keyIndex = null;
		int n = config.getIndexCount();
		// The loop stops at the first match, so the earliest qualifying index in config order
		// becomes the key index.
		for ( int i=0; i<n && keyIndex==null; ++ i)
		{
			IndexImpl index = (IndexImpl)config.getIndex( i);
			if ( objectMetaData == index.getObjectMetaData() &&
				!index.containsCalculatedAttributes() &&
				index.getAttributeCount() > 0 &&
				index.getAttribute( 0) == keyAttribute &&
				index.isAscending( 0))
				keyIndex = index;
		}
		if ( keyIndex == null)
			keyIndex = new KeyIndex( objectMetaData, keyAttribute, keyAttributeIndex);
		m_indices.add( keyIndex);
		n = config.getIndexCount();
		for ( int i=0; i<n; ++ i)
		{
			ConfigIndex index = config.getIndex( i);
			// The identity check keeps a chosen configured key index from appearing twice; a
			// synthetic KeyIndex never matches a configured one.
			if ( index != keyIndex && objectMetaData == index.getObjectMetaData())
			{
				m_indices.add( index);
			}
		}
	}

	public final int size()
	{
		return m_indices.size();
	}

	public final ConfigIndex getIndex( int i)
	{
		return( (ConfigIndex)m_indices.getElement( i));
	}

	/**
	 * Writes each indexed attribute into addedAttributes at its own attribute index and returns
	 * the same array. The array must be longer than the largest such index. Attributes shared by
	 * several indices land in one slot, and slots of unindexed attributes are left as passed.
	 */
	public final DataAttribute[] addAttributes( DataAttribute[] addedAttributes)
		throws DataSourceException
	{
		for ( int i=0, n=size(); i<n; ++i)
		{
			ConfigIndex index = getIndex( i);
			for ( int j=0, nn=index.getAttributeCount(); j<nn; ++j)
			{
				DataAttribute attribute = index.getAttribute( j);
				addedAttributes[((AttributeImpl)attribute).getAttributeIndex()] = attribute;
			}
		}
		return( addedAttributes);
	}
}
