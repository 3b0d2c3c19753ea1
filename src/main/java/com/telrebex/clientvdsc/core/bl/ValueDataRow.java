/*
 * Extends DataRow with direct lookup of one attribute's value; VirtualAttributeValue reads the
 * values it compares through it.
 */
package com.telrebex.clientvdsc.core.bl;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public interface ValueDataRow extends DataRow
{

    Object getAttributeValue(DataAttribute attribute) throws DataSourceException  ;

}
