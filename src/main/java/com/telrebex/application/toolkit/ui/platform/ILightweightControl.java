package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.Background;

/**
 * Platform peer of a control drawn without a native view of its own.
 */
public interface ILightweightControl extends IDrawable
{
    public void setBackground(Background background);

    public void setFocusedBackground(Background background);

    public void setDisabledBackground(Background background);
}
