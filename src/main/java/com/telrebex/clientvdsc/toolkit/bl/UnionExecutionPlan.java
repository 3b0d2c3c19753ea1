/*
 * Combines several plans into one, to be read through a VirtualUnionCursor that walks them by
 * index. Each plan's metadata must equal the first plan's, and that shared metadata becomes the
 * union's own. The union has no view.
 */
package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.clientvdsc.core.bl.VirtualCursor;
import com.telrebex.clientvdsc.core.bl.VirtualUnionCursor;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

public class UnionExecutionPlan extends ExecutionPlan
{
	private ExecutionPlan[] m_eps;

	public UnionExecutionPlan(ExecutionPlan[] eps) throws DataSourceException
	{
		// The first element supplies the metadata, so an empty array fails here with an index
		// error.
		setObjectMetaData(eps[0].getObjectMetaData());
		for (int i = 1, n = eps.length; i < n; i++)
		{
			// Equality is decided by the metadata's equals; the first mismatch aborts
			// construction.
			if (!getObjectMetaData().equals(eps[i].getObjectMetaData()))
				throw new DataSourceException(17760260, "Invalid ObjectMetaData");
		}

		m_eps = eps;
	}

	public int getExecutionPlanCount()
	{
		return m_eps.length;
	}

	public ExecutionPlan getExecutionPlan(int index)
	{
		return m_eps[index];
	}

	public DataView getView()
	{
		return null;
	}

	public VirtualCursor createVirtualCursor(DataSource dataSource) throws DataSourceException
	{
		VirtualCursor virtualCursor;
		virtualCursor = new VirtualUnionCursor(dataSource, this);
		return virtualCursor;
	}
}
