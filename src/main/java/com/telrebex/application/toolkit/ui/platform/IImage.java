/*
 * Declares a platform image, with its width and height and a transparent colour that can be read
 * and set.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationColor;

/**
 * A platform image.
 */
public interface IImage
{
    public int getWidth();

    public int getHeight();

    public ApplicationColor getTransparentColor();

    public void setTransparentColor(ApplicationColor color);
}
