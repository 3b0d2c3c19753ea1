/*
 * An edit control peer whose text is read and set as a password.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IPasswordControl extends IEditControl
{
    public String getPassword();

    public void setPassword(String password);
}
