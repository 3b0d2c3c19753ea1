/*
 * Keeps a tree of linked attributes to refresh when a row changes. A holder node has no from/to
 * pair, pair nodes are keyed by a from/to attribute pair, and leaves are LinkedAttribute entries.
 * add builds a path of pair nodes and stores the attribute at its end. updateLinkedAttributes
 * follows each pair to linked rows, invalidates and reapplies their linked attributes, then
 * descends with those rows.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.Check;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.config.LinkedAttribute;

class LinkedAttributeUpdateInfo
{
	// children are either LinkedAttribute or LinkedAttributeUpdateInfo
	ArrayImpl m_children;
	// if one of them is null then it is a children list holder
	DataAttribute m_from;
	DataAttribute m_to;

	/**
	 * Returns false when the same LinkedAttribute object is already a child, since comparison is
	 * by identity.
	 */
	private boolean add( LinkedAttribute linkedAttribute)
	{
		if ( m_children == null)
			m_children = new ArrayImpl();
		else
		{
			for ( int i=0, n=m_children.size(); i<n; ++ i)
				if ( m_children.getElement( i) == linkedAttribute)
					return( false);
		}
		m_children.add( linkedAttribute);
		return( true);
	}

	/**
	 * Finds the child node whose from/to match by identity, or creates and appends one, so
	 * repeated pairs share a node.
	 */
	LinkedAttributeUpdateInfo getFromToUpdateInfo( DataAttribute from, DataAttribute to)
	{
		LinkedAttributeUpdateInfo result = null;
		if ( m_children == null)
			m_children = new ArrayImpl();
		else
		{
			for ( int i=0, n=m_children.size(); result==null && i<n; ++ i)
			{
				Object o = m_children.getElement( i);
				if ( o instanceof LinkedAttributeUpdateInfo)
				{
					LinkedAttributeUpdateInfo lauInfo = (LinkedAttributeUpdateInfo)o;
					if ( lauInfo.m_from == from && lauInfo.m_to == to)
						result = lauInfo;
				}
			}
		}
		if ( result != null)
			return( result);
		result = new LinkedAttributeUpdateInfo();
		result.m_from = from;
		result.m_to = to;
		m_children.add( result);
		return( result);
	}

	/**
	 * Walks pairs from pos down to 0. With two pairs and pos 1: holder, then node for pair 1, then
	 * node for pair 0, then the attribute is added when pos reaches -1.
	 */
	boolean add( DataAttribute[][] fromToArray, int pos, LinkedAttribute linkedAttribute)
	{
		return( (pos < 0) ? add( linkedAttribute) : getFromToUpdateInfo( fromToArray[pos][0], fromToArray[pos][1]).add( fromToArray, pos-1, linkedAttribute));
	}

	void updateLinkedAttributes( ObjectRow objectRow)
		throws VScriptException, DataSourceException
	{
		if ( m_from != null && m_to != null)
		{
			ArrayImpl rows = new ArrayImpl();
			objectRow.addLinkedRows( m_from, m_to, rows);
			for ( int row=0, nrow=rows.size(); row<nrow; ++ row)
			{
				ObjectRow linked = (ObjectRow)rows.getElement( row);
				if ( m_children != null)
				{
					int linkedAttributeIndex = -1;
					for ( int i=0, n=m_children.size(); i<n; ++ i)
					{
						Object o = m_children.getElement( i);
						if ( o instanceof LinkedAttribute)
						{
							LinkedAttribute la = (LinkedAttribute)o;
							linkedAttributeIndex = linked.indexOfAttribute( la.getName(), true);
							linked.invalidateCalculatedAttribute( linkedAttributeIndex);
						}
					}
					// Updates are applied only when a LinkedAttribute child exists and the last
					// lookup did not return -1.
					if ( linkedAttributeIndex != -1)
						linked.applyUpdates( false);
					// Child nodes are visited after applyUpdates, so they start from the already
					// updated linked row.
					for ( int i=0, n=m_children.size(); i<n; ++ i)
					{
						Object o = m_children.getElement( i);
						if ( o instanceof LinkedAttributeUpdateInfo)
							((LinkedAttributeUpdateInfo)o).updateLinkedAttributes( linked);
					}
				}
			}
		}
		else // only intermediate branches can be updated
		{
			// A node with only one of from/to set fails this check.
			Check.isTrue( m_from == null && m_to == null);
			if ( m_children != null)
			{
				for ( int i=0, n=m_children.size(); i<n; ++ i)
				{
					Object o = m_children.getElement( i);
					Check.isTrue( o instanceof LinkedAttributeUpdateInfo);
					((LinkedAttributeUpdateInfo)o).updateLinkedAttributes( objectRow);
				}
			}
		}
	}
}
