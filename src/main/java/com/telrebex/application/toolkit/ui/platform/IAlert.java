package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.AnchorPosition;
import com.telrebex.application.toolkit.ui.ContainerSize;
import com.telrebex.application.toolkit.ui.Position;

/**
 * Platform peer of a toolkit Alert, shown over the panel given to setParent.
 */
public interface IAlert extends IContainer
{
    public void setParent(IPanel panel);

    public void add(IDrawable drawable, String constraints);

    public int startNewRow();

    public void setColumnWidth(int column, int type, int value);

    public void setRowHeight(int row, int type, int value);

    public void setSize(ContainerSize size);

    /**
     * Animates from the "from" position and anchor to the "to" position and anchor.
     */
    public void show(int animationType, int animationDuration, Position fromPosition, AnchorPosition fromAnchor, Position toPosition, AnchorPosition toAnchor);

    public void hide(int animationType, int animationDuration, Position fromPosition, AnchorPosition fromAnchor, Position toPosition, AnchorPosition toAnchor);
}
