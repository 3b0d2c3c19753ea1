package com.telrebex.application.toolkit.ui.control;

/**
 * Implemented by chart controls; their peer reports selections through it.
 */
public interface ChartControlActionCallback
{
	public void fireSelectionChange(int itemIndex);
}
