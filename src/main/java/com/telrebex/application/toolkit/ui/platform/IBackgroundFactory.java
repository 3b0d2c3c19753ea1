package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Background;

/**
 * Creates platform backgrounds; the Background.create* helpers call it.
 * In every method the last two arguments are the border colour and border width (null and -1: no border).
 * Image modes: Background.REPEAT_NONE, REPEAT_HORIZONTAL, REPEAT_VERTICAL, REPEAT_BOTH.
 * With four offsets (left, right, top, bottom): mode REPEAT_HORIZONTAL keeps the left and right caps and tiles the middle across,
 * REPEAT_VERTICAL keeps the top and bottom caps and tiles the middle down, ALIGNMENT_X_SCALE_TO_FIT draws a 9-part image
 * (corners kept, edges and centre stretched).
 */
public interface IBackgroundFactory
{
    public Background createColorRectangleBackground(ApplicationColor color, ApplicationColor borderColor, int borderWidth);

    public Background createColorRoundedBackground(ApplicationColor color, ApplicationColor borderColor, int borderWidth);

    public Background createHorizontalGradientRectangleBackground(ApplicationColor fromColor, ApplicationColor toColor, ApplicationColor borderColor, int borderWidth);

    public Background createVerticalGradientRectangleBackground(ApplicationColor fromColor, ApplicationColor toColor, ApplicationColor borderColor, int borderWidth);

    public Background createGradientRectangleBackground(ApplicationColor color1, ApplicationColor color2, ApplicationColor color3, ApplicationColor color4, ApplicationColor borderColor, int borderWidth);

    public Background createGradientRectangleBackground(ApplicationColor color1, ApplicationColor color2, ApplicationColor color3, ApplicationColor color4, ApplicationColor color5, ApplicationColor color6, ApplicationColor color7, ApplicationColor color8, ApplicationColor borderColor, int borderWidth);

    public Background createGradientRoundedBackground(ApplicationColor color1, ApplicationColor color2, ApplicationColor color3, ApplicationColor color4, ApplicationColor borderColor, int borderWidth);

    public Background createGradientRoundedBackground(ApplicationColor color1, ApplicationColor color2, ApplicationColor color3, ApplicationColor color4, ApplicationColor color5, ApplicationColor color6, ApplicationColor color7, ApplicationColor color8, ApplicationColor borderColor, int borderWidth);

    /**
     * The image once at its own size, aligned by the Background.ALIGNMENT_* values (SCALE_TO_FIT stretches along that axis).
     */
    public Background createImageRectangleBackground(IImage image, int alignX, int alignY, ApplicationColor borderColor, int borderWidth);

    public Background createImageRoundedBackground(IImage image, int alignX, int alignY, ApplicationColor borderColor, int borderWidth);

    public Background createImageRectangleBackground(IImage image, int mode, ApplicationColor borderColor, int borderWidth);

    public Background createImageRoundedBackground(IImage image, int mode, ApplicationColor borderColor, int borderWidth);

    public Background createImageRectangleBackground(IImage image, int mode, int leftOffset, int rightOffset, int topOffset, int bottomOffset, ApplicationColor borderColor, int borderWidth);

    public Background createImageRoundedBackground(IImage image, int mode, int leftOffset, int rightOffset, int topOffset, int bottomOffset, ApplicationColor borderColor, int borderWidth);
}
