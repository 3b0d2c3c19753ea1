package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Dimension;

/**
 * Peer of a RichLabelControl. The control's RichTextDocument calls back through
 * size (measure text), invalidateRect, onSelection and started/done/error.
 */
public interface IRichLabelControl extends IHeavyweightControl
{
    /**
     * widthType 1 is pixels, 2 is percent of the display width.
     */
    public void setWidthType(int widthType, int width);

    public void setBackground(Background background);

    public void setFocusedBackground(Background background);

    public void setDisabledBackground(Background background);

    /**
     * Size of the text in the font; mode 4 wraps it at wrapWidth, any other mode keeps one line.
     */
    public Dimension size(String text, ApplicationFont font, int mode, int wrapWidth);

    public void invalidateRect(int x, int y, int width, int height);

    public void onSelection(String id, String params, String elementText);

    public void started();

    public void done();

    public void error(String message);
}
