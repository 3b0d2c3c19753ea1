/*
 * Button peer adding a selected background, a border colour for each look, and a focus rectangle
 * switch.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationColor;

public interface IButtonControl extends IBaseButtonControl
{
    public void setSelectedBackColor(ApplicationColor color);

    /**
     * Sets the plain-look border; the three setters below cover the other looks.
     */
    public void setBorderColor(ApplicationColor color);

    public void setDisabledBorderColor(ApplicationColor color);

    public void setFocusedBorderColor(ApplicationColor color);

    public void setSelectedBorderColor(ApplicationColor color);

    public void setShowFocusRectangle(boolean enabled);
}
