/*
 * Bar chart peer that adds nothing to IChartControl's members.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IBarChartControl extends IChartControl
{
}
