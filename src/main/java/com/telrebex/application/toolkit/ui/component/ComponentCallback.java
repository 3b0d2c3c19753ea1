package com.telrebex.application.toolkit.ui.component;

import com.telrebex.common.toolkit.bl.datasource.DataSourceListener;

/**
 * What a component offers to the data layer: it listens to the data source of its bound row.
 */
public interface ComponentCallback extends DataSourceListener
{
}
