package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.model.ValueDataModel;
import com.telrebex.application.toolkit.ui.platform.IEditControl;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;

/**
 * A single-line text field the user types into. Each change of the text is written into a bound
 * ValueDataModel and reported to ValueControlActionListeners; Enter and Escape go to
 * EnterKeyActionListeners.
 * <p>
 * The context given at construction chooses the keyboard: 0 text, 1 decimal number, 5 whole
 * number, 6 phone, 7 address, 8 e-mail; 10 makes a search field.
 */
public class EditControl extends HeavyweightControl implements EnterKeyActionCallback
{
	/** Keyboard context of a plain text field. */
	static final int CONTEXT_TEXT = 0;
	/** Keyboard context of a decimal number field. */
	static final int CONTEXT_DECIMAL = 1;
	/** Keyboard context of a search field. */
	static final int CONTEXT_SEARCH = 10;

	/**
	 * Creates a plain text field.
	 * @param application the owning application
	 * @param name the control's id
	 */
	public EditControl(UIApplication application, String name)
	{
		this(application, name, CONTEXT_TEXT);
	}

	/**
	 * Creates a field with the keyboard of the given context.
	 * @param application the owning application
	 * @param name the control's id
	 * @param context the keyboard context
	 */
	protected EditControl(UIApplication application, String name, int context)
	{
		super(application, name);

		m_widget = UIPlatform.getControlFactory().createEditControl(this, context);
	}

	/**
	 * For subclasses that create a peer of another kind (password, text area) themselves.
	 * @param application the owning application
	 * @param name the control's id
	 * @param createPeer ignored; marks the constructor that leaves m_widget to the subclass
	 */
	EditControl(UIApplication application, String name, boolean createPeer)
	{
		super(application, name);
	}

	private IEditControl getEditControl()
	{
		return (IEditControl)m_widget;
	}

	public String getText()
	{
		return getEditControl().getText();
	}

	/**
	 * Sets the text. Setting it from code does not count as a user change, so no value event is
	 * fired.
	 * @param text the new text
	 */
	public void setText(String text)
	{
		getEditControl().setText(text);
	}

	/**
	 * @param hint the text shown while the field is empty
	 */
	public void setTextHint(String hint)
	{
		getEditControl().setTextHint(hint);
	}

	/**
	 * @param mode 0 none, 1 capitalize words, 2 capitalize sentences
	 */
	public void setCapitalizationMode(int mode)
	{
		getEditControl().setCapitalizationMode(mode);
	}

	/**
	 * @param mode 0 no automatic correction, 1 automatic correction
	 */
	public void setCorrectionMode(int mode)
	{
		getEditControl().setCorrectionMode(mode);
	}

	/**
	 * @param mode 0 no suggestions, 1 word completion
	 */
	public void setPredictionMode(int mode)
	{
		getEditControl().setPredictionMode(mode);
	}

	/**
	 * @param mode 0 plain keys, 1 capitalize words with auto text, 4 auto text
	 */
	public void setInputMode(int mode)
	{
		getEditControl().setInputMode(mode);
	}

	/**
	 * Writes the field's text into a bound ValueDataModel.
	 */
	@Override
	protected void setModelValueFromControl(int flags)
	{
		if (m_dataModel instanceof ValueDataModel)
		{
			((ValueDataModel)m_dataModel).setValue(getText());
		}
	}

	/**
	 * Shows the value of a bound ValueDataModel; an empty model shows an empty field.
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
	 * A container style gives its text field style and then its own font; a plain style is used as
	 * the text field style.
	 */
	@Override
	public void setVisualStyle(VisualStyleHider visualStyle)
	{
		super.setVisualStyle(visualStyle);

		VisualStyle style = visualStyle.getStyle();
		if (style instanceof ContainerStyle)
		{
			applyControlStyle(((ContainerStyle)style).TextField);
			applyFont(((ContainerStyle)style).getFont());
		}
		else
		{
			applyControlStyle(style);
		}
	}

	/**
	 * Tells every EnterKeyActionListener that Enter was pressed.
	 */
	public void fireEnterKeyPressed()
	{
		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof EnterKeyActionListener)
			{
				((EnterKeyActionListener)listeners[i]).onEnterKeyPressed(this);
			}
		}
	}

	/**
	 * Tells every EnterKeyActionListener that Escape was pressed.
	 */
	public void fireEscapeKeyPressed()
	{
		ControlActionListener[] listeners = getActionListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			if (listeners[i] instanceof EnterKeyActionListener)
			{
				((EnterKeyActionListener)listeners[i]).onEscapeKeyPressed(this);
			}
		}
	}
}
