package com.telrebex.application.toolkit.ui.platform;

/**
 * Panel laid out by a TableLayout. Sizes use the types 0 weight, 1 pixels, 2 percent of the display.
 */
public interface ITablePanel extends IPanel
{
    public void add(IDrawable drawable, String constraints);

    public int startNewRow();

    public void setColumnWidth(int column, int type, int value);

    public void setRowHeight(int row, int type, int value);

    public void setHGap(int hgap);

    public void setVGap(int vgap);

    public void setShowArrowButtons(boolean show);
}
