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
 * The VRPCOutputDataObject extends the {@see VRPCDataObject} data
 * object with access to the output data rows held by its VRPC request.
 */

public class VRPCOutputDataObject
    extends VRPCDataObject
{
    /**
     * Output meta data, looked up on first use and then reused.
     */
    private DataObjectMetaData m_meta;
    
    /**
     * Create an (empty) output data object with the specified name.
     * <P>
     * The new data object is appeneded to the given request's
     * list of output data object.
     * 
     * @param vrpc The parent request.
     * @param name The name of the data object.
     */
    
    public VRPCOutputDataObject(VRPCRequest vrpc,
                                String name) {
        super(vrpc, name);
        // Registration with the request happens in the constructor. The request holds this
        // object's rows, and all row access below goes through it.
        vrpc.addOutputObject(this);
    }

    private DataObjectMetaData getOutputMetaData() throws DataSourceException
    {
        if (m_meta == null) {
            // Looked up by this object's name among the output objects. If the lookup throws or
            // returns null, the cache stays unset and the next call looks it up again.
            m_meta = getMetaData().getOutputObjectMetaData(getName());
        }
        
        return m_meta;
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
    
    @Override
    public final DataObjectMetaData getObjectMetaData() throws DataSourceException
    {
        return getOutputMetaData();
    }

    @Override
    public final DataCursor createCursor(DataConstraint[] expression, DataAttribute attribute,
                                         boolean ignoreCase)
        throws DataSourceException
    {
    
        ArrayRowSet rows = getRequest().getRowSet(this);
        
        // When the request holds no row set for this object, the result is null rather than an
        // empty cursor.
        return rows == null ? null : new DataRowSet2DataCursor(createConstrainedRowSet(rows, expression, attribute, ignoreCase));
    }

    @Override
    public final DataRowSet getRowSet(DataConstraint[] expression, DataSourceAttribute attribute,
                                      boolean ignoreCase)
        throws DataSourceException
    {
        ArrayRowSet rows = getRequest().getRowSet(this);
        
        // Only this method converts the attribute with getAttribute before filtering.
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
