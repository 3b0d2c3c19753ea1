/*
 * Declares a heavyweight grid peer made of a count of UI rows of one size under a sized header. It
 * has a selected index and backgrounds for the header and for even, odd and focused rows.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Background;

public interface IRichTableCanvasControl extends IHeavyweightControl, HasGrid
{
    public void setUIRowCount(int rowCount);

    public void setUIRowSize(int width, int height);

    public void setHeaderSize(int width, int height);

    public void setSelectedIndex(int selectedIndex);

    public void setHeaderBackground(Background background);

    public void setEvenUIRowBackground(Background background);

    public void setOddUIRowBackground(Background background);

    public void setFocusedUIRowBackground(Background background);
}
