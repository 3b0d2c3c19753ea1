package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.TextShadow;

/**
 * Drawing surface handed to paint methods. Coordinates are pixels of the surface.
 * Alignments are 0 left or top, 1 centre, 2 right or bottom. Line styles are 1 solid, 2 dotted, 3 dashed.
 */
public interface IGraphics extends IFontMetrics
{
    public ApplicationColor getColor();

    public void setColor(ApplicationColor color);

    public void setLineStyle(int lineStyle);

    public void setLineWidth(int lineWidth);

    public void drawLine(float x1, float y1, float x2, float y2);

    public void drawRect(float x, float y, float width, float height);

    public void fillRect(float x, float y, float width, float height);

    /**
     * Draws the text with its top at y, in the current colour and font.
     */
    public void drawString(String text, float x, float y);

    /**
     * Draws the text aligned inside the box x, y, width, height, in the given colour (current colour when null) with an optional shadow.
     */
    public void drawString(String text, float x, float y, float width, float height, int horizontalAlignment, int verticalAlignment, ApplicationColor color, TextShadow shadow);

    public void drawImage(IImage image, float x, float y);

    /**
     * Draws the image at x, y inside the box width, height: at its own size, stretched to the box, or tiled over it.
     */
    public void drawImage(IImage image, float x, float y, float width, float height, boolean stretch, boolean tile);

    /**
     * Limits later drawing to the rectangle until restore().
     */
    public void clipRect(float x, float y, float width, float height);

    public void save();

    public void restore();
}
