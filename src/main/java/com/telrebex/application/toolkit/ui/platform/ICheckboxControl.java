package com.telrebex.application.toolkit.ui.platform;

/**
 * Peer of a CheckboxControl: a box with a label that the user ticks. Changes made by the user
 * are reported with Control.fireControlValueChangeEvent(1).
 */
public interface ICheckboxControl extends ITextControl
{
    public boolean isChecked();

    public void setChecked(boolean checked);
}
