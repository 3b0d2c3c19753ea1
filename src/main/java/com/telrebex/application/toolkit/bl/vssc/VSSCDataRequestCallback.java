package com.telrebex.application.toolkit.bl.vssc;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vssc.VSSCInput;
import com.telrebex.common.toolkit.bl.vssc.VSSCOutput;

/**
 * The callback a VSSC request gives its VSSC: it hears how each invocation goes.
 */
public interface VSSCDataRequestCallback
{
	public void requestSent(VSSCInput input);

	public void requestDelivered(VSSCInput input);

	public void replyReceived(VSSCInput input, VSSCOutput output) throws DataSourceException;

	public void requestBounced(VSSCInput input, int bounceReason);

	public void requestFailed(VSSCInput input, String error);

	public void replyTimeout(VSSCInput input);
}
