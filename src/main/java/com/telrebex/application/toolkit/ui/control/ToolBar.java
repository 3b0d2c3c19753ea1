package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IToolBar;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.ToolBarStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.common.core.bl.ArrayImpl;

/**
 * A row of buttons. A click on a button goes to the ToolBarActionListeners with the button's
 * index and whether it changed the toolbar's selected button.
 */
public class ToolBar extends HeavyweightControl
{
	private final ArrayImpl m_buttons = new ArrayImpl();
	private int m_selectedIndex = -1;
	private int m_navigationType;
	private ToolBarStyle m_toolBarStyle;

	/**
	 * @param application the owning application
	 * @param name the control's id
	 */
	public ToolBar(UIApplication application, String name)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createToolBar(this);
	}

	/**
	 * For subclasses that create a peer of another kind (radio group, carousel) themselves.
	 * @param application the owning application
	 * @param name the control's id
	 * @param createPeer ignored; marks the constructor that leaves m_widget to the subclass
	 */
	ToolBar(UIApplication application, String name, boolean createPeer)
	{
		super(application, name);
	}

	private IToolBar getToolBar()
	{
		return (IToolBar)m_widget;
	}

	/**
	 * Appends a button. A hidden button is added hidden. Fore colours the button leaves unset come
	 * from the toolbar style.
	 * @param button the button
	 * @return the button's index
	 */
	public int addButton(ToolBarButton button)
	{
		applyButtonStyle(button);
		m_buttons.add(button);
		int index = m_buttons.size() - 1;
		getToolBar().addButton(button);
		if (!button.isVisible())
		{
			getToolBar().setButtonVisible(index, false);
		}
		return index;
	}

	/**
	 * @param index button index
	 * @return the button
	 */
	public ToolBarButton getButton(int index)
	{
		return (ToolBarButton)m_buttons.getElement(index);
	}

	/**
	 * Selects a button from code; listeners are not told.
	 * @param index the button to select
	 */
	public void setSelectedIndex(int index)
	{
		m_selectedIndex = index;
		getToolBar().setSelectedIndex(index);
	}

	/**
	 * @param spacing space between buttons, in pixels
	 */
	public void setButtonSpacing(int spacing)
	{
		getToolBar().setButtonSpacing(spacing);
	}

	/**
	 * @param background the background behind the buttons
	 */
	public void setBackground(Background background)
	{
		getToolBar().setBackground(background);
	}

	/**
	 * Uses an image, scaled to the toolbar's size, as the background behind the buttons.
	 * @param image the image
	 */
	public void setBackImage(IImage image)
	{
		setBackground(Background.createImageRectangleBackground(image, Background.ALIGNMENT_X_SCALE_TO_FIT,
			Background.ALIGNMENT_Y_SCALE_TO_FIT));
	}

	/**
	 * Sets how keys move between the buttons on devices navigated by keys; touch devices ignore
	 * it.
	 * @param type the navigation type
	 */
	public void setNavigationType(int type)
	{
		m_navigationType = type;
	}

	/**
	 * A button was clicked. The click selects it; listeners hear whether that changed the
	 * selection.
	 * @param index the button's index
	 * @param button the button
	 */
	public void fireToolBarButtonClicked(int index, ToolBarButton button)
	{
		boolean isChanged = index != m_selectedIndex;
		m_selectedIndex = index;

		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof ToolBarActionListener)
			{
				((ToolBarActionListener)listeners[i]).onToolBarButtonClicked(this, index, button, isChanged);
			}
		}
	}

	/**
	 * Toolbars have no value to write back.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
	}

	/**
	 * Fills the fore colours a button leaves unset from the toolbar style.
	 */
	private void applyButtonStyle(ToolBarButton button)
	{
		if (m_toolBarStyle != null)
		{
			if (button.getForeColor() == null && m_toolBarStyle.getButtonForeColor() != null)
			{
				button.setForeColor(m_toolBarStyle.getButtonForeColor());
			}
			if (button.getSelectedForeColor() == null && m_toolBarStyle.getButtonSelectedForeColor() != null)
			{
				button.setSelectedForeColor(m_toolBarStyle.getButtonSelectedForeColor());
			}
		}
	}

	/**
	 * Takes the toolbar style of a container style (or the given toolbar style): its look for the
	 * toolbar itself and its button colours for the buttons.
	 */
	@Override
	public void setVisualStyle(VisualStyleHider visualStyle)
	{
		super.setVisualStyle(visualStyle);

		VisualStyle style = visualStyle.getStyle();
		if (style instanceof ContainerStyle)
		{
			m_toolBarStyle = ((ContainerStyle)style).ToolBar;
		}
		else if (style instanceof ToolBarStyle)
		{
			m_toolBarStyle = (ToolBarStyle)style;
		}
		else
		{
			m_toolBarStyle = null;
		}

		applyControlStyle(m_toolBarStyle);
		for (int i = 0; i < m_buttons.size(); i++)
		{
			applyButtonStyle(getButton(i));
		}
	}
}
