package com.telrebex.application.toolkit.ui.styles;

import com.telrebex.application.toolkit.ui.UIApplication;

/**
 * The style of a container and, through its fields, of every kind of control inside it. A
 * control styled by a ContainerStyle takes the container's font and the field of its kind.
 * <p>
 * Each field is public and named as the control kind (Label, TextField, Table, Picker, ...); the
 * upper-case LABEL, TABLE and TEXTFIELD are the same objects as Label, Table and TextField.
 * When _I_ContainerStyle runs, the ContainerStyleListener set with setListener fills the values.
 */
public class ContainerStyle extends VisualStyle
{
	public final VisualStyle Label;
	public final VisualStyle LABEL;
	public final TextFieldStyle TextField;
	public final TextFieldStyle TEXTFIELD;
	public final TableStyle Table;
	public final TableStyle TABLE;
	/** Date entry boxes. */
	public final TextFieldStyle DateBox;
	public final SelectableControlStyle Picker;
	public final SelectableControlStyle DatePicker;
	public final SelectableControlStyle BackgroundButton;
	public final ToolBarStyle ToolBar;
	public final TabbedPanelStyle TabbedPanel;
	public final MediaControlStyle MediaControl;
	public final BrowserStyle Browser;
	public final BreadcrumbsStyle Breadcrumbs;

	private final VisualStyle[] m_styles;

	private ContainerStyleListener m_listener;

	public ContainerStyle(final UIApplication application, final String name)
	{
		super(application, name);
		LABEL = Label = new VisualStyle(application, "Label");
		TEXTFIELD = TextField = new TextFieldStyle(application);
		TABLE = Table = new TableStyle(application);
		DateBox = new TextFieldStyle(application, "DateBox");
		Picker = new SelectableControlStyle(application, "Picker");
		DatePicker = new SelectableControlStyle(application, "DatePicker");
		BackgroundButton = new SelectableControlStyle(application, "BackgroundButton");
		ToolBar = new ToolBarStyle(application);
		TabbedPanel = new TabbedPanelStyle(application);
		MediaControl = new MediaControlStyle(application);
		Browser = new BrowserStyle(application);
		Breadcrumbs = new BreadcrumbsStyle(application);
		m_styles = new VisualStyle[] { Label, TextField, Table, DateBox, Picker, DatePicker, BackgroundButton, ToolBar,
				TabbedPanel, MediaControl, Browser, Breadcrumbs };
	}

	/**
	 * Completes creation: the listener, if any, is told so it can fill the style.
	 * @return this
	 */
	protected ContainerStyle _I_ContainerStyle()
	{
		ContainerStyleListener listener = m_listener;
		if (listener != null)
		{
			listener.onStyleCreation(this);
		}
		return this;
	}

	/**
	 * @param listener told when the style is created; null removes it
	 */
	public void setListener(final ContainerStyleListener listener)
	{
		m_listener = listener;
	}

	/**
	 * @param name a control kind, e.g. "TextField"
	 * @return the style held for that kind, or null when there is none
	 */
	public VisualStyle getStyle(final String name)
	{
		for (int i = 0; i < m_styles.length; i++)
		{
			if (m_styles[i].getName().equals(name))
			{
				return m_styles[i];
			}
		}
		return null;
	}

	/**
	 * A container style falls back on the native container style itself.
	 */
	@Override
	protected VisualStyle getNativeStyle()
	{
		return loadNativeStyle();
	}

	@Override
	protected void destroy()
	{
		for (int i = 0; i < m_styles.length; i++)
		{
			m_styles[i].destroy();
		}
		m_listener = null;
		super.destroy();
	}
}
