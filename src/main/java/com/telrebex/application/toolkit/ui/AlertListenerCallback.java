package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.panel.Panel;
import com.telrebex.application.toolkit.ui.platform.IAlert;

/**
 * The calls the platform alert and the owning panel make on an Alert.
 */
public interface AlertListenerCallback extends ContainerListenerCallback
{
	Panel getPanel();

	void setPanel(Panel panel);

	IAlert getUIAlert();

	void show();

	void onShow(boolean show);

	void onInputEvent(InputEvent event);

	void addListener(AlertListener listener);

	void removeListener(AlertListener listener);
}
