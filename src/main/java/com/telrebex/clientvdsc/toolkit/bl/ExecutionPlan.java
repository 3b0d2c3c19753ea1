package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.clientvdsc.core.bl.VirtualCursor;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

/**
 * Describes access to data stored in one or more data sources.
 * <P>
 * The simplest case is where data is accessed from a single {@link DataCursor data cursor}.
 * For example, the execution plan for a simple query of the form <i>"SELECT * FROM emp"</i>
 * would include a single reference to the <i>emp</i> data cursor, with no filtering
 * (constraints) and no joins.
 * <P>
 * A more complex example involves applying filtering conditions to data. In this case, a
 * query such as <i>"SELECT * FROM emp WHERE first>'Mb' AND last<'Mb'"</i> would result in an
 * execution plan involving the <i>emp</i> data cursor and two filters applied on the
 * respective cursor.
 * <P>
 * Another more complex case is the join. A query such as <i>"SELECT * FROM emp, dept WHERE
 * emp.dept=dept.dept_code"</i> would result in an execution plan involving the two data cursors
 * (<i>emp</i> and <i>dept</i>) and a join operation performed on them (<i>emp.dept=dept.dept_code</i>).
 *
 * @see DataView
 * @see VirtualCursor
 * @see DataCursor
 */
public abstract class ExecutionPlan {

    /**
     * The object metadata for this execution plan.
     */
    private DataObjectMetaData m_objectMetaData;

    /**
     * Sets the object metadata for this execution plan.
     *
     * @see #getObjectMetaData()
     */
    void setObjectMetaData(DataObjectMetaData metaData) {
        // Package-private; subclasses such as JoinExecutionPlan set the metadata in their
        // constructors, and getObjectMetaData() returns null until then.
        m_objectMetaData = metaData;
    }

    /**
     * Returns the object metadata for this execution plan. Each execution plan returns objects
     * whose metadata is specified by execution plan, even if the implementation is not a
     * {@link DataView data view}.
     *
     * @see #setObjectMetaData(DataObjectMetaData)
     */
    public final DataObjectMetaData getObjectMetaData() {
        // Final, so every plan reports the metadata set through setObjectMetaData(), whether or
        // not it has a view.
        return m_objectMetaData;
    }

    /**
     * Returns a {@link DataView data view} used by this {@link ExecutionPlan execution plan}.
     * <P>
     * For join execution plans, this method returns <code>null</code>.
     *
     * @return a data view used by this execution plan, if any;
     * <code>null</code> if no data view is used as part of this execution plan
     */
    public abstract DataView getView();

    /**
     * Creates a {@link VirtualCursor virtual cursor} implementing this execution plan.
     *
     * @param source the data source the cursor operates upon
     * @return the new {@link VirtualCursor virtual cursor} implementing this execution plan
     * @throws DataSourceException if a <code>DataSource</code> error occurs
     */
    public abstract VirtualCursor createVirtualCursor(DataSource source)
            throws DataSourceException;
}
