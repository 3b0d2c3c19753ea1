package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.panel.TabHeader;

/**
 * Stack panel with a row of tab buttons, one per panel.
 */
public interface ITabbedPanel extends IStackPanel
{
    public int add(IPanel panel, TabHeader tabHeader);

    public void setAnimationType(int animationType);

    public void show(int index);

    public void hide(int index);
}
