package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationColor;

/**
 * A peer that draws grid lines between its rows. Style -1 means no line.
 */
public interface HasGrid
{
    public void setGridLineColor(ApplicationColor color);

    public void setGridLineStyle(int style);

    public void setGridLineThickness(int thickness);
}
