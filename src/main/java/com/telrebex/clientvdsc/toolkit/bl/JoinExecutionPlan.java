package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.clientvdsc.core.bl.VirtualCursor;
import com.telrebex.clientvdsc.core.bl.VirtualJoinCursor;
import com.telrebex.clientvdsc.core.bl.VirtualObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

/**
 * Describes an {@link ExecutionPlan} implementing a join operation on other
 * execution plans.
 * <P>
 * A <i><b>join operation</b></i> is the operation in which two sets of objects are
 * combined based on the value of one of the attributes shared between the sets.
 * <P>
 * A join execution plan is a set of join conditions between the attribute values on the objects
 * of the left operand (going to the left of the <i>join </i>operand) and objects of the right
 * operand (going to the right of the <i>join </i>operand).
 * <P>
 * A join execution plan is called  <i><b>equi-join</b></i> when the related conditions
 * use only <i>equality</i> comparison operators, and <i><b>non-equi-join</b></i>
 * when the conditions use other comparison operators.
 * 
 * @see ExecutionPlan
 * @see DataView
 * @see VirtualCursor
 * @see DataCursor
 */
public class JoinExecutionPlan extends ExecutionPlan {
    /**
     * Held as passed, not copied.
     */
    private ExecutionPlan[] m_eps;

    /**
     * Constructor. Creates an execution plan implementing a join operation on the specified
     * execution plans.
     *
     * @param source the data source being queried
     * @param eps the execution plans to join
     * @throws DataSourceException if an error occurs
     */
    public JoinExecutionPlan(DataSource source, ExecutionPlan[] eps)
                throws DataSourceException {
        // The joined metadata is the union of every plan's attributes, sorted once after all have
        // been added.
        VirtualObjectMetaData metaData = new VirtualObjectMetaData(null, source);
        // add all attributes of every execution plan to the virtual metadata
        for (ExecutionPlan ep : eps) {
            // A null eps array throws NullPointerException at the loop above.
            DataObjectMetaData epMetaData = ep.getObjectMetaData();
            for (int j = 0, m = epMetaData.getAttributeCount(); j < m; j++) {
                metaData.add(null, epMetaData.getAttribute(j));
            }
        }
        metaData.sort();
        setObjectMetaData(metaData);
        m_eps = eps;
    }

    /**
     * Returns the number of execution plans as part of the global plan.
     *
     * @return the number of execution plans as part of the global plan
     */
    public int getExecutionPlanCount() {
        return m_eps.length;
    }

    /**
     * Returns one of the execution plans that are part of the global plan.
     *
     * @param index the index of the desired execution plan
     * @return the execution plan corresponding to the specified index
     */
    public ExecutionPlan getExecutionPlan(int index) {
        return m_eps[index];
    }

    /*
     * Inherited method description.
     * ExecutionPlan.getView()
     */
    public DataView getView() {
        return null;
    }

    /*
     * Inherited method description.
     * ExecutionPlan.createVirtualCursor()
     */
    public VirtualCursor createVirtualCursor(DataSource source)
            throws DataSourceException {
        VirtualCursor cursor = new VirtualJoinCursor(source, this);
        // Sort order comes from the first plan's view only; with no plans no sort is set, and a
        // first plan without a view passes null and false.
        if (m_eps.length > 0) {
            DataView view = m_eps[0].getView();
            cursor.setSortAttribute(view == null ? null : view.getSortAttribute(), (view == null ? false : view.isSortAscending()));
        }
        return cursor;
    }
}
