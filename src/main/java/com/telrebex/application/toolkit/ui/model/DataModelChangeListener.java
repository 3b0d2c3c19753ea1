package com.telrebex.application.toolkit.ui.model;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Receives the change events of a DataModel.
 */
public interface DataModelChangeListener
{
	/**
	 * Called after the model changed. The event's type tells what changed (see
	 * DataModelChangeEvent).
	 * @param event the change event
	 * @throws DataSourceException if reading the changed data fails
	 */
	public void modelChanged(DataModelChangeEvent event) throws DataSourceException;
}
