/*
 * Reports a packet length above the allowed maximum, giving both sizes in the message.
 */
package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;

class CMPacketSizeException extends CMException
{
	CMPacketSizeException( int nLength, int nMax)
	{
		super( "Packet too big; " + nLength + " > " + nMax + " bytes");
	}
}
