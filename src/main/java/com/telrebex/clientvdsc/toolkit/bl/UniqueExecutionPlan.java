/*
 * A ViewExecutionPlan that also records an optional count attribute and reads through a
 * VirtualUniqueCursor. Each constructor passes its constraint, sort or view arguments to the
 * matching superclass constructor. It then looks up the count attribute by name in the metadata
 * inherited from the upstream plan. Cursor creation applies the sort taken from getView.
 */
package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.clientvdsc.core.bl.VirtualCursor;
import com.telrebex.clientvdsc.core.bl.VirtualUniqueCursor;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

public class UniqueExecutionPlan extends ViewExecutionPlan
{
	private DataAttribute m_countAttribute;

	public UniqueExecutionPlan(ExecutionPlan ep, String countAttributeName, DataView view) throws DataSourceException
	{
		super(ep, view);

		// The superclass sets the metadata, so the lookup must follow super(). A null name leaves
		// the count attribute null.
		if (countAttributeName != null)
			m_countAttribute = getObjectMetaData().getAttribute(countAttributeName);
	}

	public UniqueExecutionPlan(ExecutionPlan ep, String countAttributeName, DataConstraint[] constraints, String sortAttributeName, boolean isSortAscending) throws DataSourceException
	{
		super(ep, constraints, sortAttributeName, isSortAscending);

		if (countAttributeName != null)
			m_countAttribute = getObjectMetaData().getAttribute(countAttributeName);
	}

	public UniqueExecutionPlan(ExecutionPlan ep, String countAttributeName, DataConstraint[] constraints) throws DataSourceException
	{
		super(ep, constraints);

		if (countAttributeName != null)
			m_countAttribute = getObjectMetaData().getAttribute(countAttributeName);
	}

	public UniqueExecutionPlan(ExecutionPlan ep, String countAttributeName, String sortAttributeName, boolean isSortAscending) throws DataSourceException
	{
		super(ep, sortAttributeName, isSortAscending);

		if (countAttributeName != null)
			m_countAttribute = getObjectMetaData().getAttribute(countAttributeName);
	}

	public DataAttribute getCountAttribute()
	{
		return m_countAttribute;
	}

	public VirtualCursor createVirtualCursor(DataSource dataSource) throws DataSourceException
	{
		VirtualCursor virtualCursor;
		virtualCursor = new VirtualUniqueCursor(dataSource, this);
		DataView view = getView();
		// getView is null only when the plan was built from a null view. In that case the cursor
		// gets no sort attribute and a false direction flag.
		virtualCursor.setSortAttribute((view == null ? null : view.getSortAttribute()), (view == null ? false : view.isSortAscending()));
		return virtualCursor;
	}

}
