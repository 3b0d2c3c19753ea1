/*
 * Declares the platform peer of a container, which adds a layout call and setters for background,
 * overlay and insets to the IWidget lifecycle.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Insets;
import com.telrebex.application.toolkit.ui.Overlay;

/**
 * Platform peer of a toolkit Container.
 */
public interface IContainer extends IWidget
{
    public void layout();

    public void setBackground(Background background);

    public void setOverlay(Overlay overlay);

    public void setInsets(Insets insets);
}
