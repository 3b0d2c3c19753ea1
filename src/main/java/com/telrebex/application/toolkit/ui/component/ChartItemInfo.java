package com.telrebex.application.toolkit.ui.component;

/**
 * One data point of a chart: its value.
 */
public class ChartItemInfo
{
	private float m_value;

	public float getValue()
	{
		return m_value;
	}
}
