/*
 * Declares a heavyweight peer that shows an IImage with an int draw mode, reports its content size
 * and takes a preferred content size.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IImageControl extends IHeavyweightControl
{
    public IImage getImage();

    public void setImage(IImage image);

    public int getImageDrawMode();

    public void setImageDrawMode(int drawMode);

    public int getContentWidth();

    public int getContentHeight();

    public void setContentPreferredSize(int width, int height);
}
