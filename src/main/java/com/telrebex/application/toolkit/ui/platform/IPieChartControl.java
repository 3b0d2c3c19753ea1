/*
 * A chart control peer that adds nothing to IChartControl.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IPieChartControl extends IChartControl
{
}
