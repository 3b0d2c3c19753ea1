/*
 * A data constraint and range that also exposes an attribute path.
 */
package com.telrebex.common.toolkit.bl.datasource;

public interface DataAttributeConstraint extends DataConstraint, DataRange
{
    DataAttributePath getAttributePath() throws DataSourceException;
}
