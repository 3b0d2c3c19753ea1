/*
 * Declares a heavyweight chart peer that can reload its sizes and take a chart background colour.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ApplicationColor;

public interface IMultiLineChartControl extends IHeavyweightControl
{
    public void reloadSizes();

    public void setChartBackColor(ApplicationColor color);
}
