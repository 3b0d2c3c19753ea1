package com.telrebex.common.core.bl.datasource;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * An attribute that can also report its position among the attributes of its owning object.
 */
public interface IndexedDataAttribute extends DataAttribute {

	/** 
     * Returns the index of this attribute being managed. 
     * <P>
     * @throws <bold>DataSourceException</bold> if the index could not be obtained. 
	 */
	int getAttributeIndex() throws DataSourceException;
}
