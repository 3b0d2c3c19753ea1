package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.clientvdsc.core.bl.BufferedRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

/**
 * Takes an {@link ExecutionPlan} and makes it's interfaces available in the
 * traditional {@link DataQuery} form.
 *
 * @see ExecutionPlan
 * @see DataQuery
 */
public class ExecutionPlan2DataQuery implements DataQuery {
    private DataSource m_source;
    private ExecutionPlan m_ep;

    /**
     * Constructor. Constructs a new {@link ExecutionPlan2DataQuery} using the specified
     * execution plan.
     *
     * @param source the {@link DataSource data source} which originated the query
     * @param ep the {@link ExecutionPlan execution plan} to wrap
     */
    public ExecutionPlan2DataQuery(DataSource source, ExecutionPlan ep) {
        m_source = source;
        m_ep = ep;
    }

    /*
     * Inherited method description.
     * DataQuery.getObjectMetaData()
     */
    public DataObjectMetaData getObjectMetaData() {
        return m_ep.getObjectMetaData();
    }

    /*
     * Inherited method description.
     * DataQuery.getRowSet()
     */
    public DataRowSet getRowSet()
            throws DataSourceException {
        // Each call builds a new BufferedRowSet over the plan; nothing is cached between calls.
        return new BufferedRowSet(m_source, m_ep);
    }

    /*
     * Inherited method description.
     * DataQuery.getDataSource()
     */
    public DataSource getDataSource() {
        return m_source;
    }

    public DataView getView() {
        // Null for join plans, which use no single view.
        return m_ep.getView();
    }

    /*
     * Inherited method description.
     * DataQuery.close()
     */
    public void close() {
        // Only drops the references; the plan itself is not closed, and later calls throw
        // NullPointerException.
        m_source = null;
        m_ep = null;
    }
}
