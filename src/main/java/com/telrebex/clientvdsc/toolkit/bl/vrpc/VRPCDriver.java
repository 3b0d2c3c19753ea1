package com.telrebex.clientvdsc.toolkit.bl.vrpc;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Gives access to the VRPCs of one project.
 */
public interface VRPCDriver
{
	/**
	 * Returns the VRPC with the given name; the same object on every call.
	 * @exception DataSourceException if the project has no VRPC of that name
	 */
	public ClientVRPC getVRPC(String name) throws DataSourceException;
}
