package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.datasource.IndexedDataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Access to an attribute's value in a row at two levels: encoded strings through getValue and
 * setValue, and decoded objects through getObject and setObject. getCallbackValue returns the
 * value a listener supplies, in the same encoded string form as getValue.
 */
public interface DataSourceAttributeCallBack
{
	/**
	 * Sets the listener for this attribute.
	 * @param listener listener for this attribute, or null if there is none.
	 */
	void setListener(DataSourceAttributeListener listener);

	/**
	 * Return the callback value of the attribute from the given row.
	 * @param row row of the DataSourceAttribute's object.
	 * @return String value for the attribute from the given row.
	 * @throws VScriptException 
	 * @throws DataSourceException 
	 */
	String getCallbackValue(DataRow row) throws VScriptException, DataSourceException;

	/**
	 * Return the string value of the attribute from the given row.
	 * @param row row of the DataSourceAttribute's object.
	 * @return String value for the attribute from the given row.
	 * @throws DataSourceException 
	 */
	String getValue(DataRow row) throws DataSourceException;

	/**
	 * Sets the value of the attribute in the given row.
	 * @param value new string value.
	 * @param row row of the DataSourceAttribute's object.
	 * @throws DataSourceException 
	 * @exception VScriptException if the row is invalid.
	 */
	void setValue(String value, DataRow row) throws VScriptException, DataSourceException;

	/**
	 * Return the value Object of the attribute from the given row.
	 * @param row row of the DataSourceAttribute's object.
	 * @return value object for the attribute from the given row.
	 * @exception VScriptException if row is invalid.
	 * @throws DataSourceException 
	 */
	Object getObject(DataRow row) throws VScriptException, DataSourceException;

	/**
	 * Sets the value of the attribute in the given row.
	 * @param value the value of the object.
	 * @param row row of the DataSourceAttribute's object.
	 * @exception DataSourceException 
	 */
	void setObject(Object value, DataRow row) throws VScriptException, DataSourceException;

	/**
 	 * Returns the underlying IndexedDataAttribute for the attribute.
	 * @return the underlying IndexedDataAttribute.
	 * @exception DataSourceException if a data source exception occurs in creating the underlying attribute.
	 */
	IndexedDataAttribute getIndexedAttribute() throws DataSourceException;
}
