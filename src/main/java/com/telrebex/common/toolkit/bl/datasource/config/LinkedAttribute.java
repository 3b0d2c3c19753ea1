package com.telrebex.common.toolkit.bl.datasource.config;

import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataLink;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The attribute knows its link and the attribute at the far end, but the link itself does not name
 * that far end.
 */
public interface LinkedAttribute extends DataAttribute
{
    /**
     * the link that links this attribute with the attribute that rests on the other
     * end of the link.
     * @return the link with this attribute on one end. The other end of the link is
     * unknown to this attribute.
     */
    DataLink getLink()
    throws DataSourceException;

    /**
     * find the attribute to which this one is linked.
     * @return the attribute that is on the other end of the link.
     */
    DataAttribute getAttribute()
    throws DataSourceException;
}
