package com.telrebex.application.toolkit.bl.vrpc;

import com.telrebex.clientvdsc.application.services.ApplicationServiceListener;

/**
 * Listener of a VRPC request. All calls come on the application's (UI) thread.
 */
public interface VRPCDataRequestListener extends ApplicationServiceListener
{
	public void onRequestSent(VRPCRequest request);

	public void onRequestDelivered(VRPCRequest request);

	/**
	 * The reply arrived; the request's output objects hold its rows.
	 */
	public void onReplyReceived(VRPCRequest request);

	public void onRequestBounced(VRPCRequest request, int reason);

	public void onRequestFailed(VRPCRequest request, String error);

	public void onReplyTimeout(VRPCRequest request);
}
