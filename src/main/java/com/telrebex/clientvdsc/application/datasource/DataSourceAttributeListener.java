package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Computes the values of calculated attributes (see DataSourceAttribute.setListener).
 */
public interface DataSourceAttributeListener
{
	/**
	 * Return the value of the attribute in the given row.
	 * @param attribute the calculated attribute.
	 * @param row the row of the attribute's object.
	 * @return the value, as the attribute's Java type (String, Boolean, Integer...), or null.
	 */
	public Object getCallbackValue(DataSourceAttribute attribute, DataRow row);
}
