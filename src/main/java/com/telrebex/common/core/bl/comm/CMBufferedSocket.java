package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.Check;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.comm.CMIllegalOperationException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.platform.Platform;

/** Socket wrapper with buffers and convenience methods
 */
public abstract class CMBufferedSocket extends CMChannelConstants implements CMChannel
{
	// Maximum # bytes to read into one buffer
	private static final int MAX_DATALEN = 256*1024;

	private CMSocket   m_sock;
	private CMByteBuffer m_bufHdr;
	private CMByteBuffer m_bufData;
	private CMLengthEncode m_lenEncode;
	private WrapperLog m_log;

	/** Initializes the channel with the specified socket. The specified log and
	 * socket must not be null. Assures successful return or IllegalArgumentException.
	 */
	protected CMBufferedSocket( WrapperLog log, CMSocket sock, CMLengthEncode lenEncode )
	{
		if (( log == null) || ( sock == null))
		{
			throw new com.telrebex.common.toolkit.bl.IllegalArgumentException( "Bad null argument");
		}

		m_log = log;
		// Fixed four-byte buffer for the length prefix. The data buffer is allocated only once a
		// complete header gives the size.
		m_bufHdr = this.createCMByteBuffer( 4);
		m_bufData = null;
		m_sock = sock;
		m_lenEncode = lenEncode;
	}


	//***************************************************************
	// ==  CMChannel METHODS
	//***************************************************************
	/** {@inheritDoc}
	 */
	public String toString()
	{
		return Platform.toString( m_sock);
	}

	/** {@inheritDoc}
	 */
	public void close()
	{
		// Release any remaining receive buffers
		m_bufHdr = null;
		m_bufData = null;

		// Guarded so a second close() does nothing. After close, receive() throws because the
		// header buffer is gone.
		if ( m_sock != null)
		{
			m_sock.close();
			m_sock = null;
		}

		m_lenEncode = null;
	}

	public void setLog( WrapperLog log )
	{
		if ( log == null)
		{
			throw new com.telrebex.common.toolkit.bl.IllegalArgumentException( "Null log");
		}
		m_log = log;
	}

	/** Returns the underlying socket for this channel.
	 */
	public CMSocket getCMSocket()
	{
		return m_sock;
	}

	/** Replaces the socket for this channel with the new specified socket.
	 * The old socket is returned.
	 */
	public CMSocket replaceCMSocket( CMSocket sock )
	{
		final CMSocket old = m_sock;
		// The old socket is not closed here; the caller takes it over.
		m_sock = (CMSocket) Check.notNull( sock, "Missing socket");
		return old;
	}

	/** {@inheritDoc}
	 */
	final public int receive()
		throws CMException
	{
		if ( m_bufHdr == null)
		{
			throw new CMIllegalOperationException( "Socket closed");
		}

		// Set while the header is still incomplete
		boolean bReceivedNone;

		// Packet header holds the packet length
		if ( bReceivedNone = m_bufHdr.hasRemaining())
		{
			// A negative count from the socket means end of stream and is passed up as -1.
			if ( m_sock.receive( m_bufHdr) < 0)
			{
				return -1;
			}

			if ( ! ( bReceivedNone = m_bufHdr.hasRemaining()))
			{
				// Received complete header
				if ( m_log.isPrintable(10))
				{
					m_log.println(10, "--> Recv 4 bytes");
				}

				// Use the backing array directly when possible
				byte[] rgHdrBytes;

				// array() holds the header bytes directly only when they start at offset zero;
				// otherwise they are copied out after flip().
				if ( m_bufHdr.hasArray() && m_bufHdr.arrayOffset() == 0)
				{
					rgHdrBytes = m_bufHdr.array();
				}
				else
				{
					m_bufHdr.flip();
					rgHdrBytes = new byte[ m_bufHdr.remaining()];
					m_bufHdr.getElement( rgHdrBytes);
				}

				int nLength;
				try
				{
					nLength = m_lenEncode.decodePacketLength( rgHdrBytes);
				}
				catch ( IOException e)
				{
					throw CMException.convertToCMException( e);
				}

				// Accepts 0 to 262144 (256*1024) bytes. Any other value aborts the packet with a
				// CMException.
				if (( nLength < 0) || ( nLength > MAX_DATALEN))
				{
					throw new CMException( "Receive invalid length: " + nLength);
				}

				// Reallocate the data buffer
				if ( m_bufData == null || m_bufData.capacity() < nLength)
				{
					m_bufData = this.createCMByteBuffer( nLength);
				}
				else
				{
					m_bufData.rewind();
					m_bufData.limit( nLength);
				}
			}
		}

		// Reached both right after the header completes and on later calls that continue reading
		// the body.
		if ( ! bReceivedNone)
		{
			// Attempt to read data bytes after header
			if ( m_sock.receive( m_bufData) < 0)
			{
				return -1;
			}

			if ( ! m_bufData.hasRemaining())
			{
				if ( m_log.isPrintable( 10))
				{
					m_log.println( 10, "--> Recv " + m_bufData.limit() + " bytes");
				}

				// Received complete packet
				m_bufHdr.clear();
				m_bufData.flip();
				return m_bufData.limit();
			}
		}

		// Did not receive complete packet
		return 0;
	}

	/** {@inheritDoc}
	 */
	final public byte[] getReceived()
		throws CMException
	{
		// remaining() equals limit() only while the position is still 0, so each received packet
		// can be taken only once.
		if ( m_bufData.remaining() != m_bufData.limit())
		{
			throw new CMException( "Data not ready");
		}

		final byte[] rgData = new byte[ m_bufData.limit()];
		m_bufData.getElement( rgData);

		return rgData;
	}

	/** {@inheritDoc}
	 */
	public OutputStream getOutputStream()
		throws CMException
	{
		OutputStream ret = null;
		final CMSocket sock = this.getCMSocket();
		if ( sock != null)
		{
			 ret = sock.getOutputStream();
		}
		return ret;
	}

	protected abstract CMByteBuffer createCMByteBuffer( int length );

}
