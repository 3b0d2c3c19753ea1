package com.telrebex.application.toolkit.ui.platform;

/**
 * Peer of a ChoiceControl: a list of texts of which the user picks one. Changes made by the user
 * are reported with Control.fireControlValueChangeEvent(1).
 */
public interface IChoiceControl extends IHeavyweightControl
{
    /**
     * Appends a choice and returns its index.
     */
    public int addChoice(String text);

    public void removeAllChoices();

    /**
     * The index of the chosen text, or -1 when none is.
     */
    public int getSelectedIndex();

    public void setSelectedIndex(int index);
}
