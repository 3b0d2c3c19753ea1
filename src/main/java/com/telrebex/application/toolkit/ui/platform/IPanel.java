package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.menu.Menu;

/**
 * Platform peer of a toolkit Panel.
 */
public interface IPanel extends IContainer, IDrawable
{
    public void setMenu(Menu menu);
}
