package com.telrebex.application.toolkit.ui.control;

/**
 * Receives button clicks of a toolbar (and of its radio group and carousel forms).
 */
public interface ToolBarActionListener extends ControlActionListener
{
	/**
	 * A button of the toolbar was clicked.
	 * @param toolBar the source toolbar
	 * @param index index of the clicked button
	 * @param button the clicked button
	 * @param isChanged true if the click changed the toolbar's selected button
	 */
	public void onToolBarButtonClicked(ToolBar toolBar, int index, ToolBarButton button, boolean isChanged);
}
