package com.telrebex.application.toolkit.ui.platform;

public interface ILabelControl extends ITextControl
{
    public int getHorizontalAlignment();

    public void setHorizontalAlignment(int alignment);

    public int getVerticalAlignment();

    public void setVerticalAlignment(int alignment);

    public void setTruncationDrawingStyle(int style);

    /**
     * unit 1 is pixels, 2 is percent of the display width.
     */
    public void setWordWrapWidth(int unit, int width);
}
