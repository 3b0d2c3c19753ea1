package com.telrebex.application.toolkit.ui.collections;

import com.telrebex.common.toolkit.bl.IProperty;

/**
 * Data pushed to the application by the server, handed to the application's start and
 * pushed-data listeners.
 */
public class PushedData
{
	/** The pushed properties as the message service received them. */
	private final IProperty m_data;

	/**
	 * @param data the pushed properties
	 */
	public PushedData(IProperty data)
	{
		m_data = data;
	}
}
