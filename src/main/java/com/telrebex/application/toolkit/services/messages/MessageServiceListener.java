/*
 * Callback contract for application code that follows message-service state.
 * ApplicationMessageService queues each notification, and MessageServiceEvent calls one of these
 * methods per event on every registered listener.
 */
package com.telrebex.application.toolkit.services.messages;

import com.telrebex.application.toolkit.ui.collections.PushedData;
import com.telrebex.clientvdsc.application.services.ApplicationServiceListener;
import com.telrebex.common.toolkit.bl.ApplicationPermission;

public interface MessageServiceListener extends ApplicationServiceListener
{
	public void onServerStarting();
	public void onServerRecovering();
	public void onServerAvailable();
	/**
	 * reason is the int passed through unchanged from the client service callback.
	 */
	public void onServerUnavailable(int reason);
	public void onServerRequestAttempted();
	public void onServerRequestFailed(int reason);
	public void onServerRequestGranted(ApplicationPermission permission);
	public void onServerRequestDenied(ApplicationPermission permission);
	public void onPushedDataReceived(PushedData data);
	public void onPushNotificationRegistrationSucceeded();
	public void onPushNotificationRegistrationFailed(int reason, String error);
	public void onPushNotificationRegistrationCancelled();
}
