package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.ui.collections.PushedData;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.application.services.ApplicationServiceListener;

/**
 * Receives the life-cycle and login events of a UIApplication. Every call arrives on the UI
 * thread.
 */
public interface ApplicationListener extends ApplicationServiceListener
{
	void onStart(PushedData data);

	void onStop();

	void onSelect();

	void onDeselect();

	/** The application asks for its style; answer with styleReceptor.applyVisualStyle(style). */
	void onApplicationStyleSetup(Stylizable styleReceptor);

	void onLoggedIn();

	void onLoggedOut(int reason);

	void onLoginStarting();

	void onLoginFailed(int result, String message);

	void onLoginCompleted(String info);

	void onUserChanged();

	void onDayChanged();

	void onUserInactivity();

	void onBarCodeScanned(String code);
}
