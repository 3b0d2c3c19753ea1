package com.telrebex.common.toolkit.bl.datasource;

/**
 * A link between an attribute of one object and an attribute of another (or the same) object.
 * Type 0 is a plain link (the "to" value holds the "from" value), 1 a copy link; see
 * VScriptLinkType for the script dependency links.
 */
public interface DataLink
{
    DataAttribute getFrom() throws DataSourceException;

    DataAttribute getTo() throws DataSourceException;

    int getLinkType();
}

// EOF
