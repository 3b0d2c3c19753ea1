package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.DataView;

/**
 * Takes a {@link ConstrainedArrayRowSet} and makes it's interfaces available in the
 * traditional {@link DataQuery} form.
 *
 * @see ConstrainedArrayRowSet
 * @see DataQuery
 */
public class ConstrainedArrayRowSet2DataQuery implements DataQuery {
    private ConstrainedArrayRowSet m_rowSet;

    /**
     * Constructor. Constructs a new {@link ConstrainedArrayRowSet2DataQuery} using
     * the specified filtered array row set.
     * 
     * @param rowSet the filtered array row set to use
     */
    public ConstrainedArrayRowSet2DataQuery(ConstrainedArrayRowSet rowSet) {
        m_rowSet = rowSet;
    }

    /*
     * Inherited method description.
     * DataQuery.getObjectMetaData()
     */
    public DataObjectMetaData getObjectMetaData() {
        return m_rowSet.getObjectMetaData();
    }

    /*
     * Inherited method description.
     * DataQuery.getRowSet()
     */
    public DataRowSet getRowSet()
            throws DataSourceException {
        // Refreshes from the parent on each call and returns the same row set object, not a copy.
        m_rowSet.update(null);
        return m_rowSet;
    }

    /*
     * Inherited method description.
     * DataQuery.getDataSource()
     */
    public DataSource getDataSource() {
        return m_rowSet.getDataSource();
    }

    public DataView getView() {
        // The row set itself serves as the view.
        return m_rowSet;
    }

    /**
     * Closes this {@link ConstrainedArrayRowSet2DataQuery data query}.
     */
    public void close() {
        // Detaches the row set from its parent; any later call on this query throws
        // NullPointerException.
        m_rowSet.Destroy();
        m_rowSet = null;
    }
}
