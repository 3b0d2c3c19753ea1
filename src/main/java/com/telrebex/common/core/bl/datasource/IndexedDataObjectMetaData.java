package com.telrebex.common.core.bl.datasource;

import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Object metadata whose attributes can be looked up by position.
 */
public interface IndexedDataObjectMetaData extends DataObjectMetaData {

	/**
	 * Returns the index of the named attribute.
	 * <P>
	 * @param name the attribute's name, qualified ("Object.attribute") or plain
	 * @param required true to throw when there is no such attribute, false to return -1
	 * @throws <bold>DataSourceException</bold> if the attribute is required and not found.
	 */
	int getAttributeIndex(String name, boolean required) throws DataSourceException;
}
