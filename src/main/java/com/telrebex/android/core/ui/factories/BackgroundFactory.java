/*
 * Turns toolkit background requests into Android fills paired with a border. Each public method
 * picks a fill (BackgroundImpl for a single colour, GradientBackgroundImpl for two, four or eight
 * colours, ImageBackgroundImpl for an image drawable) and passes it a BorderImpl from
 * createBorder. The rectangle and rounded version of each method differ only in the corner radius
 * they give createBorder. Image methods first fetch the bitmap through getBitmap, build an
 * ImageBackgroundDrawable subclass, and wrap it with createImageBackground, which adds the border.
 */
package com.telrebex.android.core.ui.factories;

import android.graphics.Bitmap;

import com.telrebex.android.core.ui.BorderImpl;
import com.telrebex.android.core.ui.ImageImpl;
import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.android.core.ui.backgrounds.GradientBackgroundImpl;
import com.telrebex.android.core.ui.backgrounds.ImageBackgroundImpl;
import com.telrebex.android.core.ui.drawables.AlignedImageDrawable;
import com.telrebex.android.core.ui.drawables.ImageBackgroundDrawable;
import com.telrebex.android.core.ui.drawables.NinePartImageDrawable;
import com.telrebex.android.core.ui.drawables.RepeatedImageDrawable;
import com.telrebex.android.core.ui.drawables.ThreePartImageDrawable;
import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.platform.IBackgroundFactory;
import com.telrebex.application.toolkit.ui.platform.IImage;

/**
 * Makes the Android backgrounds: colour, gradient and image fills under a border. Every method
 * takes the border colour and width last; a null colour or a width below 1 gives no outline.
 * Rounded backgrounds use the default corner radius of BorderFactory.
 */
public class BackgroundFactory implements IBackgroundFactory
{
    /**
     * The border of a background: a solid line of the colour and width, or no line.
     */
    private static BorderImpl createBorder(final ApplicationColor borderColor, final int borderWidth, final int cornerRadius)
    {
        // Both checks must pass for a line: a colour with width 0, or a width of 3 with a null
        // colour, both fall to the no-line branch.
        if (borderColor == null || borderWidth < 1)
        {
            // The colour is dropped and the width replaced by BORDER_WIDTH_NONE, so a zero or
            // negative width never reaches BorderImpl; the corner radius is still passed on
            // unchanged.
            return new BorderImpl(-1, null, BorderFactory.BORDER_WIDTH_NONE, cornerRadius);
        }
        // A colour with a width of 1 or more is kept as given; a width of 2 reaches BorderImpl as
        // 2.
        return new BorderImpl(1, borderColor, borderWidth, cornerRadius);
    }

    @Override
    public Background createColorRectangleBackground(final ApplicationColor color, final ApplicationColor borderColor, final int borderWidth)
    {
        // CORNER_RADIUS_NONE is the only thing that sets this apart from the rounded colour method
        // below.
        return new BackgroundImpl(color, createBorder(borderColor, borderWidth, BorderFactory.CORNER_RADIUS_NONE));
    }

    @Override
    public Background createColorRoundedBackground(final ApplicationColor color, final ApplicationColor borderColor, final int borderWidth)
    {
        // Same fill as the rectangle method; only the radius passed to createBorder changes.
        return new BackgroundImpl(color, createBorder(borderColor, borderWidth, BorderFactory.CORNER_RADIUS_DEFAULT));
    }

    @Override
    public Background createHorizontalGradientRectangleBackground(final ApplicationColor fromColor, final ApplicationColor toColor,
            final ApplicationColor borderColor, final int borderWidth)
    {
        // Horizontal and vertical gradients share one constructor; only the third argument
        // differs, false here and true in the vertical method.
        return new GradientBackgroundImpl(fromColor, toColor, false,
                createBorder(borderColor, borderWidth, BorderFactory.CORNER_RADIUS_NONE));
    }

    @Override
    public Background createVerticalGradientRectangleBackground(final ApplicationColor fromColor, final ApplicationColor toColor,
            final ApplicationColor borderColor, final int borderWidth)
    {
        // true selects the vertical direction in the shared two-colour constructor.
        return new GradientBackgroundImpl(fromColor, toColor, true,
                createBorder(borderColor, borderWidth, BorderFactory.CORNER_RADIUS_NONE));
    }

    @Override
    public Background createGradientRectangleBackground(final ApplicationColor color1, final ApplicationColor color2,
            final ApplicationColor color3, final ApplicationColor color4, final ApplicationColor borderColor, final int borderWidth)
    {
        // The four colours are passed on in argument order; how they are laid out is up to
        // GradientBackgroundImpl.
        return new GradientBackgroundImpl(color1, color2, color3, color4,
                createBorder(borderColor, borderWidth, BorderFactory.CORNER_RADIUS_NONE));
    }

    @Override
    public Background createGradientRectangleBackground(final ApplicationColor color1, final ApplicationColor color2,
            final ApplicationColor color3, final ApplicationColor color4, final ApplicationColor color5,
            final ApplicationColor color6, final ApplicationColor color7, final ApplicationColor color8,
            final ApplicationColor borderColor, final int borderWidth)
    {
        // The eight-colour form passes its colours on in argument order, like the four-colour
        // form.
        return new GradientBackgroundImpl(color1, color2, color3, color4, color5, color6, color7, color8,
                createBorder(borderColor, borderWidth, BorderFactory.CORNER_RADIUS_NONE));
    }

    @Override
    public Background createGradientRoundedBackground(final ApplicationColor color1, final ApplicationColor color2,
            final ApplicationColor color3, final ApplicationColor color4, final ApplicationColor borderColor, final int borderWidth)
    {
        // Identical to the four-colour rectangle gradient except for the default corner radius.
        return new GradientBackgroundImpl(color1, color2, color3, color4,
                createBorder(borderColor, borderWidth, BorderFactory.CORNER_RADIUS_DEFAULT));
    }

    @Override
    public Background createGradientRoundedBackground(final ApplicationColor color1, final ApplicationColor color2,
            final ApplicationColor color3, final ApplicationColor color4, final ApplicationColor color5,
            final ApplicationColor color6, final ApplicationColor color7, final ApplicationColor color8,
            final ApplicationColor borderColor, final int borderWidth)
    {
        // Identical to the eight-colour rectangle gradient except for the default corner radius.
        return new GradientBackgroundImpl(color1, color2, color3, color4, color5, color6, color7, color8,
                createBorder(borderColor, borderWidth, BorderFactory.CORNER_RADIUS_DEFAULT));
    }

    @Override
    public Background createImageRectangleBackground(final IImage image, final int alignX, final int alignY,
            final ApplicationColor borderColor, final int borderWidth)
    {
        // alignX and alignY go to AlignedImageDrawable unchecked; it treats 1, 2 and 3 as centre,
        // far edge and stretch, and any other value as the near edge.
        return createImageBackground(new AlignedImageDrawable(getBitmap(image), alignX, alignY),
                borderColor, borderWidth, BorderFactory.CORNER_RADIUS_NONE);
    }

    @Override
    public Background createImageRoundedBackground(final IImage image, final int alignX, final int alignY,
            final ApplicationColor borderColor, final int borderWidth)
    {
        // Same drawable as the rectangle version; only the border radius differs.
        return createImageBackground(new AlignedImageDrawable(getBitmap(image), alignX, alignY),
                borderColor, borderWidth, BorderFactory.CORNER_RADIUS_DEFAULT);
    }

    @Override
    public Background createImageRectangleBackground(final IImage image, final int mode,
            final ApplicationColor borderColor, final int borderWidth)
    {
        // The mode is read as bits by RepeatedImageDrawable: bit 1 repeats across, bit 2 repeats
        // down, so 3 tiles the whole bounds.
        return createImageBackground(new RepeatedImageDrawable(getBitmap(image), mode),
                borderColor, borderWidth, BorderFactory.CORNER_RADIUS_NONE);
    }

    @Override
    public Background createImageRoundedBackground(final IImage image, final int mode,
            final ApplicationColor borderColor, final int borderWidth)
    {
        // Same repeated drawable as the rectangle version, with the default radius for the border.
        return createImageBackground(new RepeatedImageDrawable(getBitmap(image), mode),
                borderColor, borderWidth, BorderFactory.CORNER_RADIUS_DEFAULT);
    }

    @Override
    public Background createImageRectangleBackground(final IImage image, final int mode, final int leftOffset,
            final int rightOffset, final int topOffset, final int bottomOffset, final ApplicationColor borderColor,
            final int borderWidth)
    {
        // The four offsets become cap sizes in image pixels; which of them are used depends on the
        // mode chosen in createPartsDrawable.
        return createImageBackground(createPartsDrawable(image, mode, leftOffset, rightOffset, topOffset, bottomOffset),
                borderColor, borderWidth, BorderFactory.CORNER_RADIUS_NONE);
    }

    @Override
    public Background createImageRoundedBackground(final IImage image, final int mode, final int leftOffset,
            final int rightOffset, final int topOffset, final int bottomOffset, final ApplicationColor borderColor,
            final int borderWidth)
    {
        // Same parts drawable as the rectangle version, with the default radius for the border.
        return createImageBackground(createPartsDrawable(image, mode, leftOffset, rightOffset, topOffset, bottomOffset),
                borderColor, borderWidth, BorderFactory.CORNER_RADIUS_DEFAULT);
    }

    /**
     * The drawable for an image cut by offsets: REPEAT_HORIZONTAL keeps the left and right caps and
     * repeats the middle across, REPEAT_VERTICAL keeps the top and bottom caps and repeats the
     * middle down, and any other mode (the 9-part helpers pass ALIGNMENT_X_SCALE_TO_FIT) keeps the
     * four corners and stretches the rest.
     */
    private static ImageBackgroundDrawable createPartsDrawable(final IImage image, final int mode, final int leftOffset,
            final int rightOffset, final int topOffset, final int bottomOffset)
    {
        // Fetched once here so that every branch below receives the same bitmap, which may be
        // null.
        Bitmap bitmap = getBitmap(image);
        // Only leftOffset and rightOffset matter here; topOffset and bottomOffset are not passed
        // on.
        if (mode == Background.REPEAT_HORIZONTAL)
        {
            return new ThreePartImageDrawable(bitmap, true, leftOffset, rightOffset);
        }
        // Only topOffset and bottomOffset matter here; the left and right offsets are not passed
        // on.
        if (mode == Background.REPEAT_VERTICAL)
        {
            return new ThreePartImageDrawable(bitmap, false, topOffset, bottomOffset);
        }
        // All four offsets are used; negative ones are raised to 0 by NinePartImageDrawable, and
        // caps larger than the image are cut to fit it when drawn.
        return new NinePartImageDrawable(bitmap, leftOffset, rightOffset, topOffset, bottomOffset);
    }

    private static Background createImageBackground(final ImageBackgroundDrawable drawable, final ApplicationColor borderColor,
            final int borderWidth, final int cornerRadius)
    {
        // Shared tail of every image method: the drawable is wrapped as built, and the radius is
        // used only to build the border.
        return new ImageBackgroundImpl(drawable, createBorder(borderColor, borderWidth, cornerRadius));
    }

    /**
     * The bitmap of an Android image; null for a missing image, which then draws nothing.
     */
    private static Bitmap getBitmap(final IImage image)
    {
        // instanceof is false for null, so a null image and an IImage of any other class both give
        // null, and the drawable's draw then returns at once without painting.
        return image instanceof ImageImpl ? ((ImageImpl) image).getImage() : null;
    }
}
