package com.telrebex.application.toolkit.ui;

/**
 * The calls the platform screen makes on its Screen; the Screen passes each on to its
 * ScreenListeners.
 */
public interface ScreenListenerCallback extends ContainerListenerCallback
{
	void onScreenOrientationChange(int fromOrientation, int toOrientation);

	void onStartOrientationChange(int orientation);

	void onEndOrientationChange(int orientation);

	void onOrientationLayoutChange(int orientation);

	void onScreenKeyboardVisibilityChange(boolean show);

	void onInputEvent(InputEvent event);

	void onMenuDisplay();

	void onBeginChangeToFullScreen(Container container);

	void onEndChangeToFullScreen(Container container);

	void onBeginChangeFromFullScreen(Container container);

	void onEndChangeFromFullScreen(Container container);

	void addListener(ScreenListener listener);

	void removeListener(ScreenListener listener);
}
