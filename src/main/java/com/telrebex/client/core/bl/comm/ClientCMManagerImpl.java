/*
 * Client-side communications manager: it reads socket options and an idle-reconnect delay from the
 * "COMM" property group, creates TCP sessions keyed by link, and runs a selector whose callbacks
 * read incoming data and, in native push mode, accept push connections that make a session
 * reconnect. The constructor only derives configuration. startThreads must run before sessions
 * connect or dispatch, because it creates the selector, the optional push notifier and the
 * dispatcher thread that createCMBufferedSocket and enqueueDispatch use. stopThreadsNoException
 * releases those same resources. Sessions are found through the link and GSID maps inherited from
 * CMManagerImpl, and packet lengths go through shared codec buffers, each locked on itself.
 */
package com.telrebex.client.core.bl.comm;

import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.common.core.bl.comm.CMBufferedSocket;
import com.telrebex.common.core.bl.comm.CMCompressor;
import com.telrebex.common.core.bl.comm.CMFormat;
import com.telrebex.common.core.bl.comm.CMLink;
import com.telrebex.common.core.bl.comm.CMManagerHelperThread;
import com.telrebex.common.core.bl.comm.CMManagerImpl;
import com.telrebex.common.core.bl.comm.CMRawAddress;
import com.telrebex.common.core.bl.comm.CMSessionArray;
import com.telrebex.common.core.bl.comm.CMSessionImpl;
import com.telrebex.common.core.bl.comm.compress.BasicCMCompressor;
import com.telrebex.common.core.bl.comm.packet.DevicePushInfo;
import com.telrebex.common.core.bl.io.StreamConnectionNotifier;
import com.telrebex.common.core.messages.BasicLoginMessageRegistry;
import com.telrebex.common.toolkit.bl.Check;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.comm.CMDisconnectedException;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.comm.CMIllegalOperationException;
import com.telrebex.common.toolkit.bl.comm.CMSession;
import com.telrebex.common.toolkit.bl.comm.SocketOptions;
import com.telrebex.common.toolkit.bl.io.ByteArrayInputStream;
import com.telrebex.common.toolkit.bl.io.Connection;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.FixedEncodableInput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.Selector;
import com.telrebex.common.toolkit.bl.io.SelectorHandler;
import com.telrebex.common.toolkit.bl.io.SelectorKey;
import com.telrebex.common.toolkit.bl.io.StreamConnection;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.LogService;

/**
 * Implements SelectorHandler so that both the session sockets and the push notifier, once
 * registered with m_selector, report their readiness to onActivity with this manager as the
 * handler.
 */
public class ClientCMManagerImpl extends CMManagerImpl implements ClientCMManager, SelectorHandler
{
    // packet length codec buffers, each guarded by synchronizing on itself
    private final EncodableOutput m_encLenBuf;

    /**
     * Holds the raw bytes of one length header; its empty backing array is swapped for the
     * caller's array on each decodePacketLength call, and it is also the lock for decoding.
     */
    private final ByteArrayInputStream m_decLenInternalBuf;

    private final EncodableInput m_decLenBuf;

    /**
     * Created in startThreads and set back to null in stopThreadsNoException; a non-null value
     * means threads are running, and startThreads refuses to run a second time while it is set.
     */
    private CMManagerHelperThread m_threadDispatcher;

    /**
     * Created in startThreads and closed and nulled in stopThreadsNoException; it is read without
     * a lock by createCMBufferedSocket when a socket is built.
     */
    private volatile Selector m_selector;

    /**
     * Non-null only in native push mode after startThreads; onActivity closes and nulls it when
     * waiting for a push fails, after which createCMBufferedSocket refuses to create sockets.
     */
    private volatile StreamConnectionNotifier m_connNotifier;

    /**
     * session type given to newly created sessions
     */
    private volatile byte m_sessType;

    /**
     * Factory used by getInstance, replaceable through setClientCMManagerFactory; both reads and
     * writes happen under s_lock.
     */
    private static ClientCMManagerFactory s_commMgrFactory = new DefaultClientCMManagerFactory();

    private static final Object s_lock = new Object();

    private final Object m_optionsLock = new Object();

    /** <tt>SocketOptions</tt> used to establish connection with server. */
    private final SocketOptions m_sockOpts;

    /**
     * Delay in milliseconds, or -1 when the socket options enable push; this value alone is passed
     * to CMSessionImpl.isUseNativePush, so it also selects the push mode everywhere in this class.
     */
    private final int m_nIdleReconnectDelay;

    private final int m_nSendBufSize;

    private final int m_nRecvBufSize;

    /**
     * Taken from the platform's maximum byte segment length and handed to every new session.
     */
    private final int m_nMaxPacketLen;

    /**
     * Creates an instance of {@link ClientCMManagerImpl}.
     *
     * @param log the log for the <tt>ClientCMManager</tt>
     * @param maxSessions the maximum number of sessions to allow
     * @param props the properties used to configure the <tt>CMManagerImpl</tt>
     * @throws CMException if there is an communications error
     */
    public ClientCMManagerImpl(WrapperLog log, int maxSessions, Properties props) throws CMException
    {
        // The base manager gets a fresh login message registry and a timer created by the client
        // platform.
        super(
                log,
                new BasicLoginMessageRegistry(),
                maxSessions,
                ClientCorePlatformRegistry.getPlatform().createTimer());

        m_encLenBuf = CMSessionImpl.getEncodableOutput();
        m_decLenInternalBuf = new ByteArrayInputStream(new byte[0]);
        m_decLenBuf = CMSessionImpl.getEncodableInput(m_decLenInternalBuf);

        m_nSendBufSize = 50;
        m_nRecvBufSize = 50;
        m_nMaxPacketLen = ClientCorePlatformRegistry.getPlatform().getMaxByteSegmentLength();

        // The socket options and the idle delay below are both read from this "COMM" sub-group,
        // not from the top-level properties.
        Properties comProps = props.getProperties("COMM", true);

        boolean isUseNativePush;

        try
        {
            // A null result is allowed: push then stays off, and isInitialPingRequired and
            // isNetworkCouldBeEnabled return false.
            m_sockOpts = Platform.parseSocketOptions(m_log, comProps);

            if( m_sockOpts != null )
            {
                if( m_sockOpts.areDefaultsInvalid() )
                {
                    if( m_log.isPrintable(60) ) m_log.println(60, "Default options can't be used. Using: " + Platform.toString(m_sockOpts));
                } else {
                    if( m_log.isPrintable(40) ) m_log.println(40, "Socket options: " + Platform.toString(m_sockOpts));
                }

                isUseNativePush = m_sockOpts.isPushEnabled();
            } else {
                isUseNativePush = false;
            }
        } catch (IOException e) {
            throw CMException.convertToCMException(e);
        }

        if( isUseNativePush )
        {
            // In push mode the IDLE_RECONNECT_DELAY property is not read at all; -1 is the marker
            // for push mode.
            m_nIdleReconnectDelay = -1;
        } else {
            // Seconds are turned into milliseconds: a value of 45 gives 45000; a missing property
            // gives the default 60, so 60000; a negative value such as -5 is logged and replaced
            // by 60000.
            int nDelaySec = comProps.getInt(ClientCMConstants.IDLE_RECONNECT_DELAY_PROPNAME, ClientCMConstants.IDLE_RECONNECT_DELAY_DEFAULT);

            if (nDelaySec < 0)
            {
                int d = ClientCMConstants.IDLE_RECONNECT_DELAY_DEFAULT * 1000;
                m_nIdleReconnectDelay = d;
                if (m_log.isPrintable(60)) m_log.println(60, "Invalid client idle reconnect delay (" + nDelaySec + " sec).  Using default ("+ d/1000 + " sec) instead.");
            } else {
                m_nIdleReconnectDelay = nDelaySec * 1000;
            }
        }
    }

    /**
     * Holding s_lock while the factory creates the manager means a concurrent
     * setClientCMManagerFactory cannot swap the factory in the middle of a creation.
     */
    public static ClientCMManager getInstance(LogService logSvc, Properties props) throws CMException
    {
        synchronized(s_lock)
        {
            return s_commMgrFactory.create(logSvc, props);
        }
    }

    /**
     * Replaces the factory used by {@link #getInstance}.
     * @param factory the new factory
     */
    public static void setClientCMManagerFactory(ClientCMManagerFactory factory)
    {
        synchronized(s_lock)
        {
            s_commMgrFactory = factory;
        }
    }

    public void appendToUndecorated(StringBuffer sb, int indent)
    {
        int nextIndent = indent + 1;
        super.appendToUndecorated(sb, indent);
        sb.append(' ');
        sb.append(Platform.toString(m_sockOpts));
    }

    /**
     * ops is a bit mask: bit 1 means a session socket has data to read, bit 8 means the push
     * notifier has an incoming connection, and any other value makes this method throw an
     * IOException. A key is resumed only while it is still valid, so stale keys stop being
     * watched.
     */
    public void onActivity(SelectorKey selKey, Selector selector, int ops) throws IOException
    {
        // bit 1: read activity, bit 8: incoming push connection
        if( (ops & 1) != 0 )
        {
            boolean bIsValid = selKey.isValid();

            if( bIsValid )
            {
                final CMSessionImpl sess = (CMSessionImpl)selKey.getAttachment();

                try
                {
                    // The read must consume the pending activity; a result that is not "consumed"
                    // means the readiness was lost, and it is reported as an IOException to the
                    // selector.
                    int pr = sess.processPendingReceiveBlocking();

                    if( CMSessionImpl.isConsumedResult(pr) == false )
                        throw new IOException("Unexpected lost of socket activity: "
                                + CMSessionImpl.toStringProcessResult(pr));

                    if( m_log.isPrintable(20) )
                        m_log.println(20, "Processed recv "
                                + CMSessionImpl.toStringProcessResult(pr)
                                + ' ' + Platform.toString(sess));
                    
                    // Validity is checked again because processing the data can close the
                    // session's socket and invalidate this key.
                    bIsValid = selKey.isValid();
                } catch (CMIllegalOperationException e) {
                    // The session rejected the read because it is closed, so the key is treated as
                    // invalid and is not resumed.
                    if( m_log.isPrintable(20) )
                        m_log.println(20, "Dropped socket for closed session " + Platform.toString(sess));
                    bIsValid = false;
                }
            }

            if( bIsValid )
            {
                try
                {
                    // Resuming re-arms the key for the next read; a CMException is rethrown
                    // unchanged and any other IOException is converted to one.
                    selector.resume(selKey);
                } catch (CMException e) {
                    throw e;
                } catch (IOException e) {
                    throw CMException.convertToCMException(e);
                }
            } else {
                if (m_log.isPrintable(10))
                {
                    m_log.println(10, "Dropping stale key: " + Platform.toString(selKey));
                }
            }
        }
        else if( (ops & 8) != 0 )
        {
            try
            {
                // The key's connection is the push notifier registered in startThreads;
                // waitForPush logs its own errors, so only a failure from the cast or the resume
                // reaches the catch below.
                waitForPush((StreamConnectionNotifier)selKey.getConnection());

                // only resume if this reference is still valid
                if (selKey.isValid()) selector.resume(selKey);
            } catch( Throwable t )
            {
                if( m_log.isPrintable(70) )
                    m_log.println(70, "Error waiting for native push requests.  " +
                            "Client will not longer be able to receive any more native push requets.", t);

                try
                {
                    // After any failure the notifier is closed and dropped, so no more push
                    // requests are accepted until threads are started again.
                    m_connNotifier.close();
                } catch( Throwable tt )
                {
                    if( m_log.isPrintable(60) )
                        m_log.println(60, "Cannot release push resources upon resume error", tt);
                }

                m_connNotifier = null;
            }
        }
        else {
            throw new IOException("Unhandled operation: " + ops);
        }
    }

    public boolean isInitialPingRequired()
    {
        synchronized( m_optionsLock )
        {
            // Returns false when no socket options were parsed.
            return m_sockOpts != null ? m_sockOpts.isPingRequired() : false;
        }
    }

    public boolean isNetworkAvailable()
    {
        return ClientCorePlatformRegistry.getPlatform().isNetworkAvailable();
    }

    public boolean isNetworkCouldBeEnabled()
    {
        return m_sockOpts != null && m_sockOpts.isNetworkCouldBeEnabled();
    }

    boolean isNetworkCouldBeEnabledFor(String hostName)
    {
        // A host qualifies only if the network can be enabled in general and also for that host
        // name.
        return isNetworkCouldBeEnabled() && m_sockOpts != null && m_sockOpts.isNetworkCouldBeEnabledFor(hostName);
    }

    private byte getSessionType() { return m_sessType; }

    /**
     * Runs under the manager lock, so limit checks and registrations from concurrent callers are
     * serialized. Every session already on the link is closed before the limit check, and the new
     * session is registered under the link.
     */
    public synchronized ClientCMSession createSession(CMLink link, ClientCMEncrypter encrypter, CMRawAddress address) throws CMException
    {
        cleanupOldSessions(link);
        assertNotTooManySessions();

        ClientTCPSession sess = new ClientTCPSession(m_log, getSessionType(),
            this, m_msgReg, link, encrypter, createCMCompressor(), m_nSendBufSize,
            m_nRecvBufSize, m_nMaxPacketLen, m_nIdleReconnectDelay,
            (CMRawAddress)Check.notNull(address, "Missing server address"));

        registerSession(link, sess);

        return sess;
    }

    /**
     * Same as the overload above, except that the session gets a null server address.
     */
    public synchronized ClientCMSession createSession(CMLink link, ClientCMEncrypter encrypter) throws CMException
    {
        cleanupOldSessions(link);
        assertNotTooManySessions();

        ClientTCPSession sess = new ClientTCPSession(m_log, getSessionType(),
            this, m_msgReg, link, encrypter, createCMCompressor(), m_nSendBufSize,
            m_nRecvBufSize, m_nMaxPacketLen, m_nIdleReconnectDelay, null);

        registerSession(link, sess);

        return sess;
    }

    private CMCompressor createCMCompressor()
    {
        // Each session gets its own compressor, using the platform's preferred compression type.
        return new BasicCMCompressor(false, ClientCorePlatformRegistry.getPlatform().getPreferredCommCompressionType());
    }

    private void assertNotTooManySessions() throws CMException
    {
        // The limit is checked against the number of entries in the link map: with m_nMaxSessions
        // = 4 and four links already registered, a fifth createSession throws.
        if( m_mapLinkToSess.size() >= m_nMaxSessions )
            throw new CMException("too many sessions (> " + m_nMaxSessions + ")");
    }

    /**
     * The selector must exist before the push notifier registers with it, and the session type is
     * fixed here, before any createSession, because sessions copy it when they are built.
     */
    protected void startThreads() throws CMException
    {
        if( m_threadDispatcher != null )
            throw new CMException("Receive threads already init");

        super.startThreads();

        try
        {
            m_selector = Platform.createSelector(m_log.wrap("selector"));

            if( isUseNativePush() )
            {
                // The notifier is registered with this manager as handler, so incoming push
                // connections arrive in onActivity with bit 8 set; in push mode the notifier also
                // provides the session type.
                m_connNotifier = ClientCorePlatformRegistry.getPlatform().createStreamConnectionNotifier(m_sockOpts);
                m_connNotifier.register(m_selector, this, null);
                m_sessType = m_connNotifier.getSessionType();
                if( m_log.isPrintable(30) ) m_log.println(30, "Listening at " + Platform.toString(m_connNotifier));
            } else {
                m_connNotifier = null;
                // Without push, sessions get type 1.
                m_sessType = 1;
            }

            if( m_log.isPrintable(40) )
            {
                String sNativeModeHow;

                if( isUseNativePush() )
                    sNativeModeHow = "enabled";
                else
                    sNativeModeHow = "disabled (idle delay = " + (m_nIdleReconnectDelay / 1000) + " sec)";

                m_log.println(40, "Native push is: " + sNativeModeHow);
            }

            // The dispatcher is sized to the maximum session count and started last, so a failure
            // above never leaves a running thread.
            m_threadDispatcher = new ClientThreadDispatcher(m_log, m_nMaxSessions);
            m_threadDispatcher.start();
        } catch (IOException e) {
            // Releases whatever was created before the failure, then reports the error as a
            // CMException.
            stopThreadsNoException();
            throw CMException.convertToCMException(e);
        }
    }

    /**
     * Each resource is nulled after release, so a repeated call does nothing more and startThreads
     * can run again; the notifier is nulled only when its close succeeds.
     */
    protected void stopThreadsNoException()
    {
        super.stopThreadsNoException();

        if( m_connNotifier != null )
        {
            try {
                m_connNotifier.close();
                m_connNotifier = null;
            } catch( IOException e )
            {
                if( m_log.isPrintable(60) )
                    m_log.println(60, "Cannot release push resources", e);
            }
        }
        
        if( m_selector != null )
        {
            m_selector.close(); m_selector = null;
        }       

        if( m_threadDispatcher != null )
        {
            m_threadDispatcher.close(); m_threadDispatcher = null;
        }
    }

    protected void enqueueDispatch(CMSessionImpl sess) throws CMException
    {
        // Requires startThreads to have run; before that, or after stopThreadsNoException, the
        // dispatcher is null.
        m_threadDispatcher.enqueue(sess);
    }

    public synchronized void shutdown()
    {
        if( m_sockOpts != null ) m_sockOpts.dispose();

        super.shutdown();
    }

    final CMBufferedSocket createCMBufferedSocket(WrapperLog log, CMSessionImpl sess, CMRawAddress addr) throws CMException
    {
        boolean isUseNativePush = isUseNativePush();

        // In push mode a socket needs a live notifier, so a manager whose push listener failed
        // fails here with a CMDisconnectedException instead of connecting.
        if( isUseNativePush && m_connNotifier == null )
            throw new CMDisconnectedException(65643, "Cannot listen to push port");

        // The socket registers with m_selector, which routes its read activity back to onActivity.
        return new ClientCMBufferedSocket(
            log, new ClientCMSocket(
                log, sess, this, addr,
                m_sockOpts, m_selector), this);
    }

    final DevicePushInfo getDevicePushInfo() throws CMException
    {
        try
        {
            // Returns null whenever push is off or the notifier has been dropped.
            return isUseNativePush() && m_connNotifier != null ? m_connNotifier.getDevicePushInfo() : null;
        } catch (IOException e) {
            throw CMException.convertToCMException(e);
        }
    }

    private boolean isUseNativePush() { return CMSessionImpl.isUseNativePush(m_nIdleReconnectDelay); }

    /**
     * Accepts a single push connection, reads one encoded int as the GSID, and reconnects the
     * matching session only if it exists and is usable. Every error is logged and swallowed, and
     * the accepted connection is closed in every case.
     */
    private void waitForPush(StreamConnectionNotifier conn)
    {
        StreamConnection str = null;

        try
        {
            str = conn.acceptAndOpen();

            if( m_log.isPrintable(30) )
                m_log.println(30, "Push listener received data");

            FixedEncodableInput is = new FixedEncodableInput(str.openInputStream());
            int gsid;

            try
            {
                gsid = is.decodeInt();
            } finally {
                // The input stream is closed even when decoding fails; the connection itself is
                // closed in the outer finally.
                is.close();
            }

            if( m_log.isPrintable(30) )
                m_log.println(30, "Push listener restarting GSID " + CMFormat.toStringGSID(gsid));

            final CMSessionImpl sess = (CMSessionImpl)m_mapGSIDToSess.getItem(gsid);

            if( sess != null && sess.isUsable() )
            {
                sess.reconnect();
            } else {
                if( m_log.isPrintable(30) )
                    m_log.println(30, "Dropped reconnect request due to bad GSID " + CMFormat.toStringGSID(gsid));
            }

        } catch(Throwable t )
        {
            if( m_log.isPrintable(60) )
                m_log.println(60, "Dropped reconnect request due to exception", t);
        } finally {
            if( str != null ) closeConnectionNoException(str);
        }
    }

    void closeConnectionNoException(Connection conn)
    {
        try {
            conn.close();
        } catch (IOException e) {
            if( m_log.isPrintable(60) )
                m_log.println(60, "Cannot close connection", e);
        }
    }

    private void cleanupOldSessions(CMLink link) throws CMException
    {
        // The link map holds an array of sessions per link; when the link has no entry there is
        // nothing to close.
        CMSessionArray sesses = (CMSessionArray)m_mapLinkToSess.getItem(link);

        if( sesses != null )
        {
            CMSession s[] = sesses.toArray();

            // Each session on the link is closed with close(true), working from the last element
            // back to the first.
            for( int i = s.length - 1; i >= 0; i-- ) s[i].close(true);
        }
    }

    public int encodePacketLength(OutputStream os, int len) throws IOException
    {
        // Locking the shared output buffer keeps concurrent senders from interleaving their sinks
        // and encoded bytes.
        synchronized(m_encLenBuf)
        {
            m_encLenBuf.setSink(os);
            m_encLenBuf.encodeInt(len);
            // The returned byte count is a constant 4, so it is correct only as long as encodeInt
            // writes exactly four bytes.
            return 4; // ********** be careful with this assumption **********
        }
    }

    public int decodePacketLength(byte[] bytes) throws IOException
    {
        // The array must start with an int as written by encodePacketLength; the lock keeps one
        // caller's array from being swapped out during another caller's decode.
        synchronized( m_decLenInternalBuf )
        {
            m_decLenInternalBuf.setBacking(bytes);
            m_decLenBuf.setSource(m_decLenInternalBuf);

            return m_decLenBuf.decodeInt();
        }
    }
} // END ClientCMManagerImpl definition
