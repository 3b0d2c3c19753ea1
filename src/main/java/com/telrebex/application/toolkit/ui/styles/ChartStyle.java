package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.bl.utils.Value;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * The style of chart controls: chart colours, gradient background and value labels. The two
 * switches report isDefault() until the style sets them.
 */
public class ChartStyle extends VisualStyle
{
	public static final String NAME = "Chart";

	private ApplicationColor m_chartBackColor;
	private ApplicationColor m_chartForeColor;
	private final Value m_backgroundGradient = new Value(false);
	private final Value m_valueLabelShown = new Value(true);

	public ChartStyle(final UIApplication application)
	{
		super(application, NAME);
	}

	public ApplicationColor getChartBackColor()
	{
		return m_chartBackColor;
	}

	public ApplicationColor getChartForeColor()
	{
		return m_chartForeColor;
	}

	public Value getBackgroundGradient()
	{
		return m_backgroundGradient;
	}

	public Value getValueLabelShown()
	{
		return m_valueLabelShown;
	}
}
