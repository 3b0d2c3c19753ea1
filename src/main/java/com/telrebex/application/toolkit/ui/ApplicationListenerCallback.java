package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.collections.PushedData;
import com.telrebex.client.toolkit.bl.activity.DeviceActivityMonitor;

/**
 * The calls the platform host makes on a UIApplication to drive its life cycle.
 */
public interface ApplicationListenerCallback
{
	void startApplication(DeviceActivityMonitor activityMonitor, PushedData data);

	void stopApplication();

	void selectApplication();

	void deselectApplication();

	void addListener(ApplicationListener listener);

	void removeListener(ApplicationListener listener);
}
