package com.telrebex.clientvdsc.toolkit.bl.vssc;

/**
 * What a VSSC service needs to build the driver of one project.
 */
public interface VSSCConnectionParameters
{
	public String getProjectID();
}
