/*
 * Presents a MainObject to callers through the VDSCObject interface on behalf of one
 * UserConnection. Most calls forward to the MainObject with this wrapper as the first argument;
 * setVScriptObject, toString and the metadata getter forward without it. Row sets, cursors and
 * queries all start from MainObject.createCursor: getRowSet wraps its result in a RowSet,
 * createCursor adapts that RowSet to a DataCursor, and createQuery pairs the raw result with the
 * connection in a RowSetCursor2DataQuery.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.clientvdsc.toolkit.bl.DataRowSet2DataCursor;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCObject;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptObject;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeValues;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataCursor;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

final class UserObject implements VDSCObject
{


    MainObject    m_object;
    UserConnection m_connection;

    UserObject(UserConnection connection, MainObject object)
    {
        m_connection = connection;
        m_object = object;
    }

    public VDSCConnection getConnection()
    {
        return m_connection;
    }

    public DataObjectMetaData getObjectMetaData()
    {
        // Reads the MainObject's metadata field directly, so every UserObject over the same
        // MainObject reports the same metadata instance.
        return m_object.m_objectInfo;
    }

    public DataCursor createCursor(DataConstraint[] conditions, DataAttribute sortAttribute, boolean sortAscending) throws DataSourceException
    {
    	// Goes through getRowSet, so constraints, sort attribute and direction reach
    	// MainObject.createCursor exactly as they do for getRowSet.
    	return new DataRowSet2DataCursor(getRowSet(conditions, sortAttribute, sortAscending));
    }

    public DataQuery createQuery(DataConstraint[] conditions, DataAttribute sortAttribute, boolean sortAscending) throws DataSourceException
    {
        // Unlike createCursor, this hands the MainObject cursor to the query without the RowSet
        // wrapper, together with this object's connection.
        return new RowSetCursor2DataQuery( m_connection, m_object.createCursor(this, conditions, sortAttribute, sortAscending) );
    }

    public DataRow getNewRow() throws DataSourceException
    {
        // Passes a null row ID to the String overload; the cast makes the intended overload
        // explicit.
        return getNewRow((String) null);
    }

    public DataRow getNewRow(String rowID) throws DataSourceException
    {
        return m_object.getNewRow(this, rowID);
    }

    public DataRow findRow(String rowID) throws DataSourceException
    {
        return m_object.findRow(this, rowID);
    }

    public DataRowSet getRowSet(DataConstraint[] conditions, DataAttribute sortAttribute, boolean sortAscending) throws DataSourceException
    {
        return new RowSet(m_object.createCursor(this, conditions, sortAttribute, sortAscending));
    }

    public DataRowSet getAddedRows(long sinceTime, long uptoTime) throws DataSourceException
    {
        return m_object.getAddedRows(this, sinceTime, uptoTime);
    }

    public DataRowSet getModifiedRows(long sinceTime, long uptoTime) throws DataSourceException
    {
        return m_object.getModifiedRows(this, sinceTime, uptoTime);
    }

    public DataRowSet getDeletedRows(long sinceTime, long uptoTime) throws DataSourceException
    {
        return m_object.getDeletedRows(this, sinceTime, uptoTime);
    }

    @Override
    public String toString()
    {
        return m_object.toString();
    }

	public void setVScriptObject(VScriptObject vScriptObject) throws DataSourceException,VScriptException {
		// Forwards without passing this wrapper, so the script object is set on the MainObject and
		// not on this wrapper.
		m_object.setVScriptObject(vScriptObject);
	}


    public DataAttributeValues getAttributeValues(DataAttribute attribute, DataAttributeConstraint[] constraints) throws DataSourceException
    {
        return m_object.getAttributeValues(this, attribute, constraints);
    }

}
