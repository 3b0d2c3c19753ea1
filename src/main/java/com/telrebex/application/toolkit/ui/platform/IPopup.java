/*
 * Declares a popup peer. Drawables are added in rows with constraint strings, and columns and rows
 * are sized by type and value. The popup is hidden with an animation style and has a title bar
 * image, title and style.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;

/**
 * Platform peer of a toolkit Popup.
 */
public interface IPopup extends IContainer
{
    public void add(IDrawable drawable, String constraints);

    public int startNewRow();

    public void setColumnWidth(int column, int type, int value);

    public void setRowHeight(int row, int type, int value);

    public void hide(int animationStyle);

    public void setImage(IImage image);

    public void setTitle(String title);

    public void setTitleBarStyle(TitleBarStyle style);
}
