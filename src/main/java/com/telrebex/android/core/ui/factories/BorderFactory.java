/*
 * Builds Border objects for the platform border factory, taking the line width from the integer
 * context and the corner radius from which of the two create methods is called.
 */
package com.telrebex.android.core.ui.factories;

import com.telrebex.android.core.ui.BorderImpl;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Border;
import com.telrebex.application.toolkit.ui.platform.IBorderFactory;

public class BorderFactory implements IBorderFactory
{
    /**
     * Default radius for rounded border
     */
    public static final int CORNER_RADIUS_DEFAULT = 8;
    /**
     * 0 value radius
     */
    public static final int	CORNER_RADIUS_NONE		= 0;
    /**
     * Default border width
     */
    public static final int	BORDER_WIDTH_DEFAULT	= 1;
    /**
     * 0 value width
     */
    public static final int	BORDER_WIDTH_NONE		= 0;
    /**
     * Line width
     */
    public static final int	BORDER_WIDTH_LINE		= 1;

    /**
     * Maps a style code to a width: -1 gives 0, 0 gives BORDER_WIDTH_DEFAULT and any other value
     * gives BORDER_WIDTH_LINE. Both of those are 1, so only -1 changes the result.
     */
    public static int getBorderWidth(final int style)
    {
        // style -1 draws no border line
        if (style == -1)
        {
            return BORDER_WIDTH_NONE;
        }
        if (style == 0)
        {
            return BORDER_WIDTH_DEFAULT;
        }
        return BORDER_WIDTH_LINE;
    }

    @Override
    public Border createRoundedBorder(final ApplicationColor color, final int context)
    {
        // The context is passed to BorderImpl as is and also through getBorderWidth. A context of
        // -1 therefore yields a rounded border of width 0 with radius 8.
        return new BorderImpl(context, color, getBorderWidth(context), CORNER_RADIUS_DEFAULT);
    }

    @Override
    public Border createSimpleBorder(final ApplicationColor color, final int context)
    {
        return new BorderImpl(context, color, getBorderWidth(context), CORNER_RADIUS_NONE);
    }

}
