package com.telrebex.application.toolkit.ui.panel;

import com.telrebex.application.toolkit.bl.sound.SoundEffect;
import com.telrebex.application.toolkit.bl.utils.Value;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.VisualElement;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.platform.ITabbedPanel;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.TabbedPanelStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;

/**
 * A Display Panel including Tabs
 */

public class TabbedPanel extends MultiPanel
{
	/**
	 * Slot 0 holds normal, 1 focused and 2 selected header colors and backgrounds. Sound slot 0
	 * holds the click effect.
	 */
	VisualElement m_tabHeaderVisualElement = new VisualElement();
	/**
	 * Stored here so the getter needs no platform call, and so a style can tell whether the type
	 * is still default.
	 */
	private Value m_animationType = new Value(0);

	/**
	 * Creates Tabbed Panel.
	 * 
	 * @param app Application
	 * @param name Stable name
	 */
	public TabbedPanel(UIApplication app, String name)
	{
		super(app, name);
	}

	@Override
	void createIControl()
	{
		// Called from the MultiPanel constructor before this class's field initializers run, so it
		// uses only the factory and this.
		m_widget = UIPlatform.getPanelFactory().createTabbedPanel(this);
	}

	/**
	 * @return Tab Panel
	 */
	protected TabbedPanel _I_TabbedPanel()
	{
		// onCreate runs before this panel is handed back.
		onCreate();
		return this;
	}

	/**
	 * Adds Panel to TabbedPanel with Tab which has given Title.
	 * 
	 * @param panel Panel to be added
	 * @param title Title of Tab
	 */
	public final void add(Panel panel, String title)
	{
		// Every Panel tab gets a new TabHeader built from the title.
		add(new TabHeader(title), panel);
	}

	/**
	 * Adds single control to Tab Panel.
	 * 
	 * @param control Control to be added to panel
	 * @param title Title of Tab
	 */
	public final void add(Control control, String title)
	{
		// The wrapper id joins both ids with an underscore: panel "tabs" and control "name" give
		// "tabs_name".
		TablePanel p = new TablePanel(getApplication(), getId() + "_" + control.getId());
		// Column 0 and row 0 get the same type and value, giving one cell that the fill
		// constraints stretch the control across.
		p.setColumnWidth(0, 0, 1);
		p.setRowHeight(0, 0, 1);
		p.add(control, "hfill=fill,vfill=fill,valign=top");
		add(p, title);
	}

	/**
	 * Adds Tab with given Title Panel.
	 * 
	 * @param tabTitle Title of tab
	 * @param panel Adds tab with panel
	 */
	public final void add(TabHeader tabTitle, Panel panel)
	{
		addChild(panel);
		// The header is bound to this panel before the platform add receives it.
		tabTitle.setTabbedPanel(this);
		// The index returned by the platform add is kept in the header.
		tabTitle.m_index = getTabPanel().add(panel.getUI(), tabTitle);
		// Back-link from the panel to its header, set last.
		panel.m_tabHeader = tabTitle;
	}

	/**
	 * Webtop - TabbedPanel
	 */
	private ITabbedPanel getTabPanel()
	{
		return (ITabbedPanel)m_widget;
	}

	/**
	 * @return Tab Header Font
	 */
	public final ApplicationFont getTabHeaderFont()
	{
		return m_tabHeaderVisualElement.getFont();
	}

	/**
	 * Sets Tab Header Font.
	 * 
	 * @param value Tab Header Font
	 */
	public final void setTabHeaderFont(ApplicationFont value)
	{
		m_tabHeaderVisualElement.setFont(value);
	}

	/**
	 * @return Normal Tab Header Text Color
	 */
	public final ApplicationColor getTabHeaderForeColor()
	{
		return m_tabHeaderVisualElement.getForeColor(0);
	}

	/**
	 * Sets Normal Tab Header Font Foreground.
	 * 
	 * @param value Normal Tab Header Foreground
	 */
	public final void setTabHeaderForeColor(ApplicationColor value)
	{
		m_tabHeaderVisualElement.setForeColor(0, value);
	}

	/**
	 * @return Normal Tab Header Background
	 */
	public final Background getTabHeaderBackground()
	{
		return m_tabHeaderVisualElement.getBackground(0);
	}

	/**
	 * Sets Normal Tab Header Background.
	 * 
	 * @param value Normal Tab Header Background
	 */
	public final void setTabHeaderBackground(Background value)
	{
		m_tabHeaderVisualElement.setBackground(0, value);
	}

	/**
	 * Sets Normal Tab Header Background.
	 * 
	 * @param value Normal Tab Header Background
	 */
	public final void setTabHeaderBackground(ApplicationColor value)
	{
		m_tabHeaderVisualElement.setBackground(0, value);
	}

	/**
	 * @return Focused Tab Header Text Color
	 */
	public final ApplicationColor getTabHeaderFocusedForeColor()
	{
		return m_tabHeaderVisualElement.getForeColor(1);
	}

	/**
	 * Sets Focused Tab Header Text Color.
	 * 
	 * @param value Focused Tab Header Text Color
	 */
	public final void setTabHeaderFocusedForeColor(ApplicationColor value)
	{
		m_tabHeaderVisualElement.setForeColor(1, value);
	}

	/**
	 * @return Focused Tab Header Background
	 */
	public final Background getTabHeaderFocusedBackground()
	{
		return m_tabHeaderVisualElement.getBackground(1);
	}

	/**
	 * Sets Focused Tab Header Background.
	 * 
	 * @param value Focused Tab Header Background
	 */
	public final void setTabHeaderFocusedBackground(Background value)
	{
		m_tabHeaderVisualElement.setBackground(1, value);
	}

	/**
	 * Sets Focused Tab Header Background.
	 * 
	 * @param value Focused Tab Header Background
	 */
	public final void setTabHeaderFocusedBackground(ApplicationColor value)
	{
		m_tabHeaderVisualElement.setBackground(1, value);
	}

	/**
	 * @return Selected Tab Header Text Color
	 */
	public final ApplicationColor getTabHeaderSelectedForeColor()
	{
		return m_tabHeaderVisualElement.getForeColor(2);
	}

	/**
	 * Sets Selected Tab Header Text Color.
	 * 
	 * @param value Selected Tab Header Text Color
	 */
	public final void setTabHeaderSelectedForeColor(ApplicationColor value)
	{
		m_tabHeaderVisualElement.setForeColor(2, value);
	}

	/**
	 * @return Selected Tab Header Background
	 */
	public final Background getTabHeaderSelectedBackground()
	{
		return m_tabHeaderVisualElement.getBackground(2);
	}

	/**
	 * Sets Selected Tab Header Background.
	 * 
	 * @param value Selected Tab Header Background
	 */
	public final void setTabHeaderSelectedBackground(Background value)
	{
		m_tabHeaderVisualElement.setBackground(2, value);
	}

	/**
	 * Sets Selected Tab Header Background.
	 * 
	 * @param value Selected Tab Header Background
	 */
	public final void setTabHeaderSelectedBackground(ApplicationColor value)
	{
		m_tabHeaderVisualElement.setBackground(2, value);
	}

	/**
	 * Header sound slot 0 is the click sound.
	 */
	public SoundEffect getOnClickSoundEffect()
	{
		return m_tabHeaderVisualElement.getSoundEffect(0);
	}

	public void setOnClickSoundEffect(SoundEffect value)
	{
		m_tabHeaderVisualElement.setSoundEffect(0, value);
	}

	/**
	 * Sets the animation type used when switching tabs.
	 * 
	 * @param value Animation type
	 */
	public final void setAnimationType(int value)
	{
		// Stored before the platform call so getAnimationType reflects the value even when the
		// style later checks it.
		m_animationType.setValue(value);
		getTabPanel().setAnimationType(value);
	}

	/**
	 * @return Animation type used when switching tabs
	 */
	public final int getAnimationType()
	{
		return m_animationType.getValue();
	}

	/**
	 * Hides specified tab from view.
	 * 
	 * @param index Tab's index
	 */
	public final void hideTab(int index)
	{
		getTabPanel().hide(index);
	}

	/**
	 * Shows specified tab in view.
	 * 
	 * @param index Tab's index
	 */
	public final void showTab(int index)
	{
		getTabPanel().show(index);
	}

	/**
	 * Sets new visual style to this panel tree.
	 * 
	 * @param styleHider Parent's VisualStyleHider
	 */
	@Override
	public final void setVisualStyle(VisualStyleHider styleHider)
	{
		// The base style is applied first. The tabbed part then only fills in what is still unset.
		super.setVisualStyle(styleHider);
		VisualStyle s = styleHider.getStyle();
		TabbedPanelStyle tabbedPanelStyle;
		if (s instanceof ContainerStyle)
		{
			// A ContainerStyle carries its tabbed-panel style in its TabbedPanel field.
			tabbedPanelStyle = ((ContainerStyle)s).TabbedPanel;
		}
		else if (s instanceof TabbedPanelStyle)
		{
			tabbedPanelStyle = (TabbedPanelStyle)s;
		}
		else
		{
			// Any other kind of style leaves the tab look unchanged.
			tabbedPanelStyle = null;
		}
		applyTabbedPanelStyle(tabbedPanelStyle);
	}

	/**
	 * Applies the background, animation type and tab header look of the given style.
	 * 
	 * @param tabbedPanelStyle TabbedPanelStyle
	 */
	private void applyTabbedPanelStyle(TabbedPanelStyle tabbedPanelStyle)
	{
		// A null style changes nothing.
		if (tabbedPanelStyle != null)
		{
			// TabbedPanel
			if (getBackground() == null && tabbedPanelStyle.getBackground() != null)
			{
				setBackground(tabbedPanelStyle.getBackground());
			}

			// The style's animation type is used only while this panel still has the default and
			// the style's value is not the default.
			if (m_animationType.isDefault() && !tabbedPanelStyle.getAnimationType().isDefault())
			{
				setAnimationType(tabbedPanelStyle.getAnimationType().getValue());
			}

			// TabHeader
			m_tabHeaderVisualElement.apply(tabbedPanelStyle.getTabHeaderVisualElement());
		}
	}
}
