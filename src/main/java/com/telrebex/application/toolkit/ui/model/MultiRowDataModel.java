package com.telrebex.application.toolkit.ui.model;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.common.toolkit.bl.StringTools;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRowEvent;
import com.telrebex.common.toolkit.bl.datasource.DataRowSetEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Provides shared functionality to multi-row data models 
 */
public abstract class MultiRowDataModel extends GenericDataModel 
{

    /**
     * Reference to the data query behind the model 
     */
    protected DataQuery m_query;

    /**
     * Index of currently selected data row 
     */
    protected int m_selected = -1;
    
    
    /**
     * Creates a new instance of MultiRowDataModel
     * 
     * @param application The application to use for this data model
     * @param name The name of the data model
     */
    public MultiRowDataModel(UIApplication application, String name)
    {
        super(application, name);
    }

    /* (non-Javadoc)
     * @see com.telrebex.application.toolkit.ui.model.GenericDataModel#subscribeToDataChanges()
     */
    protected void subscribeToDataChanges()
    {
        if (m_query != null)
        {
            DataSource ds = m_query.getDataSource();
            if (ds != null)
                ds.addDataSourceListener(this);
        }
    }

    /* (non-Javadoc)
     * @see com.telrebex.application.toolkit.ui.model.GenericDataModel#unsubscribeFromDataChanges()
     */
    protected void unsubscribeFromDataChanges()
    {
        if (m_query != null)
        {
            DataSource ds = m_query.getDataSource();
            if (ds != null)
                ds.removeDataSourceListener(this);
        }
    }

    /**
     * Sets a new DataQuery for the data model 
     * 
     * @param dq A DataQuery to set for the data model
     * 
     * @returns true if the DataQuery has been replaced i.e. a new one has been set
     */
    protected boolean changeDataQuery(DataQuery dq)
    {
        // The same query, including null twice, returns false and does not resubscribe or
        // repopulate.
        if (m_query == dq)
            return false;
        
        // Must run before m_query is replaced, because it reads m_query to find the old data
        // source.
        unsubscribeFromDataChanges();
        
        m_query = dq;

        subscribeToDataChanges();

        try
        {
            DataSource ds;
            // ds is only assigned when m_query is non-null. Rows are populated unless the source
            // is a VDSCConnection with no data.
            if (m_query == null || !((ds = m_query.getDataSource()) instanceof VDSCConnection) || ((VDSCConnection) ds).hasData())
            {
                populateRows();
            }
        }
        catch (DataSourceException e)
        {
            // A failed population is only logged. The query still counts as replaced and true is
            // returned.
            getLog().println(70, "Error filling Data Component rowset cache", e);
        }
        
        return true;
    }
    
    /**
     * (non-Javadoc)
     * @see com.telrebex.application.toolkit.ui.model.GenericDataModel
     */
    public void dataChanged(DataSource dataSource, DataSourceEvent data)
    {
        // Local copy of the query used for the null check.
        DataQuery query = m_query;
        
        try
        {

            if (query != null)
            {
                // With an empty VDSCConnection the cache is cleared at once, and the refresh is
                // queued on the UI thread.
                if (dataSource instanceof VDSCConnection && !((VDSCConnection) dataSource).hasData())
                {
                    clearDataCache();
                    
                    getApplication().getUI().invokeLater(new DataChangeEventHandler(this, data));
                }
                else
                {
                    DataObjectMetaData metaData = null;

                    if (data instanceof DataRowEvent)
                    {
                        metaData = ((DataRowEvent) data).getObjectMetaData();
                    }
                    else if (data instanceof DataRowSetEvent)
                    {
                        metaData = ((DataRowSetEvent) data).getRowSet().getObjectMetaData();
                    }

                    // Events without metadata are always forwarded. Other events only when the
                    // object name matches the query's.
                    if (metaData == null || StringTools.equals(metaData.getName(), m_query.getObjectMetaData().getName()))
                    {
                        getApplication().getUI().invokeLater(new DataChangeEventHandler(this, data));
                    }
                }
            }

        }
        catch (Exception e)
        {
            getLog().println(70, "Error settin up data event handling", e);
        }
    }

    /**
     * (non-Javadoc)
     * @see com.telrebex.application.toolkit.ui.model.GenericDataModel
     */
    public void handleDataChangeEvent(DataSourceEvent event)
    {

        try
        {

            populateRows();

            // Fired only after the rows have been repopulated. Exceptions are logged, not
            // propagated.
            fireModelChangeEvent(-1);
            
        }
        catch (Exception e)
        {
            getLog().println(70, "Error in data event handling", e);
        }
    }

    /**
     * Clears data rows cache 
     */
    protected abstract void clearDataCache();
    
    /**
     * Populates data rows cache 
     */
    protected abstract void populateRows() throws DataSourceException;
    
}
