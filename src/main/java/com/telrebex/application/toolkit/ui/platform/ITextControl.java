/*
 * A heavyweight control peer whose text is read and set.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface ITextControl extends IHeavyweightControl
{
    public String getText();

    public void setText(String text);
}
