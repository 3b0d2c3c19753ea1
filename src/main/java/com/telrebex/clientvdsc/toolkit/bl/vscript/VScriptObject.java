package com.telrebex.clientvdsc.toolkit.bl.vscript;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * An object that computes the values of its VScript (calculated) attributes.
 */
public interface VScriptObject
{
	/**
	 * Return the value of a calculated attribute in a row, encoded as a string.
	 * @param attribute the attribute, from the row's metadata.
	 * @param row the row.
	 * @return the encoded value, or null.
	 */
	public String getVScriptAttributeValue(DataAttribute attribute, DataRow row)
		throws DataSourceException, VScriptException;
}
