package com.telrebex.clientvdsc.toolkit.bl.vrpc;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vrpc.VRPCInput;
import com.telrebex.common.toolkit.bl.vrpc.VRPCOutput;

/**
 * Told how one VRPC invocation goes: sent, delivered, and then exactly one of reply received,
 * bounced, failed or reply timeout.
 */
public interface VRPCInvokeCallback
{
	/**
	 * The request was handed to the message service.
	 */
	public void requestSent(VRPCInput input);

	/**
	 * The server confirmed the delivery of the request.
	 */
	public void requestDelivered(VRPCInput input);

	/**
	 * The reply arrived; output holds its row sets.
	 */
	public void replyReceived(VRPCInput input, VRPCOutput output) throws DataSourceException;

	/**
	 * The request could not be delivered.
	 */
	public void requestBounced(VRPCInput input, int bounceReason);

	/**
	 * The server answered with an error.
	 */
	public void requestFailed(VRPCInput input, String error);

	/**
	 * No reply arrived within the reply timeout.
	 */
	public void replyTimeout(VRPCInput input);
}
