/*
 * A tool bar peer that adds no members to IToolBar.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IFlowBar extends IToolBar
{
}
