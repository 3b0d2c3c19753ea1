/*
 * Abstract base for data objects owned by a VRPC request, holding no state besides that request.
 * The VRPC handle, its meta data and the data source are looked up through the request on every
 * call, not cached here. The short overloads of getRowSet and createQuery pass null criteria and
 * funnel into the three-argument versions, which the input and output subclasses implement over
 * the request's rows.
 */
package com.telrebex.application.toolkit.bl.vrpc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.ClientVRPC;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vrpc.VRPCMetaData;

/**
 * The VRPCDataObject extends the {@see DataSourceObject} data object
 * with an {@see VRPCRequest VRPC request} parent object.
 */

public abstract class VRPCDataObject
    extends DataSourceObject
{
    private VRPCRequest m_vrpc;
    
    protected VRPCDataObject(VRPCRequest vrpc,
                             String name)
    {
        super(name);
        m_vrpc = vrpc;
    }
    
    public final VRPCRequest getRequest() {
        return m_vrpc;
    }
    
    protected final ClientVRPC getVRPC() throws DataSourceException {
        return m_vrpc.getVRPC();
    }
    
    protected final VRPCMetaData getMetaData() throws DataSourceException {
        return getVRPC().getMetaData();
    }
    
    @Override
    public final DataSource getDataSource() throws DataSourceException {
        // The ClientVRPC from the request is itself the data source, so any failure to reach it
        // surfaces here as DataSourceException.
        return getVRPC();
    }

    @Override
    public final DataRowSet getRowSet() throws DataSourceException {
        // Null criteria and a null attribute ask for the whole row set.
        return getRowSet(null, null, true);
    }

    @Override
    public final DataRowSet getRowSet(DataSourceAttribute attribute, boolean expression)
            throws DataSourceException
    {
        return getRowSet(null, attribute, expression);
    }

    @Override
    public final DataQuery createQuery(DataSourceAttribute attribute, boolean expression)
            throws DataSourceException
    {
        // Routes through createDataQuery so the attribute is resolved before the subclass query is
        // built.
        return createDataQuery(null, attribute, expression);
    }

    @Override
    public final DataQuery createDataQuery(DataConstraint[] criteria, DataSourceAttribute attribute,
                                           boolean expression)
            throws DataSourceException
    {
        // getAttribute turns the DataSourceAttribute into the attribute argument the
        // three-argument createQuery expects.
        return createQuery(criteria, getAttribute(attribute), expression);
    }

    @Override
    public final DataQuery createQuery() throws DataSourceException {
        return createQuery(null, null, true);
    }
}
