package com.telrebex.application.toolkit.ui;

/**
 * Receives the events of a Screen besides its container life cycle.
 */
public interface ScreenListener extends ContainerListener
{
	/** Deprecated form of the orientation change, given only the new orientation. */
	void onScreenOrientationChange(Screen source, int orientation);

	void onScreenOrientationChange(Screen source, int fromOrientation, int toOrientation);

	void onStartOrientationChange(Screen source, int orientation);

	void onEndOrientationChange(Screen source, int orientation);

	void onOrientationLayoutChange(Screen source, int orientation);

	void onScreenKeyboardVisibilityChange(Screen source, boolean visible);

	void onInputEvent(Screen source, InputEvent event);

	void onMenuDisplay(Screen source);

	void onBeginChangeToFullScreen(Screen source, Container contained);

	void onEndChangeToFullScreen(Screen source, Container contained);

	void onBeginChangeFromFullScreen(Screen source, Container contained);

	void onEndChangeFromFullScreen(Screen source, Container contained);
}
