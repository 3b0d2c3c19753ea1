/*
 * A multi-panel peer that adds no members to IMultiPanel.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface IStackPanel extends IMultiPanel
{
}
