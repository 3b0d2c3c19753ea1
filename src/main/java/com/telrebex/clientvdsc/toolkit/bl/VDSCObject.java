/*
 * A DataObject that belongs to a VDSCConnection. It adds row sets filtered by constraints and
 * sorted on one attribute, the distinct values of an attribute, row lookup and creation by key,
 * and added, modified and deleted rows within an execution-time range. It also lets a script
 * object be attached.
 */
package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptObject;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeValues;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataObject;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public interface VDSCObject extends DataObject
{
	public VDSCConnection getConnection();

	DataObjectMetaData getObjectMetaData() throws DataSourceException;

	public DataRowSet getRowSet(DataConstraint[] constraints, DataAttribute sortAttribute, boolean isSortAscending) throws DataSourceException;

	public DataAttributeValues getAttributeValues(DataAttribute attribute,
												  DataAttributeConstraint[] constraints) throws DataSourceException;

	/**
	 * Looks a row up by its key string, returning a DataRow.
	 */
	public DataRow findRow(String key) throws DataSourceException;

	public DataRow getNewRow() throws DataSourceException;

	public DataRow getNewRow(String key) throws DataSourceException;

	/**
	 * The three change queries take the same start and end execution times.
	 */
	public DataRowSet getAddedRows(long startExecutionTime, long endExecutionTime) throws DataSourceException;

	public DataRowSet getModifiedRows(long startExecutionTime, long endExecutionTime) throws DataSourceException;

	public DataRowSet getDeletedRows(long startExecutionTime, long endExecutionTime) throws DataSourceException;


	/**
	 * Attaching a script object can fail with a script error as well as a data source error.
	 */
	public void setVScriptObject(VScriptObject vscriptObject) throws DataSourceException, VScriptException;
}
