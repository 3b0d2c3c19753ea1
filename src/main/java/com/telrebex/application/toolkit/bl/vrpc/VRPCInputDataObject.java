package com.telrebex.application.toolkit.bl.vrpc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.toolkit.bl.ArrayRowSet;
import com.telrebex.clientvdsc.toolkit.bl.ConstrainedArrayRowSet2DataQuery;
import com.telrebex.clientvdsc.toolkit.bl.DataRowSet2DataCursor;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataCursor;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The VRPCInputDataObject extends the {@see VRPCDataObject} data
 * object with access to the input data rows held by its VRPC request.
 */

public class VRPCInputDataObject
    extends VRPCDataObject
{
    /**
     * Input meta data, looked up on first use and then reused.
     */
    private DataObjectMetaData m_meta;
    
    /**
     * Create an (empty) input data object with the specified name.
     * <P>
     * The new input data object is appeneded to the given request's
     * list of input data object.
     * 
     * @param vrpc The parent request.
     * @param name The name of the data object.
     */
    
    public VRPCInputDataObject(VRPCRequest vrpc,
                               String name)
    {
        super(vrpc, name);
        // This object is registered with its request during construction. Its rows are held by the
        // request, and every row operation below asks the request for them.
        vrpc.addInputObject(this);
    }
    
    /**
     * Create and return a new, empty row for this data object.
     * 
     * @return The new, empty row for this data object.
     * @exception DataSourceException if an error has occured.
     */
    
    @Override
    public final DataRow getNewRow() throws DataSourceException {
        // The row is made by the request, which holds this object's rows.
        return getRequest().getNewRow(this);
    }
    
    private DataObjectMetaData getInputMetaData() throws DataSourceException
    {
        if (m_meta == null) {
            // Looked up by this object's name. If the lookup throws or returns null, the cache
            // stays unset and the next call looks it up again.
            m_meta = getMetaData().getInputObjectMetaData(getName());
        }
        return m_meta;
    }
    
    /**
     * Get the data object's meta data.
     * 
     * @return The data object's meta data.
     * @exception DataSourceException if an error has occured.
     */
    
    @Override
    public final DataObjectMetaData getObjectMetaData() throws DataSourceException
    {
        return getInputMetaData();
    }

    @Override
    public final DataCursor createCursor(DataConstraint[] expression, DataAttribute attribute,
                                         boolean ignoreCase)
        throws DataSourceException
    {
    
        // When the request holds no row set for this object, the result is null rather than an
        // empty cursor.
        ArrayRowSet rows = getRequest().getRowSet(this);
        
        return rows == null ? null : new DataRowSet2DataCursor(createConstrainedRowSet(rows, expression, attribute, ignoreCase));
    }

    @Override
    public final DataRowSet getRowSet(DataConstraint[] expression, DataSourceAttribute attribute,
                                      boolean ignoreCase)
        throws DataSourceException
    {
        ArrayRowSet rows = getRequest().getRowSet(this);
        
        // Unlike createCursor and createQuery, this method converts the attribute with
        // getAttribute before filtering.
        return rows == null ? null : createConstrainedRowSet(rows, expression, getAttribute(attribute), ignoreCase);
    }

    @Override
    public final DataQuery createQuery(DataConstraint[] criteria, DataAttribute attribute, boolean ignoreCase)
            throws DataSourceException
    {
        ArrayRowSet rows = getRequest().getRowSet(this);
        
        return rows == null ? null : new ConstrainedArrayRowSet2DataQuery(createConstrainedRowSet(rows, criteria, attribute, ignoreCase));
    }
    
    public final void clear() throws DataSourceException
    {
        ArrayRowSet rows = getRequest().getRowSet(this);
        
        // When the request holds no row set, clear does nothing and remove returns false.
        if (rows != null)
            rows.clear();
    }
    
    public final boolean remove(DataRow row) throws DataSourceException
    {
        ArrayRowSet rows = getRequest().getRowSet(this);
        
        return rows == null ? false : rows.remove(row);
    }
}
