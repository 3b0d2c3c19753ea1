package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.TextShadow;

/**
 * Text shadows for the normal, disabled, focused and selected states.
 */
public interface IControlWithTextShadow
{
    public void setTextShadow(TextShadow textShadow);

    public void setDisabledTextShadow(TextShadow textShadow);

    public void setFocusedTextShadow(TextShadow textShadow);

    public void setSelectedTextShadow(TextShadow textShadow);
}
