/*
 * Adds to ServiceConstants the int state codes and string identifiers shared by the client
 * services.
 */
package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.common.toolkit.services.ServiceConstants;

public class ClientServiceConstants extends ServiceConstants
{
	/**
	 * Availability states; UNKNOWN is 0, so a zero-initialised int field reads as unknown.
	 */
	public static final int UNKNOWN = 0;
	public static final int AVAILABLE = 1;
	public static final int UNAVAILABLE = 2;
	
	/**
	 * Service identifiers are plain strings, each equal to its constant name without the _ID
	 * suffix.
	 */
	public static final String CLIENTSERVICE_ID = "CLIENTSERVICE";
	public static final String MESSAGESERVICE_ID = "MESSAGESERVICE";
	public static final String NETWORKSERVICE_ID = "NETWORKSERVICE";
	public static final String SYNCSERVICE_ID = "SYNCSERVICE";
	public static final String VRPCSERVICE_ID = "VRPCSERVICE";
	public static final String VSSCSERVICE_ID = "VSSCSERVICE";
	public static final String STRINGSSERVICE_ID = "STRINGSSERVICE";
	public static final String DATASERVICE_ID = "DATASERVICE";
	public static final String GPSSERVICE_ID = "GPSSERVICE";
	public static final String LEASESERVICE_ID = "LEASESERVICE";
	public static final String UPGRADESERVICE_ID = "UPGRADESERVICE";
	
	public static final int LOGGED_OUT = 0;
	public static final int LOGGED_OUT_BY_SERVER = 1;
	public static final int LOGGED_OUT_LOGIN_EXPIRED = 2;
	public static final int LOGGED_OUT_SESSION_EXPIRED = 3;
	
	/**
	 * Connection states start at 1 and reuse values from the groups above; because all of them are
	 * plain ints, the compiler does not stop one group's value being passed where another is
	 * expected.
	 */
	public static final int ONLINE = 1;
	public static final int OFFLINE = 2;
	public static final int STARTING = 3;
	public static final int RECOVERING = 4;
}

/**
 * End of File.
 */
