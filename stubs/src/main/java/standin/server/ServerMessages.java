// Stand-in for the brokerage's server (which can't be had): the answers to the client's messages.
package standin.server;

import com.telrebex.common.core.bl.analytics.AnalyticsMessage;
import com.telrebex.common.core.bl.vrpc.VRPCMessage2;
import com.telrebex.common.core.bl.vrpc.VRPCMetaDataImpl;
import com.telrebex.common.core.messages.auth.LoginMessage;
import com.telrebex.common.core.messages.auth.LoginReplyMessage;
import com.telrebex.common.core.messages.auth.LogoutMessage;
import com.telrebex.common.core.messages.auth.RequestKeyMessage;
import com.telrebex.common.core.messages.auth.RequestKeyMessage2;
import com.telrebex.common.core.messages.auth.RequestKeyReplyMessage;
import com.telrebex.common.core.messages.auth.RequestKeyReplyMessage2;
import com.telrebex.common.core.messages.auth.RequestServiceMessage4;
import com.telrebex.common.core.messages.auth.RequestServiceReplyMessage4;
import com.telrebex.common.core.bl.encryption.EncryptionManagerConstants;
import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.ByteArrayInputStream;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.VariableEncodableInput;
import com.telrebex.common.toolkit.bl.log.ILog;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.platform.ErrorCodes;

/**
 * Answers each message a client sends, on the session it came on:
 * <ul>
 * <li>key request (RequestKeyMessage2, RequestKeyMessage): the server's signed key (for
 * RequestKeyMessage2 only when it asks for the type of that key);</li>
 * <li>login: ERR_AUTHENTICATOR_SUCCESSFUL with the user name echoed, a positive lease and one
 * panel (with that lease) per panel asked for; with the busy setting,
 * ERR_AUTHENTICATOR_FAILED_BUSY_SERVER with the busy message;</li>
 * <li>service request: granted to a logged-in session for the application client.properties
 * names (APP_ID), "unsupported application" for another;</li>
 * <li>VRPCMessage2 (once the service is granted): the VRPC handler's reply, matched by UID, or an
 * error reply (with no rows);</li>
 * <li>logout, analytics and any other message: acknowledged (the session's ack number).</li>
 * </ul>
 */
final class ServerMessages
{
	/** Seconds of the application lease and of each panel's lease: one day. */
	static final int LEASE_SECONDS = 86400;

	private final StandInServer m_server;

	ServerMessages(StandInServer server)
	{
		m_server = server;
	}

	/** Decodes a message (its encoded bytes) into the prototype. */
	private static <M extends Message> M decode(byte[] data, M message) throws IOException
	{
		message.decode(new VariableEncodableInput(false, new ByteArrayInputStream(data)));
		return message;
	}

	void received(ServerSession session, int msgID, byte[] data) throws IOException, EncryptionException
	{
		final ILog log = session.getLog();
		switch (msgID)
		{
		case RequestKeyMessage2.MSG_ID:
		{
			final RequestKeyMessage2 request = decode(data, new RequestKeyMessage2());
			final RequestKeyReplyMessage2 reply = new RequestKeyReplyMessage2();
			log.println(50, "--> key request for type " + EncryptionManagerConstants.toStringEncryptionType(request.getPublicEncryptionType()));
			if (request.getPublicEncryptionType() == m_server.getSignedKeyType())
			{
				reply.setAuthSignedKey(m_server.getSignedKey());
			}
			else
			{
				reply.setErrorCode(ErrorCodes.ERR_ENCRYPTION_UNSUPPORTED_ENCRYPTION_TYPE);
			}
			session.send(reply);
			break;
		}

		case RequestKeyMessage.MSG_ID:
		{
			log.println(50, "--> key request");
			final RequestKeyReplyMessage reply = new RequestKeyReplyMessage();
			reply.setAuthSignedKey(m_server.getSignedKey());
			session.send(reply);
			break;
		}

		case LoginMessage.MSG_ID:
			login(session, decode(data, new LoginMessage()));
			break;

		case RequestServiceMessage4.MSG_ID:
			requestService(session, decode(data, new RequestServiceMessage4()));
			break;

		case VRPCMessage2.MSG_ID:
			vrpc(session, decode(data, new VRPCMessage2()));
			break;

		case LogoutMessage.MSG_ID:
		{
			final LogoutMessage logout = decode(data, new LogoutMessage());
			log.println(50, "--> logout of " + logout.getUsername());
			session.setUser(null);
			break;
		}

		case AnalyticsMessage.MSG_ID:
		{
			final AnalyticsMessage analytics = decode(data, new AnalyticsMessage());
			final StringBuffer sources = new StringBuffer();
			for (int i = 0; i < analytics.getEventCount(); i++)
			{
				sources.append(i == 0 ? "" : ", ").append(analytics.getEvent(i).getSource());
			}
			log.println(50, "--> analytics: " + sources);
			break;
		}

		default:
			log.println(50, "--> message " + msgID + " acknowledged");
			break;
		}
	}

	private void login(ServerSession session, LoginMessage login) throws IOException, EncryptionException
	{
		final ILog log = session.getLog();
		log.println(50, "--> login of " + login.getUsername() + " (device " + login.getClientDeviceID() + ", " + login.getClientDeviceType() + ")");
		final LoginReplyMessage reply = new LoginReplyMessage();
		reply.setUsername(login.getUsername());
		if (m_server.getSettings().isBusy())
		{
			reply.setStatus(ErrorCodes.ERR_AUTHENTICATOR_FAILED_BUSY_SERVER);
			reply.setInfo(m_server.getSettings().getBusyMessage());
			session.setUser(null);
		}
		else
		{
			reply.setStatus(ErrorCodes.ERR_AUTHENTICATOR_SUCCESSFUL);
			reply.setAppExpirationInterval(LEASE_SECONDS);
			for (int i = 0; i < login.getPanelCount(); i++)
			{
				reply.addPanel(login.getPanelID(i), LEASE_SECONDS);
			}
			reply.setInfo("");
			session.setUser(login.getUsername());
		}
		session.send(reply);
	}

	private void requestService(ServerSession session, RequestServiceMessage4 request) throws IOException, EncryptionException
	{
		final ILog log = session.getLog();
		log.println(50, "--> service request " + request.getRequestId() + " for " + request.getApplicationName() + "." + request.getMajorVersion() + "."
		                + request.getMinorVersion() + "." + request.getMicroVersion() + " (service " + request.getService() + ")");
		final RequestServiceReplyMessage4 reply;
		if (session.getUser() == null)
		{
			reply = new RequestServiceReplyMessage4(request.getRequestId(), ErrorCodes.ERR_REQUEST_SERVICE_FAILED_INSUFFICIENT_APP_ACCESS, null);
			session.setGranted(false);
		}
		else if (!m_server.getApplicationID().equals(request.getApplicationName()))
		{
			reply = new RequestServiceReplyMessage4(request.getRequestId(), 0,
			                                        new ApplicationPermission(ApplicationPermission.STATUS_UNSUPPORTED_APPLICATION,
			                                                                  "This server does not support " + request.getApplicationName() + "."));
			session.setGranted(false);
		}
		else
		{
			reply = new RequestServiceReplyMessage4(request.getRequestId(), 0, new ApplicationPermission(ApplicationPermission.STATUS_GRANTED, null));
			session.setGranted(true);
		}
		session.send(reply);
	}

	/**
	 * Answers a VRPC from the handler. The call and its reply go through the metadata table:
	 * input rows in its object and attribute order become the call, the reply's rows become one
	 * row set per output object. An unknown VRPC, a session without the service or a handler
	 * that fails gets an error reply.
	 */
	private void vrpc(ServerSession session, VRPCMessage2 request) throws IOException, EncryptionException
	{
		final ILog log = session.getLog();
		final String uid = request.getUID();
		final String name = request.getVRPCName();
		log.println(50, "--> VRPC " + name + " (uid " + uid + ")");
		final VRPCMetaDataImpl metaData = m_server.getVrpcTable().getMetaData(name);
		String error = null;
		Array rowSets = null;
		if (!session.isGranted())
		{
			error = "The service was not granted to this session.";
		}
		else if (metaData == null)
		{
			error = "Unknown VRPC " + name + ".";
		}
		else if (request.getRowSets().size() != metaData.getInputObjectMetaDataCount())
		{
			error = "VRPC " + name + " takes " + metaData.getInputObjectMetaDataCount() + " input objects, not " + request.getRowSets().size() + ".";
		}
		else
		{
			final VrpcCall call = VrpcRows.toCall(metaData, request.getRowSets());
			final VrpcReply reply = new VrpcReply();
			try
			{
				m_server.handle(call, reply);
				error = reply.getError();
				if (error == null)
				{
					rowSets = VrpcRows.toRowSets(metaData, reply, log);
				}
			}
			catch (RuntimeException e)
			{
				log.println(70, "VRPC " + name + " failed", e);
				error = "The server could not answer " + name + ".";
			}
		}
		if (error == null)
		{
			try
			{
				session.send(new VRPCMessage2(uid, null, rowSets));
				return;
			}
			catch (IOException e)
			{
				log.println(70, "Cannot send the reply to " + name + ": " + e);
				error = "The reply to " + name + " is too large.";
			}
		}
		log.println(50, "VRPC " + name + " failed: " + error);
		// The error form carries no rows: the client decodes an empty row-set array.
		session.send(new VRPCMessage2(uid, error));
	}
}
