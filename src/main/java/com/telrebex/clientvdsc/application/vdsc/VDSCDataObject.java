package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.toolkit.bl.VDSCObject;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataCursor;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Class VDSCDataObject
 */
public class VDSCDataObject extends DataSourceObject {
    /**
     * Null until initialize first succeeds in fetching it. After that it is cached for every later
     * call.
     */
    private VDSCObject m_object;
    private VDSCProject m_project;

    /**
     * VDSCDataObject
     */
    public VDSCDataObject(VDSCProject project, String name) {
        super(name);
        // The object is registered before m_project is assigned. Anything addObject calls back on
        // this object will therefore see a null project.
        project.addObject(this);

        m_project = project;
    } // constructor

    public final VDSCProject getProject() {
        return m_project;
    } // getProject

    /**
     * Lazily fetches the project object and binds it to this data object.
     */
    final VDSCObject initialize() throws DataSourceException {
        // The object is fetched only on the first call, and later calls return the cached one.
        // There is no locking, so two threads can both fetch it.
        if (m_object == null) {
            VDSCObject object = m_project.getObject(getName());

            try {
                // m_object is cached only after it is bound. If binding fails, the wrapped
                // exception is thrown and later calls fetch it again. If getObject returns null,
                // this line throws NullPointerException and m_object stays null.
                object.setVScriptObject(this);
            } catch (VScriptException e) {
                throw DataSourceException.wrap(e, "getObject", this);
            } // try

            m_object = object;
        } // if

        return m_object;
    } // initialize

    /**
     * getObjectMetaData
     */
    @Override
    public final DataObjectMetaData getObjectMetaData() throws DataSourceException {
        return initialize().getObjectMetaData();
    } // getObjectMetaData

    /**
     * getDataSource
     */
    @Override
    public final DataSource getDataSource() throws DataSourceException {
        // Does not call initialize, so asking for the data source never fetches the project
        // object.
        return m_project.getConnection();
    } // getDataSource

    /**
     * @param constraints
     * @param distinctAttribute
     * @param sortAscending
     */
    @Override
    public DataQuery createQuery(DataConstraint[] constraints, DataAttribute distinctAttribute, boolean sortAscending)
        throws DataSourceException {
        // Not final, unlike the other query methods, so subclasses may override this entry point.
        return initialize().createQuery(constraints, distinctAttribute, sortAscending);
    } // createQuery

    /**
     * createCursor
     *
     * @param constraints
     * @param distinctAttribute
     * @param sortAscending
     */
    @Override
    public final DataCursor createCursor(DataConstraint[] constraints, DataAttribute distinctAttribute, boolean sortAscending)
        throws DataSourceException {
        return initialize().createCursor(constraints, distinctAttribute, sortAscending);
    } // createCursor

    /**
     * @param constraints
     * @param distinctAttribute
     * @param sortAscending
     */
    @Override
    public final DataQuery createDataQuery(DataConstraint[] constraints, DataSourceAttribute distinctAttribute, boolean sortAscending)
        throws DataSourceException {
        // Converts the DataSourceAttribute into the project's DataAttribute before passing it on.
        return initialize().createQuery(constraints, getAttribute(distinctAttribute), sortAscending);
    } // createDataQuery

    /**
     * @param distinctAttribute
     * @param sortAscending
     */
    @Override
    public final DataQuery createQuery(DataSourceAttribute distinctAttribute, boolean sortAscending) throws DataSourceException {
        // No constraints: the query covers every row. Only distinctness and sort order are
        // applied.
        return initialize().createQuery(null, getAttribute(distinctAttribute), sortAscending);
    } // createQuery

    /**
     * createQuery
     */
    @Override
    public final DataQuery createQuery() throws DataSourceException {
        // No constraints and no distinct attribute, sorted ascending.
        return initialize().createQuery(null, null, true);
    } // createQuery

    /**
     * getRowSet
     */
    @Override
    public final DataRowSet getRowSet() throws DataSourceException {
        // This is the whole row set, with the same defaults as createQuery().
        return initialize().getRowSet(null, null, true);
    } // getRowSet

    /**
     * getRowSet
     *
     * @param distinctAttribute
     * @param sortAscending
     */
    @Override
    public final DataRowSet getRowSet(DataSourceAttribute distinctAttribute, boolean sortAscending) throws DataSourceException {
        return initialize().getRowSet(null, getAttribute(distinctAttribute), sortAscending);
    } // getRowSet

    /**
     * @param constraints
     * @param distinctAttribute
     * @param sortAscending
     */
    @Override
    public final DataRowSet getRowSet(DataConstraint[] constraints, DataSourceAttribute distinctAttribute, boolean sortAscending)
        throws DataSourceException {
        return initialize().getRowSet(constraints, getAttribute(distinctAttribute), sortAscending);
    } // getRowSet

    /**
     * getNewRow
     */
    @Override
    public final DataRow getNewRow() throws DataSourceException {
        // null is passed on as the argument to getNewRow.
        return initialize().getNewRow(null);
    } // getNewRow
} // class VDSCDataObject
