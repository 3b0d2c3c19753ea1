/*
 * A heavyweight peer whose height and width are set as ints.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface ISeparatorControl extends IHeavyweightControl
{
    public void setHeight(int height);

    public void setWidth(int width);
}
