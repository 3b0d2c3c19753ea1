/*
 * Declares a popover peer. Drawables are added in rows with constraint strings, and column widths
 * and row heights are set by type and value. The popover is sized by a ContainerSize, shown at an
 * anchor position and dismissed. Its title bar takes an image, a title, a style, and a left and a
 * right action.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.AnchorPosition;
import com.telrebex.application.toolkit.ui.ApplicationAction;
import com.telrebex.application.toolkit.ui.ContainerSize;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;

/**
 * Platform peer of a toolkit Popover.
 */
public interface IPopover extends IContainer
{
    public void add(IDrawable drawable, String constraints);

    public int startNewRow();

    public void setColumnWidth(int column, int type, int value);

    public void setRowHeight(int row, int type, int value);

    public void setSize(ContainerSize size);

    public boolean show(boolean animate, AnchorPosition position);

    public boolean isShowing();

    public void dismiss();

    public void setBlocking(boolean blocking);

    public void setLeftTitleBarAction(ApplicationAction action);

    public void setRightTitleBarAction(ApplicationAction action);

    public void setImage(IImage image);

    public void setTitle(String title);

    public void setTitleBarStyle(TitleBarStyle style);
}
