package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.model.ValueDataModel;
import com.telrebex.application.toolkit.ui.platform.ILabelControl;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;

/**
 * A read-only text. It shows a single line unless a word wrap width is set. Bound to a
 * ValueDataModel it shows the model's value.
 */
public class LabelControl extends HeavyweightControl
{
	private String m_text;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public LabelControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createLabelControl(this);
	}

	private ILabelControl getLabelControl()
	{
		return (ILabelControl)m_widget;
	}

	/**
	 * @return the text last set, or the peer's text while the peer exists
	 */
	public String getText()
	{
		return isDisposed() ? m_text : getLabelControl().getText();
	}

	public void setText(String text)
	{
		m_text = text;
		if (!isDisposed())
		{
			getLabelControl().setText(text);
		}
	}

	/**
	 * Lets the text wrap onto several lines at the given width.
	 * @param unit 1 for pixels, 2 for a percentage of the display width
	 * @param width the width in that unit
	 */
	public void setWordWrapWidth(int unit, int width)
	{
		if (!isDisposed())
		{
			getLabelControl().setWordWrapWidth(unit, width);
		}
	}

	/**
	 * Labels never change their model.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}

	/**
	 * Shows the value of a ValueDataModel; an empty model shows an empty label.
	 */
	@Override
	protected void setValueFromDataModel()
	{
		super.setValueFromDataModel();

		if (m_dataModel instanceof ValueDataModel)
		{
			String value = ((ValueDataModel)m_dataModel).getValue();
			setText(value == null ? "" : value);
		}
	}

	/**
	 * A container style gives its label style and then its own font; a plain style is used as the
	 * label style.
	 */
	@Override
	public void setVisualStyle(VisualStyleHider visualStyle)
	{
		super.setVisualStyle(visualStyle);

		VisualStyle style = visualStyle.getStyle();
		if (style instanceof ContainerStyle)
		{
			applyControlStyle(((ContainerStyle)style).LABEL);
			applyFont(((ContainerStyle)style).getFont());
		}
		else
		{
			applyControlStyle(style);
		}
	}
}
