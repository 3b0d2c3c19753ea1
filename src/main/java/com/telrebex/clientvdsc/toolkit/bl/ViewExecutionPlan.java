/*
 * Wraps an upstream plan with constraints and a sort. These are held either directly or by
 * delegating to a supplied DataView. Every public constructor first calls the private one, which
 * copies the upstream metadata and keeps the upstream plan. m_hasView then decides whether getView
 * and the three view getters read the supplied view or the plan's own fields. createVirtualCursor
 * builds a VirtualViewCursor and sets its sort from that view.
 */
package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.clientvdsc.core.bl.VirtualCursor;
import com.telrebex.clientvdsc.core.bl.VirtualViewCursor;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

public class ViewExecutionPlan extends ExecutionPlan implements DataView
{
	private ExecutionPlan m_ep;
	private boolean m_hasView;
	private DataView m_view;
	private DataAttribute m_sortAttribute;
	private boolean m_isSortAscending;
	private DataConstraint[] m_constraints;

	private ViewExecutionPlan(ExecutionPlan ep)
	{
		setObjectMetaData(ep.getObjectMetaData());
		m_ep = ep;
	}

	/**
	 * A null view is still accepted. getView then returns null, and the getters report no
	 * constraints, no sort attribute and false.
	 */
	public ViewExecutionPlan(ExecutionPlan ep, DataView view) throws DataSourceException
	{
		this(ep);
		m_hasView = true;
		m_view = view;
	}

	public ViewExecutionPlan(ExecutionPlan ep, DataConstraint[] constraints, String sortAttributeName, boolean isSortAscending) throws DataSourceException
	{
		this(ep);
		m_constraints = constraints;
		// The name is resolved against the upstream metadata, which is why this(ep) must run
		// first.
		m_sortAttribute = getObjectMetaData().getAttribute(sortAttributeName);
		m_isSortAscending = isSortAscending;
	}

	public ViewExecutionPlan(ExecutionPlan ep, DataConstraint[] constraints) throws DataSourceException
	{
		this(ep);
		m_constraints = constraints;
	}

	public ViewExecutionPlan(ExecutionPlan ep, String sortAttributeName, boolean isSortAscending) throws DataSourceException
	{
		this(ep);
		m_sortAttribute = getObjectMetaData().getAttribute(sortAttributeName);
		m_isSortAscending = isSortAscending;
	}

	public ExecutionPlan getExecutionPlan()
	{
		return m_ep;
	}

	public DataView getView()
	{
		// Without a supplied view the plan answers as its own view from its stored fields.
		return (m_hasView ? m_view : this);
	}

	public DataConstraint[] getConstraints()
	{
		return (m_hasView ? (m_view != null ? m_view.getConstraints() : null) : m_constraints);
	}

	public DataAttribute getSortAttribute() throws DataSourceException
	{
		return (m_hasView ? (m_view != null ? m_view.getSortAttribute() : null) : m_sortAttribute);
	}

	public boolean isSortAscending()
	{
		return (m_hasView ? (m_view != null ? m_view.isSortAscending() : false) : m_isSortAscending);
	}

	public VirtualCursor createVirtualCursor(DataSource dataSource) throws DataSourceException
	{
		VirtualCursor virtualCursor;
		virtualCursor = new VirtualViewCursor(dataSource, this);
		DataView view = getView();
		// The direction falls back to false only when getView returned null.
		virtualCursor.setSortAttribute((view == null ? null : view.getSortAttribute()), (view == null ? false : view.isSortAscending()));
		return virtualCursor;
	}
}
