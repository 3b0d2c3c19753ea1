package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.component.ChartItemInfo;
import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.application.toolkit.ui.platform.IPieChartControl;

/**
 * A pie chart: one slice per row, its angle proportional to the row's share of the total, which
 * the ChartControlActionListeners give through onItemInfo (series 0). A platform with a native pie
 * chart draws it; otherwise the chart is painted on its canvas, each slice filled with radial
 * lines in its own colour.
 */
public class PieChartControl extends ChartControl
{
	/** Slice colours, used in turn. */
	private static final ApplicationColor[] SLICE_COLORS = new ApplicationColor[] {
		new ApplicationColor(0xFF3366CC), new ApplicationColor(0xFFDC3912), new ApplicationColor(0xFFFF9900),
		new ApplicationColor(0xFF109618), new ApplicationColor(0xFF990099), new ApplicationColor(0xFF0099C6) };

	/**
	 * @param application the owning application
	 * @param id the control's id
	 */
	public PieChartControl(UIApplication application, String id)
	{
		super(application, id);

		IPieChartControl nativeChart = UIPlatform.getControlFactory().createPieChartControl(this);
		if (nativeChart != null)
		{
			m_widget = nativeChart;
			m_usesCanvas = false;
		}
	}

	/**
	 * Paints the background and the slices, starting at the top and going clockwise; the selected
	 * slice is outlined in the fore colour.
	 */
	@Override
	public void paint(int width, int height, IGraphics g)
	{
		g.setColor(m_bgColor);
		g.fillRect(0, 0, width, height);

		int rows = getNRows();
		float[] values = new float[Math.max(rows, 0)];
		float total = 0;
		for (int row = 0; row < rows; row++)
		{
			ChartItemInfo info = new ChartItemInfo();
			fillItemInfoFromActionListeners(0, row, false, info);
			values[row] = Math.max(0f, info.getValue());
			total += values[row];
		}
		if (total <= 0)
		{
			return;
		}

		float cx = width / 2f;
		float cy = height / 2f;
		float radius = Math.min(width, height) / 2f - 2;
		double start = -Math.PI / 2;

		for (int row = 0; row < rows; row++)
		{
			double sweep = 2 * Math.PI * values[row] / total;
			g.setColor(SLICE_COLORS[row % SLICE_COLORS.length]);
			// One line per half degree of the slice fills it.
			int steps = Math.max(1, (int)Math.ceil(Math.toDegrees(sweep) * 2));
			for (int i = 0; i <= steps; i++)
			{
				double angle = start + sweep * i / steps;
				g.drawLine(cx, cy, (float)(cx + radius * Math.cos(angle)), (float)(cy + radius * Math.sin(angle)));
			}
			if (row == getSelectedItem())
			{
				g.setColor(m_fgColor);
				g.drawLine(cx, cy, (float)(cx + radius * Math.cos(start)), (float)(cy + radius * Math.sin(start)));
				g.drawLine(cx, cy, (float)(cx + radius * Math.cos(start + sweep)), (float)(cy + radius * Math.sin(start + sweep)));
			}
			start += sweep;
		}
	}
}
