/*
 * A table panel peer with a focused background that computes its preferred size for a given width
 * and height.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Dimension;

public interface ITableViewPanel extends ITablePanel
{
    public void setFocusedBackground(Background background);

    public Dimension getPreferredSizeFor(int width, int height);
}
