/*
 * An edit control peer that can scroll to its beginning or its end.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface ITextAreaControl extends IEditControl
{
    public void scrollToTheBeginning();

    public void scrollToTheEnd();
}
