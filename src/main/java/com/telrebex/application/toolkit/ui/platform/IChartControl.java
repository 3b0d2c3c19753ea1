/*
 * Chart peer drawn on a canvas, with a row count and a label per row, one selected row, and
 * background and value-label switches.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationColor;

public interface IChartControl extends ICanvasControl
{
    public int getNRows();

    public void setNRows(int rows);

    /**
     * Selection is a single row index, not a set of rows.
     */
    public int getSelectedItem();

    public void setSelectedItem(int item);

    public String getRowLabel(int row);

    public void setRowLabel(int row, String label);

    public ApplicationColor getChartBackColor();

    public void setChartBackColor(ApplicationColor color);

    public boolean isChartBackgroundGradient();

    public void setChartBackgroundGradient(boolean gradient);

    public boolean isValueLabelShown();

    public void setValueLabelShown(boolean shown);
}
