package com.telrebex.application.toolkit.ui;

/**
 * The calls the platform popup makes on its Popup.
 */
public interface PopupListenerCallback extends ContainerListenerCallback
{
	Screen getScreen();

	void setScreen(Screen screen);

	void onShow(boolean show);

	void onInputEvent(InputEvent event);

	void hide(int hideType);

	void addListener(PopupListener listener);

	void removeListener(PopupListener listener);
}
