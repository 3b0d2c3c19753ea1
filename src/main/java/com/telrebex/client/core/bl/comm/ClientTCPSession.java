/*
 * Runs the client side of a TCP messaging session: it builds the opening start packet, checks the
 * server's START_ACK or RESTART_ACK, and resends packets the server has not confirmed. A first
 * connect can go two ways. In the first, startConnect calls startSession(false) to encode the
 * start packet as bytes for the caller to deliver, and completeConnect feeds the reply back
 * through processReceive. In the second, onSend in state 1 calls startSession(true), which opens a
 * socket and sends the packet itself. Reconnects call restartSessionPart1Real to replace the
 * socket, then restartSessionPart2 to send a restart packet. Nonces, carrier names and the remote
 * raw address are fields shared between the sending methods and the ack handlers.
 */
package com.telrebex.client.core.bl.comm;

import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.common.core.bl.comm.CMBufferedSocket;
import com.telrebex.common.core.bl.comm.CMChannel;
import com.telrebex.common.core.bl.comm.CMCompressor;
import com.telrebex.common.core.bl.comm.CMFormat;
import com.telrebex.common.core.bl.comm.CMLink;
import com.telrebex.common.core.bl.comm.CMRawAddress;
import com.telrebex.common.core.bl.comm.CMSessionImpl;
import com.telrebex.common.core.bl.comm.CMSessionSendInfo;
import com.telrebex.common.core.bl.comm.CMSubscribers;
import com.telrebex.common.core.bl.comm.MessageRegistry;
import com.telrebex.common.core.bl.comm.RecreateInfo;
import com.telrebex.common.core.bl.comm.packet.ConnectedHeader;
import com.telrebex.common.core.bl.comm.packet.DataPacket;
import com.telrebex.common.core.bl.comm.packet.DevicePushInfo;
import com.telrebex.common.core.bl.comm.packet.GSIDHeader;
import com.telrebex.common.core.bl.comm.packet.Packet;
import com.telrebex.common.core.bl.comm.packet.PacketHeader;
import com.telrebex.common.core.bl.comm.packet.PreviewHeader;
import com.telrebex.common.core.bl.comm.packet.RestartAckPacket;
import com.telrebex.common.core.bl.comm.packet.RestartAckPacket3;
import com.telrebex.common.core.bl.comm.packet.RestartPacket3;
import com.telrebex.common.core.bl.comm.packet.StartAckPacket;
import com.telrebex.common.core.bl.comm.packet.StartAckPacket3;
import com.telrebex.common.core.bl.comm.packet.StartHeader2;
import com.telrebex.common.core.bl.comm.packet.StartPacket3;
import com.telrebex.common.toolkit.bl.StringTools;
import com.telrebex.common.toolkit.bl.comm.CMDisconnectedException;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.comm.CMIllegalOperationException;
import com.telrebex.common.toolkit.bl.comm.NodeAddress;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.ByteArrayIOStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.thread.ClosedInterruptedException;

public final class ClientTCPSession extends CMSessionImpl implements ClientCMSession
{
	/**
	 * Handed to CMSessionImpl as the reconnect timeout, in milliseconds.
	 */
	private static final int RECONNECT_TIMEOUT = 120000; // 2 min

	/**
	 * Set by the constructor and completeConnect, and cleared on close. Socket creation needs it,
	 * and a non-null value makes checkNotCompleted reject another connect. It is volatile so these
	 * writes are seen across threads.
	 */
	private volatile CMRawAddress m_rawAddrRemote;
	private final CMSubscribers   m_subscribers;
	/**
	 * startSession replaces it with a new nonce each time, and the START_ACK must return
	 * getNonceTransform of that value.
	 */
	private int                   m_nonceClient;
	/**
	 * Holds the transformed nonce from the last successful START_ACK or RESTART_ACK; it is echoed
	 * in restart packets and in data packets built in state 512.
	 */
	private int                   m_nonceServer;
	private String                m_sentCarrier      = null;
	/**
	 * Copied from m_sentCarrier only when an ack succeeds, so restartSessionPart2 can leave the
	 * carrier out when it has not changed since the last confirmed send.
	 */
	private String                m_confirmedCarrier = null;

	/////////////////
	// Construction

	/**
	 * Construct outbound session
	 */
	ClientTCPSession(WrapperLog log, byte sessType, ClientCMManagerImpl mgr, MessageRegistry msgReg, CMLink link,
					ClientCMEncrypter encrypter, CMCompressor compressor, int sendSize, int recvSize, int maxPacketSize,
					int retransTimeout, CMRawAddress rawAddrRemote)
	{
		// Each session gets a new sequence number from the manager.
		super(log, new RecreateInfo(PreviewHeader.VERSION, true, sessType, link, 0, 65535, mgr.createNewSeqNo()),
					mgr, msgReg, encrypter, compressor, sendSize, recvSize, maxPacketSize, RECONNECT_TIMEOUT, retransTimeout, null);

		m_rawAddrRemote = rawAddrRemote;
		m_subscribers   = new CMSubscribers(mgr);
	}

	///////////////////
	// Implementation

	@Override
	public boolean isInitialPingRequired()
	{
		return ((ClientCMManager)m_mgr).isInitialPingRequired();
	}

	@Override
	public final void appendToUndecorated(StringBuffer sb, int indent)
	{
		// The superclass text keeps the caller's indent, while the subscriber listing is written
		// one level deeper.
		indent++;

		super.appendToUndecorated(sb, indent - 1);
		sb.append(' ');

		if(m_subscribers == null)
			sb.append((String)null);
		else
			m_subscribers.appendTo(sb, indent);
	}

	///////////////////////////////
	// Implementation/ClientCMSession

	@Override
	public CMSubscribers getSubscribers() throws CMException
	{
		// Rejects the call after close, because closing clears the subscriber set.
		checkNotClosed();

		return m_subscribers;
	}

	///////////////////////////////
	// Implementation/ClientCMSession

	@Override
	public byte[] startConnect() throws CMException
	{
		// Only encodes the start packet; no socket is used on this path. Each of the three checked
		// exceptions is converted to a CMException.
		checkUsable();
		checkNotCompleted();

		try
		{
			return startSession(false);
		}
		catch(EncryptionException e)
		{
			throw CMException.convertToCMException(e);
		}
		catch(IOException e)
		{
			throw CMException.convertToCMException(e);
		}
		catch(ClosedInterruptedException e)
		{
			throw CMException.convertToCMException(e);
		}
	}

	@Override
	public void completeConnect(final CMRawAddress rawAddrRemote, final byte[] data, final NodeAddress remoteAddr) throws CMException
	{
		checkUsable();
		checkNotCompleted();

		try
		{
			// The link is rebuilt with the remote node address the caller supplies, keeping the
			// local address, before the reply is processed.
			setCMLink(new CMLink(m_rci.m_link.getLocalNodeAddress(), remoteAddr));

			// Only result 1 is accepted. m_rawAddrRemote is set only after that, so a failed reply
			// leaves checkNotCompleted passing.
			final int processResult = processReceive(data, null, false);

			if(processResult != 1)
				throw new CMException("Cannot handle connection response: " + toStringProcessResult(processResult));

			m_rawAddrRemote = rawAddrRemote;
		}
		catch(Throwable e)
		{
			// Every Throwable, including runtime errors and the CMException thrown above, comes
			// out as a CMException.
			throw CMException.convertToCMException(e);
		}
	}

	/////////
	// Misc

	private CMBufferedSocket createCMBufferedSocket() throws CMException
	{
		// The address is null before completeConnect and after close, so a socket cannot be made
		// at those points.
		if(m_rawAddrRemote == null)
			throw createCMIllegalOperationException("Premature connect");

		return ((ClientCMManagerImpl)m_mgr).createCMBufferedSocket(
					m_log, this, m_rawAddrRemote);
	}

	/////////////////////////
	// Implementation/CMSessionImpl

	@Override
	protected void concludeCloseInternalNoRTE()
	{
		// Clears the remote address and the subscribers before the superclass finishes closing.
		m_rawAddrRemote = null;

		m_subscribers.clear();

		super.concludeCloseInternalNoRTE();
	}

	////////////////////////
	// Implementation/SessionImpl

	@Override
	protected Packet onReceiveCreatePacket(PacketHeader header, EncodableInput in, boolean isEncrypted) throws IOException, EncryptionException
	{
		switch(header.getPacketType())
		{
			case 1: // START_ACK
			{
				// START_ACK is accepted only in state 4, which startSession sets. RESTART_ACK is
				// accepted only in state 32, which restartSessionPart2 sets.
				assertState(4, header);

				final ConnectedHeader connHeader = (ConnectedHeader)header;

				// The ack is read with symmetric keys only when it arrived encrypted and the
				// encrypter already holds those keys.
				final boolean hasSymKey   = (isEncrypted && m_encrypter.hasSymmetricKeys());
				return new StartAckPacket3(in, connHeader, m_compressor, m_encrypter, hasSymKey);
			}

			case 4: // RESTART_ACK
			{
				assertState(32, header);
				return new RestartAckPacket3(in, header, m_compressor, m_encrypter);
			}

			default:
				return super.onReceiveCreatePacket(header, in, isEncrypted);
		}
	}

	@Override
	protected void onReceiveProcessPacket(PacketHeader header, Packet packet, CMChannel channel) throws CMException, EncryptionException
	{
		switch(header.getPacketType())
		{
			case 1: // START_ACK
				// Whether a channel is present decides whether processReceiveStartAck moves the
				// session to state 512 or to state 16.
				processReceiveStartAck((StartAckPacket)packet, channel != null);
				break;

			case 4: // RESTART_ACK
				processReceiveRestartAck((RestartAckPacket)packet);
				break;

			default:
				super.onReceiveProcessPacket(header, packet, channel);
		}
	}

	private void processReceiveStartAck(StartAckPacket packet, boolean hasSym) throws CMException, EncryptionException
	{
		final PacketHeader   header = packet.getPacketHeader();

		// Code 0 continues. Code 64 disconnects and reports this client's protocol version. Any
		// other code disconnects and shows the code in hex.
		switch(packet.getErrorCode())
		{
			case 0:
				break;

			case 64:
				throw new CMDisconnectedException(65642, "Unsupported protocol version: " + (int)PreviewHeader.VERSION);

			default:
				throw new CMDisconnectedException("Bad negotiated: errcode=" + StringTools.toPaddedHexString(packet.getErrorCode()));
		}

		// Check ack #
		if(header.getAckNo() != m_rci.getSeqNo())
			throw new CMException("Bad START_ACK ack no: " + CMFormat.toStringSeqNo(header.getAckNo()) + " != " + CMFormat.toStringSeqNo(m_rci.getSeqNo()));

		// The server must both acknowledge our own sequence number and return the transform of the
		// nonce sent by startSession; either mismatch throws a plain CMException.
		final int  responseNonce = packet.getResponseNonce();
		if(responseNonce != getNonceTransform(m_nonceClient))
			throw new CMException("Bad nonce response: " + responseNonce + " != " + getNonceTransform(m_nonceClient));

		// Note success
		m_nonceServer = getNonceTransform(packet.getNonce());
		// The server's sequence number becomes both our ack number and the last ack sent, so it is
		// not sent again as new.
		final short seqNo = header.getSeqNo();
		m_rci.setAckNo(seqNo);
		m_rci.setAckNoLastSent(seqNo);
		m_confirmedCarrier = m_sentCarrier;

		m_rci.m_gsid        = packet.getGSID();
		m_rci.m_idleTimeout = packet.getIdleTimeout();
		// Sessions set up through a channel enter state 512, which makes createDataPacket add the
		// server nonce.
		setState(hasSym ? 512 : 16);

		onReconnectDone(true);
		// Registers the session under the GSID just taken from the ack, after onReconnectDone has
		// run.
		m_mgr.registerSession(m_rci.m_gsid, this);

		// Retiring confirmed packets + resending unconfirmed packets
		m_retConfirmer.retireSentNoException(packet.getPacketHeader().getAckNo());
		// Packets up to the server's ack are retired first, so resendSent sends again only those
		// still unconfirmed.
		resendSent(m_rci.getSeqNo());
	}

	private void processReceiveRestartAck(RestartAckPacket packet) throws CMException, EncryptionException
	{
		final ConnectedHeader header = (ConnectedHeader)packet.getPacketHeader();

		switch(packet.getErrorCode())
		{
			case 0:
				break;

			case 64:
				throw new CMDisconnectedException(65642, "Unsupported protocol version: " + (int)PreviewHeader.VERSION);

			default:
				throw new CMDisconnectedException("Bad renegotiated: errcode=" + StringTools.toPaddedHexString(packet.getErrorCode()));
		}

		// Note success
		m_nonceServer = getNonceTransform(packet.getNonce());

		// If my ack # was burnt, burn it now
		final short curAckNo = header.getSeqNo();
		// The server's sequence number may be ahead of our ack but never behind it. For example,
		// with our ack at 10, a server sequence of 12 moves the ack to 12 and logs it, while 9
		// disconnects.
		if(cmpSeqNo(curAckNo, m_rci.getAckNo()) < 0)
			throw new CMDisconnectedException("Bad renegotiated due to bad seq # " + CMFormat.toStringSeqNo(curAckNo) + " < " + CMFormat.toStringSeqNo(m_rci.getAckNo()));

		if(curAckNo != m_rci.getAckNo())
		{
			if(m_log.isPrintable(30))
				m_log.println(30, "Burning ack # due to missed bounce; " + CMFormat.toStringSeqNo(m_rci.getAckNo()) + " => " + CMFormat.toStringSeqNo(curAckNo));

			m_rci.setAckNo(curAckNo);
		}

		// Retire sent packets confirmed by the server
		final short confirmedPacketNo = header.getAckNo();
		// The server's ack is compared with our oldest unacked number. For example, with oldest
		// unacked 5, an ack of 7 retires packets through 7, an ack of 5 retires nothing, and an
		// ack of 4 disconnects.
		if(cmpSeqNo(confirmedPacketNo, m_rci.getSeqNoUnacked()) > 0)
			m_retConfirmer.retireSentNoException(confirmedPacketNo);
		else if(confirmedPacketNo != m_rci.getSeqNoUnacked())
			throw new CMDisconnectedException("Bad renegotiated due to bad ack # " + CMFormat.toStringSeqNo(confirmedPacketNo) + " < " + CMFormat.toStringSeqNo(m_rci.getSeqNoUnacked()));

		// Note confirmed packet
		m_rci.setAckNoLastSent(m_rci.getAckNo());
		m_confirmedCarrier = m_sentCarrier;

		// The session moves to state 8 before the reconnect is marked done and the unconfirmed
		// packets are resent.
		setState(8);
		onReconnectDone(true);

		resendSent(m_rci.getSeqNo());
	}

	@Override
	protected void onSend() throws CMException
	{
		switch(m_state)
		{
			case 1:
                // In state 1 the session starts only when data is queued. The start sends the
                // first queued message inside the start packet and arms the reconnect timeout. Any
                // failure disconnects instead of being thrown to the caller.
                if(isPendingSend())
                {
                    try
                    {
						startSession(true);
						scheduleReconnectTimeout();
                    }
					catch(Throwable e)
					{
						disconnect(e);
					}
                }
				break;

			default:
				super.onSend();
				break;
		}
	}

	/**
	 * With realRun it opens a new socket, sends the packet and returns null. Without it, no
	 * message is attached and the encoded bytes are returned. In both cases the oldest unacked
	 * number must not be past the current sequence number.
	 */
	byte[] startSession(boolean realRun) throws EncryptionException, IOException, ClosedInterruptedException
	{
		// Sanity check seq#
		if(cmpSeqNo(m_rci.getSeqNoUnacked(), m_rci.getSeqNo()) > 0)
			throw new CMException("Unexpected seq #: " + CMFormat.toStringSeqNo(m_rci.getSeqNoUnacked()) + " > " + CMFormat.toStringSeqNo(m_rci.getSeqNo()));

		// Real run: clean up + create connection
		if(realRun)
		{
			// The attempt is recorded before the old socket is replaced.
			onReconnectAttempt();
			replaceCMSocket(createCMBufferedSocket());
		}

		// Prepare to create
		final ClientCMManagerImpl      mgr       = (ClientCMManagerImpl)m_mgr;
		final ClientCMEncrypter        crypter   = (ClientCMEncrypter)m_encrypter;
		final byte              keyEncType       = crypter.getPublicEncryptionType();
		final byte              compressionType  = m_compressor.getType();
		final DevicePushInfo    pushInfo         = mgr.getDevicePushInfo();
		final NodeAddress       localAddr        = m_rci.m_link.getLocalNodeAddress();
		final NodeAddress       remoteAddr       = m_rci.m_link.getRemoteNodeAddress();
		final byte[]            symmetricKeys    = crypter.getSymmetricKeys();
		final byte              macType          = m_encrypter.getMacType();
		final String            homeCarrier      = getHomeCarrier();
		final String            curCarrier       = getCurrentCarrier();

		// The carrier is recorded now and becomes confirmed only if START_ACK succeeds.
		m_sentCarrier                            = curCarrier;

		// Create
		final StartHeader2 header = new StartHeader2((byte)0, m_rci.getSeqNoUnacked(), m_rci.getAckNo());
		// A current carrier equal to the home carrier is not sent.
		final String carrierToSend = StringTools.equals(homeCarrier, curCarrier) ? null : curCarrier;
		
		// Each start makes a new client nonce, so only the last start's ack can match.
		m_nonceClient = m_mgr.createNewNonce();

		// Piggy-back if necessary
		final CMSessionSendInfo msgInfo = realRun ? prepareNextSendInfo() : null;
		final StartPacket3 packet = new StartPacket3(header, compressionType, keyEncType, m_rci.m_sessType, pushInfo, localAddr, remoteAddr, symmetricKeys,
													homeCarrier, carrierToSend, macType, m_nonceClient,
													realRun ? msgInfo.m_msgID : 0, realRun ? msgInfo.m_data : null);

		// State 4 is set on both paths, so the START_ACK that completeConnect feeds in passes
		// assertState.
		if(realRun)
		{
			sendPacket(packet);
		}

		// Set state
		setState(4);

		// Generate data to send in response
		final byte[] out;

		// The byte path encodes the packet into a new buffer instead of sending it.
		if(realRun)
			out = null;
		else
		{
			final ByteArrayOutputStream outgoingData = new ByteArrayOutputStream();
			encodePacket(packet, outgoingData, getEncodableOutput(), (byte)0);

			out = outgoingData.toByteArray();
		}

		return out;
	}

	//////////
	// Misc

	private String getHomeCarrier()
	{
		return ClientCorePlatformRegistry.getPlatform().getHomeNetworkCarrier();
	}

	private String getCurrentCarrier()
	{
		return ClientCorePlatformRegistry.getPlatform().getCurrentNetworkCarrier();
	}

	//////////////////////////////
	// Implementation/CMSessionImpl

	@Override
	protected InputStream postProcessDecryptStream(InputStream in) throws IOException
	{
		// Decrypted input is used unchanged.
		return in; // No-op
	}

	@Override
	protected void restartSessionPart1Real() throws CMException
    {
		// Free up socket
	    if(m_bsock != null)
	    {
			// Any existing socket is closed before a new one is made, so two sockets are never
			// held at once.
			if(m_log.isPrintable(30))
				m_log.println(30, "Releasing possibly stale connection");

			closeCMSocketNoException();
	    }

		// Create new connection
		replaceCMSocket(createCMBufferedSocket());
    }

	@Override
	protected void restartSessionPart2() throws CMException
	{
		// Prepare queries
		final String curCarrier = getCurrentCarrier();
		// The restart header carries the GSID from START_ACK. The packet echoes the stored server
		// nonce, and the carrier is sent only when it differs from the last confirmed one.
		m_sentCarrier = curCarrier;
		
		// Prepare
		final GSIDHeader header = new GSIDHeader(3, m_rci.m_gsid, m_rci.getSeqNoUnacked(), m_rci.getAckNo());
		final String carrierToSend = StringTools.equals(curCarrier, m_confirmedCarrier) ? null : curCarrier;

		// Send
		try
		{
			sendPacket(new RestartPacket3(header, m_nonceServer, carrierToSend));
		}
		catch(IOException e)
		{
			throw CMException.convertToCMException(e);
		}
		catch(EncryptionException e)
		{
			throw CMException.convertToCMException(e);
		}

		// State 32 is set only after a successful send; if sending fails, the state is unchanged.
		setState(32);
	}

	/////////
	// Misc

	private void checkNotCompleted() throws CMIllegalOperationException
	{
		// A set remote address means a connect has already been completed.
		if(m_rawAddrRemote != null)
			throw createCMIllegalOperationException("MainConnection already completed");
	}

	public void receiveAndDispatch(EncodableInput in) throws CMException
	{
		// Receives one message and hands it to this session's subscribers.
		receive().dispatch(m_subscribers, in);
	}

	////////////////////////
	// Implementation/SessionImpl

	@Override
	protected DataPacket createDataPacket(ByteArrayIOStream bais, int msgID, short seqNo)
	{
		// In state 512, data packets use a ConnectedHeader with our current ack and carry the
		// server nonce; in every other state the superclass builds them.
		if(m_state == 512)
			return new DataPacket(new ConnectedHeader(5, seqNo, m_rci.getAckNo()), msgID, bais, m_msgReg, true, m_nonceServer);
		else
			return super.createDataPacket(bais, msgID, seqNo);
	}

	@Override
	protected void sendDataPacket(ByteArrayIOStream bais, int msgID, short seqNo) throws CMException, EncryptionException
	{
		// Send
		super.sendDataPacket(bais, msgID, seqNo);
		// After a send the state becomes 8, so the next createDataPacket call no longer takes the
		// state 512 branch.
		setState(8);
	}
}
