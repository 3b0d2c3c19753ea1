package com.telrebex.application.toolkit.bl.vssc;

import com.telrebex.clientvdsc.application.services.ApplicationServiceListener;

/**
 * Listener of a VSSC request. All calls come on the application's (UI) thread.
 */
public interface VSSCDataRequestListener extends ApplicationServiceListener
{
	public void onRequestSent(VSSCRequest request);

	public void onRequestDelivered(VSSCRequest request);

	public void onReplyReceived(VSSCRequest request);

	public void onRequestBounced(VSSCRequest request, int reason);

	public void onRequestFailed(VSSCRequest request, String error);

	public void onReplyTimeout(VSSCRequest request);
}
