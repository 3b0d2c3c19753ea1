package com.telrebex.application.toolkit.ui;

/**
 * How a scrollable control draws its scroll indicator: the background of the whole track area
 * and that of the moving tracker.
 */
public class ScrollIndicator
{
	private Background m_areaBackground;
	private Background m_trackerBackground;

	public ScrollIndicator()
	{
	}

	public void setAreaBackground(final Background background)
	{
		m_areaBackground = background;
	}

	public void setTrackerBackground(final Background background)
	{
		m_trackerBackground = background;
	}
}
