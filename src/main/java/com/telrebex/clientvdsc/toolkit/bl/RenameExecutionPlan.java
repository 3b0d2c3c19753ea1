/*
 * Re-prefixes the attribute names of an upstream plan. It builds a VirtualObjectMetaData under the
 * new prefix, adding each upstream attribute either with a translated name or with null when it
 * lacks the old prefix. The given sort attribute is mapped to its virtual counterpart. The plan
 * serves as its own view with no constraints, and its cursor is a VirtualRenameCursor.
 */
package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.clientvdsc.core.bl.VirtualAttribute;
import com.telrebex.clientvdsc.core.bl.VirtualCursor;
import com.telrebex.clientvdsc.core.bl.VirtualObjectMetaData;
import com.telrebex.clientvdsc.core.bl.VirtualRenameCursor;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

public class RenameExecutionPlan extends ExecutionPlan implements DataView
{
	private ExecutionPlan m_ep;
	private boolean m_isSortAscending;
	private DataAttribute m_sortAttribute;

	public RenameExecutionPlan(DataSource dataSource, ExecutionPlan ep, String oldPrefix, String newPrefix, DataAttribute sortAttribute, boolean isSortAscending) throws DataSourceException
	{
		m_ep = ep;
		m_isSortAscending = isSortAscending;
		VirtualObjectMetaData objectMetaData = new VirtualObjectMetaData(newPrefix, dataSource);
		DataObjectMetaData md = ep.getObjectMetaData();
		// The match includes the dot, so with oldPrefix "a" the name "ab.x" does not match. The
		// remainder keeps the dot: with newPrefix "b", "a.x" becomes "b" + ".x" = "b.x".
		String oldPrefixPT = oldPrefix.concat(".");
		int oldPrefixLength = oldPrefix.length();
		for (int i = 0, n = md.getAttributeCount(); i < n; i++)
		{
			DataAttribute attribute = md.getAttribute(i);
			String name = attribute.getName();
			if (name.startsWith(oldPrefixPT))
				name = newPrefix.concat(name.substring(oldPrefixLength));
			else
				name = null;
			VirtualAttribute virtualAttribute = objectMetaData.add(name, attribute);
			// This compares by identity. If sortAttribute is not one of the upstream attribute
			// objects, m_sortAttribute stays null and the view reports no sort.
			if (attribute == sortAttribute)
				m_sortAttribute = virtualAttribute;
		}
		// Sorting happens only after every attribute has been added and before the metadata is
		// published.
		objectMetaData.sort();
		setObjectMetaData(objectMetaData);
	}

	public ExecutionPlan getExecutionPlan()
	{
		return m_ep;
	}

	public DataView getView()
	{
		return this;
	}

	public VirtualCursor createVirtualCursor(DataSource dataSource) throws DataSourceException
	{
		VirtualCursor virtualCursor;
		virtualCursor = new VirtualRenameCursor(dataSource, this);
		return virtualCursor;
	}

	public DataConstraint[] getConstraints()
	{
		return null;
	}

	public DataAttribute getSortAttribute() throws DataSourceException
	{
		return m_sortAttribute;
	}

	public boolean isSortAscending()
	{
		return m_isSortAscending;
	}
}
