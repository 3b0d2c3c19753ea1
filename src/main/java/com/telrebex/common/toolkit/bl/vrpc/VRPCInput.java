package com.telrebex.common.toolkit.bl.vrpc;

import com.telrebex.clientvdsc.toolkit.bl.vrpc.ClientVRPC;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The input rows of one VRPC invocation.
 */
public interface VRPCInput
{
	/**
	 * Returns the VRPC this input belongs to.
	 */
	public ClientVRPC getVRPC() throws DataSourceException;
}
