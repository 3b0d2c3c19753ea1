/*
 * Leaf plan over a concrete DataObject. It is also its own DataView, so the constraints and sort
 * it stores are what getView exposes to the cursor. Metadata is taken from the object when the
 * plan is built. createVirtualCursor wraps the plan in a VirtualObjectCursor and then applies the
 * stored sort attribute and direction.
 */
package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.clientvdsc.core.bl.VirtualCursor;
import com.telrebex.clientvdsc.core.bl.VirtualObjectCursor;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataObject;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

public class ObjectExecutionPlan extends ExecutionPlan implements DataView
{
	private DataSource m_source;
	private DataObject m_object;
	private DataConstraint[] m_constraints;
	private DataAttribute m_sortAttribute;
	private boolean m_isSortAscending;

	public ObjectExecutionPlan(DataSource source, DataObject object, DataConstraint[] constraints, DataAttribute sortAttribute, boolean isSortAscending) throws DataSourceException
	{
		m_source = source;
		m_object = object;
		m_constraints = constraints;
		m_sortAttribute = sortAttribute;
		m_isSortAscending = isSortAscending;
		setObjectMetaData(object.getObjectMetaData());
	}

	public ObjectExecutionPlan(DataSource source, DataObject object, DataView view) throws DataSourceException
	{
		// With a null view the plan has no constraints and no sort attribute, and the direction
		// defaults to ascending.
		this(source, object, (view == null ? null : view.getConstraints()),
			(view == null ? null : view.getSortAttribute()),
			(view == null ? true : view.isSortAscending()));
	}

	public DataObject getDataObject()
	{
		return m_object;
	}

	public DataView getView()
	{
		return this;
	}

	public DataSource getDataSource()
	{
		return m_source;
	}

	public VirtualCursor createVirtualCursor(DataSource dataSource) throws DataSourceException
	{
		VirtualCursor virtualCursor;
		virtualCursor = new VirtualObjectCursor(dataSource, this);
		// The sort is set on the cursor after it is constructed, so every cursor this plan creates
		// gets the same attribute and direction.
		virtualCursor.setSortAttribute(m_sortAttribute, m_isSortAscending);
		return virtualCursor;
	}

	public DataConstraint[] getConstraints()
	{
		return m_constraints;
	}

	public DataAttribute getSortAttribute()
	{
		return m_sortAttribute;
	}

	public boolean isSortAscending()
	{
		return m_isSortAscending;
	}
}
