package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.control.ToolBarButton;

/**
 * Peer of a ToolBar: a row of ToolBarButtons. addButton returns the button's index.
 */
public interface IToolBar extends IHeavyweightControl
{
    public int addButton(ToolBarButton button);

    public void setButtonSpacing(int spacing);

    public void setSelectedIndex(int index);

    public void setButtonVisible(int index, boolean visible);

    public void setBackground(Background background);
}
