package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Dimension;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.model.ValueDataModel;
import com.telrebex.application.toolkit.ui.platform.IFontMetrics;
import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.common.core.bl.ArrayImpl;

/**
 * A horizontal bar gauge drawn with IGraphics: a background, a first bar filled to the value, an
 * optional second bar filled to a second value over the lower half, vertical marks and a centred
 * label. Values and marks are percentages (0 to 100) of the bar's length. Bound to a
 * ValueDataModel the gauge shows the model's value.
 * <p>
 * A gauge built as a painter draws inside another control (BarGaugeControl) and has no peer of its
 * own.
 */
public class LightweightBarGaugeControl extends LightweightControl
{
	private static final float FULL = 100f;

	private float m_value;
	private float m_secondValue;
	private boolean m_secondValueShown;
	private String m_text;
	private int m_horzMargin;
	private final ArrayImpl m_marks = new ArrayImpl();
	private Background m_firstBarBackground;
	private Background m_secondBarBackground;
	private ApplicationColor m_innerBorderColor;
	private ApplicationColor m_marksColor = ApplicationColors.Black;
	private ApplicationFont m_labelFont;
	private ApplicationColor m_labelForeColor = ApplicationColors.Black;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 * @param painter true to draw inside another control without a peer of its own
	 */
	public LightweightBarGaugeControl(UIApplication application, String name, boolean painter)
	{
		super(application, name);

		if (!painter)
		{
			m_widget = UIPlatform.getControlFactory().createLightweightCanvas(this);
		}
	}

	/**
	 * @param value the first bar's level, 0 to 100
	 */
	public void setValue(float value)
	{
		m_value = value;
		refresh();
	}

	/**
	 * Shows the second bar at the given level.
	 * @param value the second bar's level, 0 to 100
	 */
	public void setSecondValue(float value)
	{
		m_secondValue = value;
		m_secondValueShown = true;
		refresh();
	}

	/**
	 * Stops drawing the second bar.
	 */
	public void hideSecondValue()
	{
		m_secondValueShown = false;
		refresh();
	}

	/**
	 * @param text the label drawn in the middle of the gauge
	 */
	public void setText(String text)
	{
		m_text = text;
		refresh();
	}

	/**
	 * @param margin space left and right of the bars, in pixels
	 */
	public final void setHorzMargin(int margin)
	{
		m_horzMargin = margin;
		refresh();
	}

	/**
	 * Adds a mark, a vertical line across the bars.
	 * @param mark the mark's position, 0 to 100
	 */
	public void addMark(float mark)
	{
		m_marks.add(Float.valueOf(mark));
		refresh();
	}

	public void clearAllMarks()
	{
		m_marks.clear();
		refresh();
	}

	public void setFirstBarBackground(Background background)
	{
		m_firstBarBackground = background;
		refresh();
	}

	public void setSecondBarBackground(Background background)
	{
		m_secondBarBackground = background;
		refresh();
	}

	/**
	 * @param color the colour of the frame around the bars, or null for none
	 */
	public final void setInnerBorderColor(ApplicationColor color)
	{
		m_innerBorderColor = color;
		refresh();
	}

	public final void setMarksColor(ApplicationColor color)
	{
		m_marksColor = color;
		refresh();
	}

	public final void setLabelFont(ApplicationFont font)
	{
		m_labelFont = font;
		refresh();
	}

	public final void setLabelForeColor(ApplicationColor color)
	{
		m_labelForeColor = color;
		refresh();
	}

	/**
	 * @param fontMetrics the metrics of the canvas the gauge is drawn on
	 * @return the screen width and twice the label's line height
	 */
	public Dimension getPreferredDimensionsWithoutBorder(IFontMetrics fontMetrics)
	{
		if (m_labelFont != null)
		{
			fontMetrics.setFont(m_labelFont);
		}
		return new Dimension(ApplicationDevice.getScreenWidth(), (int)(fontMetrics.getFontHeight() * 2));
	}

	/**
	 * Draws the gauge into a rectangle: background (disabled or plain), bars, frame, marks and
	 * label.
	 */
	public void paintInRect(int x, int y, int width, int height, IGraphics g)
	{
		Background background = getBackground();
		if (background != null)
		{
			background.paint(g, x, y, width, height);
		}

		float barX = x + m_horzMargin;
		float barWidth = Math.max(0, width - 2 * m_horzMargin);

		if (m_firstBarBackground != null)
		{
			m_firstBarBackground.paint(g, barX, y, barWidth * fraction(m_value), height);
		}
		if (m_secondValueShown && m_secondBarBackground != null)
		{
			m_secondBarBackground.paint(g, barX, y + height / 2f, barWidth * fraction(m_secondValue), height / 2f);
		}
		if (m_innerBorderColor != null)
		{
			g.setColor(m_innerBorderColor);
			g.drawRect(barX, y, barWidth, height);
		}
		if (m_marksColor != null)
		{
			g.setColor(m_marksColor);
			for (int i = 0; i < m_marks.size(); i++)
			{
				float markX = barX + barWidth * fraction(((Float)m_marks.getElement(i)).floatValue());
				g.drawLine(markX, y, markX, y + height);
			}
		}
		if (m_text != null)
		{
			if (m_labelFont != null)
			{
				g.setFont(m_labelFont);
			}
			g.drawString(m_text, x, y, width, height, 1, 1, m_labelForeColor, null);
		}
	}

	/**
	 * @return a percentage as a fraction clamped to 0..1
	 */
	private static float fraction(float percent)
	{
		return Math.max(0f, Math.min(FULL, percent)) / FULL;
	}

	/**
	 * The gauge shows values only.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}

	/**
	 * Shows the value of a bound ValueDataModel; a value that is not a number shows 0.
	 */
	@Override
	protected void setValueFromDataModel()
	{
		super.setValueFromDataModel();

		if (m_dataModel instanceof ValueDataModel)
		{
			float value = 0;
			String text = ((ValueDataModel)m_dataModel).getValue();
			if (text != null)
			{
				try
				{
					value = Float.parseFloat(text.trim());
				}
				catch (NumberFormatException e)
				{
					getLog().println(60, getId() + ": not a gauge value: " + text);
				}
			}
			setValue(value);
		}
	}

	/**
	 * The label font is the style font while none has been set; a container style also gives the
	 * background while none has been set.
	 */
	@Override
	public void setVisualStyle(VisualStyleHider visualStyle)
	{
		super.setVisualStyle(visualStyle);

		VisualStyle style = visualStyle.getStyle();
		if (style != null)
		{
			if (m_labelFont == null && style.getFont() != null)
			{
				m_labelFont = new ApplicationFont(style.getFont());
			}
			if (style instanceof ContainerStyle && getBackground() == null && style.getBackground() != null)
			{
				setBackground(style.getBackground());
			}
		}
	}
}
