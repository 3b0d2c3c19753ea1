package com.telrebex.application.toolkit.ui.control;

import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.UIPlatform;
import com.telrebex.application.toolkit.ui.UsesSoftKeyboard;
import com.telrebex.application.toolkit.ui.model.DataModel;
import com.telrebex.application.toolkit.ui.model.PasswordDataModel;
import com.telrebex.application.toolkit.ui.platform.ILabelControl;
import com.telrebex.application.toolkit.ui.platform.IPasswordControl;
import com.telrebex.application.toolkit.ui.platform.ITextInputControl;
import com.telrebex.application.toolkit.ui.styles.ContainerStyle;
import com.telrebex.application.toolkit.ui.styles.TextFieldStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A PasswordControl is a heavyweight control that contains a field whose value is provided by the end user.
 * 
 * A PasswordControl can be associated with a PasswordDataModel instance.
 * 
 * The password is represented as an instance of class Password. The instance can be obtained using getPassword() and set using setPassword(). 
 * The password can be cleared using clearPassword().
 */
public class PasswordControl extends HeavyweightControl implements EnterKeyActionCallback
{
    /** The data model */
    private PasswordDataModel m_model;

    /**
     * Creates a new instance of PasswordControl with the specified application and initial clear mode.
     * 
     * @param app
     *            The reference to the UIApplication object
     * @param name
     *            The logical name of this UIObject
     * @param clearMode
     *            The initial clearMode to set
     */
    protected PasswordControl(UIApplication app, String name, int clearMode)
    {
        // The superclass is set up before the platform widget is created for this control.
        super(app, name);

        // The clear mode goes straight to the platform factory. The widget it returns is later
        // cast to both ITextInputControl and IPasswordControl.
        m_widget = UIPlatform.getControlFactory().createPasswordControl(this, clearMode);
    }

    /**
     * Creates a new instance of PasswordControl with the specified application
     * 
     * @param app
     *            The reference to the UIApplication object
     * @param name
     *            The logical name of this UIObject
     */
    public PasswordControl(UIApplication app, String name)
    {
        // Clear mode 0 is the default used by the public constructor.
        this(app, name, 0);
    }
    
    /***************************************************************************************************************
     * 
     * Exposed Text field methods
     * 
     ***************************************************************************************************************/

    /**
     * Specifies what to do with the text when the PasswordControl gains focus
     * 
     * @param clearMode
     *            What to do with the text when the PasswordControl gains focus
     * 
     * @see #getClearMode
     */
    public void setClearMode(int clearMode)
    {
        ((ITextInputControl) m_widget).setClearMode(clearMode);
    }

    /**
     * Gets what to do with the password when the PasswordControl gains focus
     * 
     * @return What to do with the text when the PasswordControl gains focus
     * 
     * @see #setClearMode
     */
    public int getClearMode()
    {
        // The clear mode is held by the widget, not by this class.
        return ((ITextInputControl) m_widget).getClearMode();
    }

    /**
     * Associates a LabelControl with this field.
     * 
     * @param label
     *            The label control
     */
    public void setLabel(LabelControl label)
    {
        ((ITextInputControl) m_widget).setLabel((ILabelControl) label.getControl());
    }

    /**
     * Get the text hint to appear in this field. When the value of this property is not null or empty String, a PasswordControl that does not
     * contain any user supplied data will display this text instead as a hint to the end user about what to do with the PasswordControl.
     * 
     * @return The text hint to appear in this field.
     */
    public final String getTextHint()
    {
        // The hint is stored on the platform widget.
        return ((ITextInputControl) m_widget).getTextHint();
    }

    /**
     * Set the text hint to appear in this field. When the value of this property is not null or empty String, a PasswordControl that does not contain any
     * user supplied data will display this text instead as a hint to the end user about what to do with the PasswordControl.
     * 
     * @param textHint The text hint to appear in this field.
     */
    public final void setTextHint(String textHint)
    {
        ((ITextInputControl) m_widget).setTextHint(textHint);
    }

    /**
     * Apply the SoftKeyboardButton to this control.
     * 
     * @param button
     *            The SoftKeyboardButton to apply to this control.
     */
    public void setDoneButton(SoftKeyboardButton button)
    {
        // Only set if the widget uses a soft keyboard
        if (m_widget instanceof UsesSoftKeyboard)
        {
            ((UsesSoftKeyboard) m_widget).setDoneButton(button);
        }
    }

    /**
     * SoftKeyboard button enable state
     * 
     * @param enable
     *            If true, enable the button, else disable.
     */
    public void enableDoneButton(boolean enable)
    {
        // Only set if the widget uses a soft keyboard
        if (m_widget instanceof UsesSoftKeyboard)
        {
            ((UsesSoftKeyboard) m_widget).enableDoneButton(enable);
        }
    }

    /**
     * Set whether this control hides the Soft Keyboard when finish editing.
     *
     * @param hides
     *            If true, the Soft Keyboard is hidden when editing finishes
     */
    public void setHidesKeyboardOnFinishEditing(boolean hides)
    {
        // Widgets without a soft keyboard ignore this setting without error.
        if (m_widget instanceof UsesSoftKeyboard)
        {
            ((UsesSoftKeyboard) m_widget).setHidesKeyboardOnFinishEditing(hides);
        }
    }

    /***************************************************************************************************************
     * 
     * Password control methods
     * 
     ***************************************************************************************************************/

    /**
     * Set the data model
     *
     * @param dm The PasswordDataModel
     *
     * @throws DataSourceException
     *             An exception getting a String to display
     */
    @Override
    public void setDataModel(DataModel dm) throws DataSourceException
    {
        // Any other model type, or null, clears m_model. The control then neither reads nor writes
        // a password.
        if (dm instanceof PasswordDataModel)
        {
            m_model = (PasswordDataModel) dm;
        }
        else
        {
            m_model = null;
        }

        // m_model is assigned first, so if the superclass call reaches setValueFromDataModel, the
        // new model is already in place.
        super.setDataModel(dm);
    }

    /**
     * Sets the data model value from the control
     *
     * @param modelRow
     *            The current model row
     */
    @Override
    protected void setModelValueFromControl(int modelRow)
    {
        // Do we have a data model?
        if (m_model != null)
        {
            // Yes, get it from the text box
            m_model.setPassword(getPassword());
        }
    }

    /**
     * Sets the Control's display from the data model
     */
    @Override
    protected void setValueFromDataModel()
    {
        // The superclass runs first, and the password from the model is applied after it.
        super.setValueFromDataModel();

        // Do we have a data model?
        if (m_model != null)
        {
            // Yes, send it to the text box
            setPassword(m_model.getPassword());
        }
    }

    /**
     * Gets the PasswordControl Impl contained by this UIObject
     * 
     * @return The PasswordControl UIPlatform implementation
     */
    private IPasswordControl getPasswordControl()
    {
        // The factory widget is assumed to implement IPasswordControl.
        return (IPasswordControl) m_widget;
    }

    /**
     * Gets the Password
     * 
     * @return The Password
     */
    public Password getPassword()
    {
        // Each call wraps the widget's current text in a new Password object.
        return (new Password(getPasswordControl().getPassword()));
    }

    /**
     * Sets the Password by copying it to the underlying editfield.
     * 
     * @param password
     *            The Password
     */
    public void setPassword(Password password)
    {
        // A null Password throws NullPointerException here. Use clearPassword to empty the field.
        getPasswordControl().setPassword(password.getPassword());
    }

    /**
     * Clears the PasswordControl
     */
    public void clearPassword()
    {
        // Just send null to the underlying widget.
        getPasswordControl().setPassword(null);
    }

    /***************************************************************************************************************
     * 
     * VisualStyle methods
     * 
     ***************************************************************************************************************/

    /**
     * Sets the VisualStyle.
     * 
     * @param visualStyle
     *            The VisualStyle for this UIObject.
     */
    @Override
    public void setVisualStyle(VisualStyleHider visualStyle)
    {
        // The superclass style is applied first, then the control-specific font and text field
        // style.
        super.setVisualStyle(visualStyle);

        // apply top level object styles
        TextFieldStyle textFieldStyle = null;

        // A null visualStyle throws NullPointerException here.
        VisualStyle style = visualStyle.getStyle();

        // A container style supplies both the font and a nested TextField style.
        if (style instanceof ContainerStyle)
        {
            // Get the main font from the container
            applyFont(((ContainerStyle) style).getFont());

            // Get the TextField style from the container
            textFieldStyle = ((ContainerStyle) style).TextField;
        }
        else
        {
            if (style instanceof TextFieldStyle)
            {
                // The style itself is a TextField style
                textFieldStyle = (TextFieldStyle) style;
            }
        }

        // This receives null when the style is neither a ContainerStyle nor a TextFieldStyle.
        applyControlStyle(textFieldStyle);
    }

    /***************************************************************************************************************
     * 
     * EnterKeyActionCallback methods
     * 
     ***************************************************************************************************************/

    /**
     * Fires the EnterKeyPressed method for this PasswordControl
     */
    @Override
    public final void fireEnterKeyPressed()
    {
        // Only listeners that are EnterKeyActionListener instances are notified. Other action
        // listeners are skipped.
        for (ControlActionListener listener : getActionListeners())
        {
            if (listener instanceof EnterKeyActionListener)
            {
                ((EnterKeyActionListener) listener).onEnterKeyPressed(this);
            }
        }
    }

    /**
     * Fires the EscapeKeyPressed method for this PasswordControl
     */
    @Override
    public final void fireEscapeKeyPressed()
    {
        for (ControlActionListener listener : getActionListeners())
        {
            // Escape is delivered through the same EnterKeyActionListener interface as Enter.
            if (listener instanceof EnterKeyActionListener)
            {
                ((EnterKeyActionListener) listener).onEscapeKeyPressed(this);
            }
        }
    }
}
