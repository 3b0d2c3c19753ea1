package com.telrebex.clientvdsc.toolkit.bl.vrpc;

import com.telrebex.common.toolkit.bl.datasource.DataSource;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vrpc.VRPCInput;
import com.telrebex.common.toolkit.bl.vrpc.VRPCMetaData;

/**
 * One remote procedure of a VRPC driver.
 */
public interface ClientVRPC extends DataSource
{
	public String getName() throws DataSourceException;

	public VRPCMetaData getMetaData();

	/**
	 * Returns a new, empty input for this VRPC: one row set per input object.
	 */
	public VRPCInput getInput() throws DataSourceException;

	/**
	 * Sends the input; the reply and errors go to the callback.
	 * @return true if the request was sent now
	 */
	public boolean invokeVRPC(VRPCInput input, VRPCInvokeCallback callback) throws DataSourceException;

	/**
	 * Sends the input.
	 * @param sendConfirmation ask the server to confirm the delivery
	 * @param receiveReplyAndErrors wait for the reply (or error)
	 * @param waitForServerToBeAvailable keep the request and send it once the server is available
	 * @param replyTimeout seconds to wait for the reply, 0 for no limit
	 * @return true if the request was sent now
	 */
	public boolean invokeVRPC(VRPCInput input, VRPCInvokeCallback callback, boolean sendConfirmation,
		boolean receiveReplyAndErrors, boolean waitForServerToBeAvailable, int replyTimeout) throws DataSourceException;

	/**
	 * Forgets the pending invocations of this input and callback.
	 * @return true if there was any
	 */
	public boolean cancelVRPC(VRPCInput input, VRPCInvokeCallback callback);
}
