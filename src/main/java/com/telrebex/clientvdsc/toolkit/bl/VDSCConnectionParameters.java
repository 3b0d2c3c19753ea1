/*
 * Marker interface with no members, returned by VDSCConnection.getConnectionParameters.
 */
package com.telrebex.clientvdsc.toolkit.bl;

public interface VDSCConnectionParameters
{
}
