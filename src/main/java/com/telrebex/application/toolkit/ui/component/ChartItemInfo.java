package com.telrebex.application.toolkit.ui.component;

/**
 * One data point of a chart: its value and label.
 */
public class ChartItemInfo
{
	private float m_value;
	private String m_label;

	public float getValue()
	{
		return m_value;
	}

	public void setValue(float value)
	{
		m_value = value;
	}

	public String getLabel()
	{
		return m_label;
	}

	public void setLabel(String label)
	{
		m_label = label;
	}
}
