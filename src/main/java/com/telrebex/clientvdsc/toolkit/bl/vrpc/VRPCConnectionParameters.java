package com.telrebex.clientvdsc.toolkit.bl.vrpc;

/**
 * What a VRPC service needs to build the driver of one project.
 */
public interface VRPCConnectionParameters
{
	/**
	 * The project's ID, e.g. "TelraTra.2.0.0".
	 */
	public String getProjectID();
}
