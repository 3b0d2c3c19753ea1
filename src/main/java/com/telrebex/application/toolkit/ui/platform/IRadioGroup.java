package com.telrebex.application.toolkit.ui.platform;

/**
 * A tool bar that keeps one button selected.
 */
public interface IRadioGroup extends IToolBar
{
}
