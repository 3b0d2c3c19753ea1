/*
 * Adds an int clear mode, a text hint and an attached label control to the text control peer.
 */
package com.telrebex.application.toolkit.ui.platform;

/**
 * A control the user types into.
 */
public interface ITextInputControl extends ITextControl
{
    public int getClearMode();

    public void setClearMode(int clearMode);

    public String getTextHint();

    public void setTextHint(String textHint);

    public void setLabel(ILabelControl label);
}
