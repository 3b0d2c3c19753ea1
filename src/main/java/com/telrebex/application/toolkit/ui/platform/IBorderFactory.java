/*
 * Two factory methods that differ only in corner shape, each taking a colour and a context value.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Border;

/**
 * Creates platform borders; Border.create* call it.
 */
public interface IBorderFactory
{
    public Border createSimpleBorder(ApplicationColor color, int context);

    public Border createRoundedBorder(ApplicationColor color, int context);
}
