/*
 * An edit control peer with a value-change pause delay and a cancel button.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface ISearchBar extends IEditControl
{
    public void setOnValueChangingPausedDelay(int milliseconds);

    public void showCancelButton(boolean show, boolean enabled);
}
