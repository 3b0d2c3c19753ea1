package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.InputEvent;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.ChartItemInfo;
import com.telrebex.application.toolkit.ui.platform.IBarChartControl;
import com.telrebex.application.toolkit.ui.platform.IGraphics;

/**
 * A bar chart: one vertical bar per row, its height proportional to the row's value, which the
 * ChartControlActionListeners give through onItemInfo. A platform with a native bar chart draws it;
 * otherwise the chart is painted on its canvas.
 */
public class BarChartControl extends ChartControl
{
	/** Space around the bars, in pixels. */
	private static final int MARGIN = 4;

	/**
	 * @param application the owning application
	 * @param id the control's id
	 */
	public BarChartControl(UIApplication application, String id)
	{
		super(application, id);

		IBarChartControl nativeChart = UIPlatform.getControlFactory().createBarChartControl(this);
		if (nativeChart != null)
		{
			m_widget = nativeChart;
			m_usesCanvas = false;
		}
	}

	/**
	 * A tap on the chart selects the bar under it, then counts as a click.
	 */
	@Override
	public void processInputEvent(InputEvent event)
	{
		int rows = getNRows();
		int width = getControl().getWidth();
		if (event.getType() == InputEvent.TYPE_CLICK && rows > 0 && width > 2 * MARGIN)
		{
			int row = (int)((event.getX() - MARGIN) / ((width - 2f * MARGIN) / rows));
			if (row >= 0 && row < rows)
			{
				setSelectedItem(row);
			}
		}
		super.processInputEvent(event);
	}

	/**
	 * Paints the background, the bars (the selected one framed) and, if shown, each row's label
	 * under its bar.
	 */
	@Override
	public void paint(int width, int height, IGraphics g)
	{
		g.setColor(m_bgColor);
		g.fillRect(0, 0, width, height);

		int rows = getNRows();
		if (rows <= 0)
		{
			return;
		}

		float[] values = new float[rows];
		float max = 0;
		for (int row = 0; row < rows; row++)
		{
			ChartItemInfo info = new ChartItemInfo();
			fillItemInfoFromActionListeners(0, row, false, info);
			values[row] = Math.max(0f, info.getValue());
			max = Math.max(max, values[row]);
		}

		float labelHeight = isValueLabelShown() ? g.getFontHeight() : 0;
		float chartHeight = height - 2 * MARGIN - labelHeight;
		float slot = (width - 2f * MARGIN) / rows;
		float barWidth = slot * 0.8f;

		for (int row = 0; row < rows; row++)
		{
			float barHeight = max > 0 ? chartHeight * values[row] / max : 0;
			float x = MARGIN + row * slot + (slot - barWidth) / 2;
			float y = MARGIN + chartHeight - barHeight;

			g.setColor(m_fgColor);
			g.fillRect(x, y, barWidth, barHeight);
			if (row == getSelectedItem())
			{
				g.setColor(m_bgColor);
				g.drawRect(x + 1, y + 1, barWidth - 2, barHeight - 2);
			}
			if (labelHeight > 0 && row < m_labelList.size())
			{
				g.drawString(getRowLabel(row), MARGIN + row * slot, MARGIN + chartHeight, slot, labelHeight, 1, 1, m_fgColor, null);
			}
		}
	}
}
