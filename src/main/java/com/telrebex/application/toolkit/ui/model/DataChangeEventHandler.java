package com.telrebex.application.toolkit.ui.model;

import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.datasource.DataSourceEvent;

/**
 * Hands a data source event to a model on the UI thread: the model's dataChanged queues this
 * runnable with invokeLater, and run() calls the model's handleDataChangeEvent.
 */
public class DataChangeEventHandler implements IRunnable
{
	private final GenericDataModel m_model;
	private final DataSourceEvent m_event;

	/**
	 * @param model the model that handles the event
	 * @param event the data source event
	 */
	public DataChangeEventHandler(GenericDataModel model, DataSourceEvent event)
	{
		m_model = model;
		m_event = event;
	}

	public void run()
	{
		m_model.handleDataChangeEvent(m_event);
	}
}
