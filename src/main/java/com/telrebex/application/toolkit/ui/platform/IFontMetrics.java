package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationFont;

/**
 * Measures text in a font.
 */
public interface IFontMetrics
{
    public ApplicationFont getFont();

    public void setFont(ApplicationFont font);

    /**
     * Height of one line of text.
     */
    public float getFontHeight();

    public float getStringWidth(String text);

    /**
     * Height of the text wrapped at boundWidth: one font height per line.
     */
    public float getWrappedTextHeight(String text, float boundWidth);
}
