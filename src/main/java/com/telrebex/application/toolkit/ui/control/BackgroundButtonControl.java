package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.SelectableControlStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;

/**
 * A button drawn with a background per state (usually images), with an optional text and image on
 * it. Clicks go to the ControlActionListeners.
 */
public class BackgroundButtonControl extends SelectableControl
{
	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public BackgroundButtonControl(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createBackgroundButtonControl(this);
	}

	/**
	 * For subclasses that create a peer of another kind (picker, date picker) themselves.
	 * @param application the owning application
	 * @param name the control's id
	 * @param createPeer ignored; marks the constructor that leaves m_widget to the subclass
	 */
	BackgroundButtonControl(UIApplication application, String name, boolean createPeer)
	{
		super(application, name);
	}

	/**
	 * Buttons have no value to write back.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}

	/**
	 * A long press acts as a click: no listener interface hears long presses, and the peer
	 * suppresses the click that would otherwise follow it.
	 */
	public void fireOnLongPress()
	{
		fireOnClick();
	}

	/**
	 * @param containerStyle a container style, or null
	 * @return the style of this kind of control inside it
	 */
	SelectableControlStyle getControlStyle(ContainerStyle containerStyle)
	{
		return containerStyle.BackgroundButton;
	}

	/**
	 * Takes the button style of a container style (or the given selectable control style): text
	 * look, backgrounds, alignment and spacing, each only where the button has not set its own.
	 * The container's font fills what the button style leaves open.
	 */
	@Override
	public void setVisualStyle(VisualStyleHider visualStyle)
	{
		super.setVisualStyle(visualStyle);

		VisualStyle style = visualStyle.getStyle();
		SelectableControlStyle controlStyle = null;
		if (style instanceof ContainerStyle)
		{
			controlStyle = getControlStyle((ContainerStyle)style);
		}
		else if (style instanceof SelectableControlStyle)
		{
			controlStyle = (SelectableControlStyle)style;
		}

		applyTextStyle(controlStyle);
		if (style instanceof ContainerStyle)
		{
			applyFont(style.getFont());
		}
		applySelectableControlStyle(controlStyle);
	}
}
