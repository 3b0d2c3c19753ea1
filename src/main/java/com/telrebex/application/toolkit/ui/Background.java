package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.bl.images.ImageReference;
import com.telrebex.application.toolkit.ui.platform.IGraphics;
import com.telrebex.application.toolkit.ui.platform.IImage;

/**
 * This class represents a Background.<br>
 * Supported background can be either a single color rectangle, simple solid gradient rectangle, image rectangle and rounded image <br>
 */
public abstract class Background
{
    /**
     * Aligns the Background to the left side of the area for the X axis or the top side for the Y axis.
     */
    public static final int ALIGNMENT_X_LEFT = 0;
    public static final int ALIGNMENT_Y_TOP = 0;
   
    /**
     * Aligns the Background to fit the entire area for the X or Y axis.
     */
    public static final int ALIGNMENT_X_SCALE_TO_FIT = 3;
    /**
     * Scale to fit is 3, the same value as REPEAT_BOTH. The 9-part helpers pass it in the slot
     * where the tiled helpers pass a REPEAT_ constant.
     */
    public static final int ALIGNMENT_Y_SCALE_TO_FIT = 3;
   
    /**
     * Aligns the Background to the right side of the area for the X axis.
     */
    public static final int ALIGNMENT_X_RIGHT = 2;
    /**
     * Aligns the Background to the bottom side of the area for the Y axis.
     */
    public static final int ALIGNMENT_Y_BOTTOM = 2;
    /**
     * Aligns the Background to the center of the area for the X or Y axis.
     */
    public static final int ALIGNMENT_X_CENTER = 1;
    /**
     * X and Y alignments share the values 0 to 3 (left/top 0, center 1, right/bottom 2, scale to
     * fit 3), so an X constant passed for Y goes unnoticed. The REPEAT_ constants are bit flags:
     * REPEAT_BOTH is 1 | 2 = 3. They overlap numerically with the alignments, for example
     * REPEAT_HORIZONTAL equals ALIGNMENT_X_CENTER.
     */
    public static final int ALIGNMENT_Y_CENTER = 1;

    /**
     * Instructs to no Repeat the Background anywhere.
     */
    public static final int REPEAT_NONE = 0;
    /**
     * Instructs to repeat the Background horizontally from left to right.
     */
    public static final int REPEAT_HORIZONTAL = 1;
    /**
     * Instructs to repeat the Background vertically from top to bottom.
     */
    public static final int REPEAT_VERTICAL = 2;
    /**
     * Instructs to repeat the Background both horizontally and vertically.
     */
    public static final int REPEAT_BOTH = REPEAT_HORIZONTAL | REPEAT_VERTICAL;

    /**
     * Create a rectangle horizontal gradient background between 2 colors.
     * @param a_fromColor the color at the left
     * @param a_toColor the color to the right
     * @return Background created by the background factory
     */
    public static Background createHorizontalGradientRectangleBackground(ApplicationColor a_fromColor, ApplicationColor a_toColor)
    {
        // The factory is fetched from the registry on every call rather than kept here, so each
        // helper uses whatever factory is registered at that moment. As in most helpers, the last
        // two arguments are fixed to null and -1.
        return CoreClientUIRegistry.getBackgroundFactory().createHorizontalGradientRectangleBackground(a_fromColor,
                                                                                                       a_toColor,
                                                                                                       null,
                                                                                                       -1);
    }

    /**
     * Create a rectangle vertical gradient background between 2 colors.
     * @param a_fromColor the color at the top.
     * @param a_toColor the color at the bottom.
     * @return Background created by the background factory
     */
    public static Background createVerticalGradientRectangleBackground(ApplicationColor a_fromColor, ApplicationColor a_toColor)
    {
        // Same as the horizontal helper except for the factory method. The first color is the top
        // one.
        return CoreClientUIRegistry.getBackgroundFactory().createVerticalGradientRectangleBackground(a_fromColor,
                                                                                                     a_toColor,
                                                                                                     null,
                                                                                                     -1);
    }

    //**************************************
    //* Color background
    //**************************************
    /**
     * Creates a rectangle background of a single color.
     * @return Background, or null if the color is null
     */
    public static Background createColorRectangleBackground(ApplicationColor a_color)
    {
        // Only the one-color overloads check for null; they return null without touching the
        // factory.
        if (a_color == null)
           return null;

        // The single color goes in the first slot, which the three-argument overload fills with
        // the stroke color. The fill is null and the width is -1.
        return CoreClientUIRegistry.getBackgroundFactory().createColorRectangleBackground(a_color, null, -1);
    }

    /**
     * Creates a rectangle color background.
     */
    public static Background createColorRectangleBackground(ApplicationColor a_strokeColor,
                                                            ApplicationColor a_fillColor,
                                                            int              a_strokeWidth)
    {
        // Nothing is checked: null colors and any width go straight to the factory. (c, null, -1)
        // produces the same factory call as the one-color overload.
        return CoreClientUIRegistry.getBackgroundFactory().createColorRectangleBackground(a_strokeColor, a_fillColor, a_strokeWidth);
    }

    /**
     * Creates a rounded background of a single color.
     * @return Background, or null if the color is null
     */
    public static Background createColorRoundedBackground(ApplicationColor a_color)
    {
        // Null returns null here; the three-argument rounded overload does no such check.
        if (a_color == null)
        {
            return null;
        }

        // Same slot mapping as the one-color rectangle helper: the color first, then null and -1.
        return CoreClientUIRegistry.getBackgroundFactory().createColorRoundedBackground(a_color, null, -1);
    }

    /**
     * Creates a rounded color background.
     */
    public static Background createColorRoundedBackground(ApplicationColor a_strokeColor,
                                                          ApplicationColor a_fillColor,
                                                          int              a_strokeWidth)
    {
        // Passed through unchecked, like the rectangle version.
        return CoreClientUIRegistry.getBackgroundFactory().createColorRoundedBackground(a_strokeColor, a_fillColor, a_strokeWidth);
    }

    //**************************************
    //* Image backgrounds
    //**************************************

    /**
     * Creates background using specified selected image.
     * @param a_image singleton image,
     * @param a_alignX horizontal Align of the image. Must be one of ALIGNMENT_X_CONSTANTS
     * @param a_alignY vertical Align of the image. Must be one of ALIGNMENT_Y_CONSTANTS
     * @return prepared background
     */
    public static Background createImageRectangleBackground(IImage  a_image,
                                                            int     a_alignX,
                                                            int     a_alignY)
    {
        // The alignments go through unchecked; nothing here limits them to the ALIGNMENT_ values.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRectangleBackground(a_image,
                                                                                          a_alignX,
                                                                                          a_alignY,
                                                                                          null,
                                                                                          -1);
    }

    /**
     * Creates background using specified selected image.
     *
     * @param a_image singleton image.
     * @param a_mode layout mode of the image
     * @return prepared background
     */
    public static Background createImageRectangleBackground(IImage  a_image,
                                                            int     a_mode)
    {
        // a_mode is passed unchanged; no range check happens here.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRectangleBackground(a_image,
                                                                                      a_mode,
                                                                                      null,
                                                                                      -1);
    }


    /**
     * Creates a 9-part rectangle background using the referenced image.
     */
    public static Background create9PartImageRectangleBackground( ImageReference a_reference,
                                                                  int            a_ltOffset,
                                                                  int            a_rtOffset,
                                                                  int            a_bRightOffset,
                                                                  int            a_bLeftOffset)
    {
        // a_reference must not be null, because getImage is called on it before the factory is
        // reached. Offsets go in the order given: left-top, right-top, bottom-right, bottom-left,
        // so bottom-right comes before bottom-left.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRectangleBackground(a_reference.getImage(),
                                                                                          Background.ALIGNMENT_X_SCALE_TO_FIT,
                                                                                          a_ltOffset,
                                                                                          a_rtOffset,
                                                                                          a_bRightOffset,
                                                                                          a_bLeftOffset,
                                                                                          null,
                                                                                          -1);
    }

    /**
     * Creates a 9-part rounded background using the referenced image.
     */
    public static Background create9PartImageRoundedBackground( ImageReference a_reference,
                                                                int            a_ltOffset,
                                                                int            a_rtOffset,
                                                                int            a_bRightOffset,
                                                                int            a_bLeftOffset)
    {
        // Same argument order as the 9-part rectangle helper; only the factory method differs.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRoundedBackground(a_reference.getImage(),
                                                                                        Background.ALIGNMENT_X_SCALE_TO_FIT,
                                                                                        a_ltOffset,
                                                                                        a_rtOffset,
                                                                                        a_bRightOffset,
                                                                                        a_bLeftOffset,
                                                                                        null,
                                                                                        -1);
    }    

    /**
     * Creates background using specified selected image.
     *
     * @param a_image singleton image.
     * @param a_alignX horizontal Align of the image. Must be one of ALIGNMENT_X_CONSTANTS
     * @param a_alignY vertical Align of the image. Must be one of ALIGNMENT_Y_CONSTANTS
     * @return prepared background
     */
    public static Background createImageRoundedBackground( IImage   a_image,
                                                           int     a_alignX,
                                                           int     a_alignY)
    {
        // The alignments go through unchecked, as in the rectangle version.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRoundedBackground(a_image,
                                                                                        a_alignX,
                                                                                        a_alignY,
                                                                                        null,
                                                                                        -1);
    }

    /**
     * Creates background using specified selected image.
     *
     * @param a_image singleton image.
     * @param a_mode layout mode of the image
     * @return prepared background
     */
    public static Background createImageRoundedBackground(IImage  a_image,
                                                          int     a_mode)
    {
        // a_mode is passed unchanged, as in the rectangle version.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRoundedBackground(a_image,
                                                                                      a_mode,
                                                                                      null,
                                                                                      -1);
    }

    /**
     * Creates background using specified selected image.
     * @param a_reference image reference
     * @param a_alignX horizontal Align of the image. Must be one of ALIGNMENT_X_CONSTANTS
     * @param a_alignY vertical Align of the image. Must be one of ALIGNMENT_Y_CONSTANTS
     * @return prepared background
     */
    public static Background createImageRectangleBackground( ImageReference  a_reference,
                                                             int     a_alignX,
                                                             int     a_alignY)
    {
        // Identical to the IImage overload, except that the image comes from a_reference, which
        // must not be null.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRectangleBackground(a_reference.getImage(),
                                                                                          a_alignX,
                                                                                          a_alignY,
                                                                                          null,
                                                                                          -1);
    }

    /**
     * Creates background using specified selected image.
     * @param a_reference image reference
     * @param a_mode layout mode of the image
     * @return prepared background
     */
    public static Background createImageRectangleBackground( ImageReference  a_reference,
                                                             int     a_mode)
    {
        // The image comes from a_reference, which must not be null. a_mode is passed unchanged.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRectangleBackground(a_reference.getImage(),
                                                                                          a_mode,
                                                                                          null,
                                                                                          -1);
    }

    /**
     * Creates background using specified selected image.
     * @param a_image singleton image,
     * @param a_hTileSize first horizontal tiling value
     * @param a_vTileSize second horizontal tiling value
     * @return prepared background
     */
    public static Background createHorizontalTiledImageRectangleBackground(IImage   a_image, 
                                                                           int     a_hTileSize,
                                                                           int     a_vTileSize)
    {
        // For horizontal tiling, the two sizes fill the first pair of offset slots and the second
        // pair is 0. For example, (img, 16, 8) becomes factory(img, 1, 16, 8, 0, 0, null, -1).
        return CoreClientUIRegistry.getBackgroundFactory().createImageRectangleBackground(a_image,
                                                                                          Background.REPEAT_HORIZONTAL,
                                                                                          a_hTileSize,a_vTileSize,
                                                                                          0,0,
                                                                                          null,
                                                                                          -1);
    }

    /**
     * Creates background using specified selected image.
     * @param a_image singleton image,
     * @param a_hTileSize first horizontal tiling value
     * @param a_vTileSize second horizontal tiling value
     * @return prepared background
     */
    public static Background createHorizontalTiledImageRoundedBackground(IImage  a_image,
                                                                         int    a_hTileSize,
                                                                         int    a_vTileSize)
    {
        // Same slot layout as the rectangle version: sizes first, then 0, 0.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRoundedBackground(a_image,
                                                                                        Background.REPEAT_HORIZONTAL,
                                                                                        a_hTileSize,
                                                                                        a_vTileSize,
                                                                                        0,
                                                                                        0,
                                                                                        null,
                                                                                        -1);
    }

    /**
     * Creates background using specified selected image.
     * @param a_image singleton image,
     * @param a_hTileSize first vertical tiling value
     * @param a_vTileSize second vertical tiling value
     * @return prepared background
     */
    public static Background createVerticalTiledImageRectangleBackground(IImage  a_image,
                                                                         int    a_hTileSize,
                                                                         int    a_vTileSize)
    {
        // Vertical tiling puts the sizes in the second pair instead. For example, (img, 16, 8)
        // becomes factory(img, 2, 0, 0, 16, 8, null, -1).
        return CoreClientUIRegistry.getBackgroundFactory().createImageRectangleBackground(a_image,
                                                                                        Background.REPEAT_VERTICAL,
                                                                                        0,
                                                                                        0,
                                                                                        a_hTileSize,
                                                                                        a_vTileSize,
                                                                                        null,
                                                                                        -1);
    }

    /**
     * Creates background using specified selected image.
     * @param a_image singleton image,
     * @param a_hTileSize first vertical tiling value
     * @param a_vTileSize second vertical tiling value
     * @return prepared background
     */
    public static Background createVerticalTiledImageRoundedBackground(IImage   a_image,
                                                                       int     a_hTileSize,
                                                                       int     a_vTileSize)
    {
        // Same slot layout as the rectangle version: 0, 0, then the sizes.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRoundedBackground(a_image,
                                                                                      Background.REPEAT_VERTICAL,
                                                                                      0,
                                                                                      0,
                                                                                      a_hTileSize,
                                                                                      a_vTileSize,
                                                                                      null,
                                                                                      -1);
    }

    /**
     * Creates background using specified selected image.
     * @param a_reference image reference
     * @param a_hTileSize first horizontal tiling value
     * @param a_vTileSize second horizontal tiling value
     * @return prepared background
     */
    public static Background createHorizontalTiledImageRectangleBackground(ImageReference a_reference, 
                                                                           int            a_hTileSize,
                                                                           int            a_vTileSize)
    {
        // Identical to the IImage overload apart from taking the image from a_reference: (ref, 16,
        // 8) gives factory(image, 1, 16, 8, 0, 0, null, -1).
        return CoreClientUIRegistry.getBackgroundFactory().createImageRectangleBackground(a_reference.getImage(),
                                                                                        Background.REPEAT_HORIZONTAL,
                                                                                        a_hTileSize,a_vTileSize,
                                                                                        0,0,
                                                                                        null,
                                                                                        -1);
    }

    /**
     * Creates background using specified selected image.
     * @param a_reference image reference
     * @param a_hTileSize first horizontal tiling value
     * @param a_vTileSize second horizontal tiling value
     * @return prepared background
     */
    public static Background createHorizontalTiledImageRoundedBackground(ImageReference   a_reference,
                                                                         int     a_hTileSize,
                                                                         int     a_vTileSize)
    {
        // Same layout as the IImage overload; a_reference must not be null.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRoundedBackground(a_reference.getImage(),
                                                                                        Background.REPEAT_HORIZONTAL,
                                                                                        a_hTileSize,
                                                                                        a_vTileSize,
                                                                                        0,
                                                                                        0,
                                                                                        null,
                                                                                        -1);
    }

    /**
     * Creates background using specified selected image.
     * @param a_reference image reference
     * @param a_hTileSize first vertical tiling value
     * @param a_vTileSize second vertical tiling value
     * @return prepared background
     */
    public static Background createVerticalTiledImageRectangleBackground(ImageReference  a_reference,
                                                                         int    a_hTileSize,
                                                                         int    a_vTileSize)
    {
        // Identical to the IImage overload apart from taking the image from a_reference: (ref, 16,
        // 8) gives factory(image, 2, 0, 0, 16, 8, null, -1).
        return CoreClientUIRegistry.getBackgroundFactory().createImageRectangleBackground(a_reference.getImage(),
                                                                                        Background.REPEAT_VERTICAL,
                                                                                        0,
                                                                                        0,
                                                                                        a_hTileSize,
                                                                                        a_vTileSize,
                                                                                        null,
                                                                                        -1);
    }

    /**
     * Creates background using specified selected image.
     *
     * @param a_reference image reference
     * @param a_hTileSize first vertical tiling value
     * @param a_vTileSize second vertical tiling value
     * @return prepared background
     */
    public static Background createVerticalTiledImageRoundedBackground(ImageReference   a_reference,
                                                                       int     a_hTileSize,
                                                                       int     a_vTileSize)
    {
        // Same layout as the IImage overload; a_reference must not be null.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRoundedBackground(a_reference.getImage(),
                                                                                      Background.REPEAT_VERTICAL,
                                                                                      0,
                                                                                      0,
                                                                                      a_hTileSize,
                                                                                      a_vTileSize,
                                                                                      null,
                                                                                      -1);
    }

    /**
     * Creates background using specified selected image.
     * @param a_reference image reference
     * @param a_alignX horizontal Align of the image. Must be one of ALIGNMENT_X_CONSTANTS
     * @param a_alignY vertical Align of the image. Must be one of ALIGNMENT_Y_CONSTANTS
     * @return prepared background
     */
    public static Background createImageRoundedBackground( ImageReference  a_reference,
                                                           int     a_alignX,
                                                           int     a_alignY)
    {
        // The image comes from a_reference, which must not be null. The alignments pass through
        // unchecked.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRoundedBackground(a_reference.getImage(),
                                                                                        a_alignX,
                                                                                        a_alignY,
                                                                                        null,
                                                                                        -1);
    }

    /**
     * Creates background using specified selected image.
     * @param a_reference image reference
     * @param a_mode layout mode of the image
     * @return prepared background
     */
    public static Background createImageRoundedBackground( ImageReference  a_reference,
                                                           int     a_mode)
    {
        // The image comes from a_reference, which must not be null. a_mode is passed unchanged.
        return CoreClientUIRegistry.getBackgroundFactory().createImageRoundedBackground(a_reference.getImage(),
                                                                                        a_mode,
                                                                                        null,
                                                                                        -1);
    }

    /**
     * Creates a rectangle gradient background from 4 colors.
     */
    public static Background createGradientRectangleBackground(ApplicationColor a_color1,
                                                               ApplicationColor a_color2,
                                                               ApplicationColor a_color3,
                                                               ApplicationColor a_color4)
    {
        // The four colors are passed in the order given, followed by null and -1. None is checked
        // for null.
        return CoreClientUIRegistry.getBackgroundFactory().createGradientRectangleBackground(a_color1, a_color2, a_color3, a_color4, null, -1);
    }

    /**
     * Creates a rectangle gradient background from 8 colors.
     */
    public static Background createGradientRectangleBackground(ApplicationColor a_color1,
                                                               ApplicationColor a_color2,
                                                               ApplicationColor a_color3,
                                                               ApplicationColor a_color4,
                                                               ApplicationColor a_color5,
                                                               ApplicationColor a_color6,
                                                               ApplicationColor a_color7,
                                                               ApplicationColor a_color8)
    {
        // The eight colors reach a separate factory overload in the order given, followed by null
        // and -1.
        return CoreClientUIRegistry.getBackgroundFactory().createGradientRectangleBackground(a_color1,
                                                                                             a_color2,
                                                                                             a_color3,
                                                                                             a_color4,
                                                                                             a_color5,
                                                                                             a_color6,
                                                                                             a_color7,
                                                                                             a_color8,
                                                                                             null,
                                                                                             -1);
    }

    /**
     * Creates a rounded gradient background from 4 colors.
     */
    public static Background createGradientRoundedBackground(ApplicationColor a_color1,
                                                             ApplicationColor a_color2,
                                                             ApplicationColor a_color3,
                                                             ApplicationColor a_color4)
    {
        // Rounded counterpart of the four-color helper; the colors are unchecked.
        return CoreClientUIRegistry.getBackgroundFactory().createGradientRoundedBackground(a_color1,
                                                                                           a_color2,
                                                                                           a_color3,
                                                                                           a_color4,
                                                                                           null,
                                                                                           -1);
    }
    /**
     * Creates a rounded gradient background from 8 colors.
     */
    public static Background createGradientRoundedBackground(ApplicationColor a_color1,
                                                             ApplicationColor a_color2,
                                                             ApplicationColor a_color3,
                                                             ApplicationColor a_color4,
                                                             ApplicationColor a_color5,
                                                             ApplicationColor a_color6,
                                                             ApplicationColor a_color7,
                                                             ApplicationColor a_color8)
    {
        // Rounded counterpart of the eight-color helper; the colors are unchecked.
        return CoreClientUIRegistry.getBackgroundFactory().createGradientRoundedBackground(a_color1,
                                                                                           a_color2,
                                                                                           a_color3,
                                                                                           a_color4,
                                                                                           a_color5,
                                                                                           a_color6,
                                                                                           a_color7,
                                                                                           a_color8,
                                                                                           null,
                                                                                           -1);
    }

    /**
     * Paint method responsible for the complete background painting
     * @param a_x x bounds
     * @param a_y y bounds
     * @param a_w width
     * @param a_h height
     * @param a_canvas Canvas
     */
    public abstract void paint(IGraphics a_canvas, float a_x, float a_y, float a_w, float a_h);

}
