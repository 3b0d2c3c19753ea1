/*
 * Heavyweight peer holding a text and a separate image for each look.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationColor;

/**
 * A control with plain, focused, selected and disabled looks.
 */
public interface IBaseSelectableControl extends IHeavyweightControl
{
    public void setText(String text);

    public void setImage(IImage image);

    public void setFocusedImage(IImage image);

    public void setSelectedImage(IImage image);

    public void setDisabledImage(IImage image);

    /**
     * The only colour setter here, and it applies just to the selected look.
     */
    public void setSelectedForeColor(ApplicationColor foreColor);
}
