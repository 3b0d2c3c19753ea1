package com.telrebex.application.toolkit.ui.model;

import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A source of data for a control. A control registers itself as listener when the model is set
 * and follows the model's change events, its validity and its visibility.
 */
public interface DataModel
{
	/**
	 * Registers a listener for model change events. Adding the same listener twice has no effect.
	 * @param listener the listener to add
	 */
	public void addListener(DataModelChangeListener listener);

	/**
	 * Removes a listener added with addListener. Unknown listeners are ignored.
	 * @param listener the listener to remove
	 */
	public void removeListener(DataModelChangeListener listener);

	/**
	 * @return the data row the model currently shows (for a multi-row model, the selected row),
	 *         or null
	 * @throws DataSourceException if the row cannot be read
	 */
	public DataRow getRow() throws DataSourceException;

	/**
	 * @return true if the model's current data is valid
	 */
	public boolean isValid();

	/**
	 * @return true if controls bound to the model should be shown
	 */
	public boolean isVisible();
}
