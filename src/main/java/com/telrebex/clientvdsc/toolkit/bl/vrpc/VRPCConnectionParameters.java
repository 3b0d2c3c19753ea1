package com.telrebex.clientvdsc.toolkit.bl.vrpc;

/**
 * What a VRPC service needs to build the driver of one project: the project and the versions
 * of its VRPC definitions that are sent with every call.
 */
public interface VRPCConnectionParameters
{
	/**
	 * The project's ID, e.g. "TelraTra.2.0.0".
	 */
	public String getProjectID();

	/**
	 * The document (VRPC provider) name sent with every call.
	 */
	public String getDocument();

	public String getVRPCVersion();

	public long getConfigVersion();
}
