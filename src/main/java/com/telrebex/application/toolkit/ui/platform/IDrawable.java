package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Dimension;

/**
 * A peer that takes part in a layout: it has a position, a size and a visibility.
 */
public interface IDrawable extends IWidget
{
    public void setVisible(boolean visible);

    public int getX();

    public int getY();

    public int getWidth();

    public int getHeight();

    public Dimension getDimensions();

    public Dimension getPreferredDimensions();

    public void setPreferredDimensions(Dimension dimensions);

    public void setDimensions(int x, int y, int width, int height);

    public void invalidateLayout();
}
