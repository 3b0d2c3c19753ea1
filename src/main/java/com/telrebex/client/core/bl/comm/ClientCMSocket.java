/*
 * Holds one client TCP connection to a server for a buffered socket. The constructor checks that
 * the network is usable, opens the connection with the socket options, opens both streams and
 * registers the connection with the manager's selector, with the session attached, so read
 * readiness flows back to the manager's onActivity. receive reads into a CMByteBuffer and
 * remembers the last result and any disconnection, so later calls repeat end-of-stream or rethrow
 * the same disconnection. After close, every receive fails with CMIllegalOperationException.
 */
package com.telrebex.client.core.bl.comm;

import com.telrebex.common.core.bl.comm.CMByteBuffer;
import com.telrebex.common.core.bl.comm.CMFormat;
import com.telrebex.common.core.bl.comm.CMRawAddress;
import com.telrebex.common.core.bl.comm.CMSessionImpl;
import com.telrebex.common.core.bl.comm.CMSocket;
import com.telrebex.common.core.bl.comm.CMSocketConstants;
import com.telrebex.common.core.bl.io.SocketConnection;
import com.telrebex.common.core.platform.CorePlatformRegistry;
import com.telrebex.common.toolkit.bl.comm.CMDisconnectedException;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.comm.CMIllegalOperationException;
import com.telrebex.common.toolkit.bl.comm.SocketOptions;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.Selector;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.platform.Platform;

 /**
 * This class aggregates {@link com.telrebex.common.core.bl.io.SocketConnection}, {@link com.telrebex.common.toolkit.bl.io.InputStream}
 * and {@link com.telrebex.common.toolkit.bl.io.OutputStream } information for use by a {@link com.telrebex.common.core.bl.comm.CMBufferedSocket} implementation
 * <br><br>
 *
 */
public final class ClientCMSocket extends CMSocketConstants implements CMSocket
{ // BEGIN ClientCMSocket definition
    // ********************************* instance variables ***************************
    private ClientDisconnectedInfo m_lastDisconn;

    /**
     * Set only by close and never cleared, so a closed socket cannot be reused.
     */
    private boolean m_bIsClosed;

    /**
     * Byte count of the last read: -1 after end of stream or close, otherwise the last
     * non-negative count.
     */
    private int m_lastRecvRes;

    private final ClientCMManagerImpl m_mgr;

    private final WrapperLog m_log;

    /**
     * Volatile because toString and getSocketConnection read it without the socket lock; it is
     * null before connecting and after close2NoException.
     */
    private volatile SocketConnection m_conn;
    private OutputStream m_out;
    private InputStream m_in;

    // ********************************* no instance variables ***************************
    boolean isClosed() { return m_bIsClosed; }

    public final void close()
    {
        // The closed flag is set before the streams are released, and the receive state is reset
        // so that no disconnection info outlives the socket.
        m_bIsClosed = true; close2NoException();
        m_lastRecvRes = -1; m_lastDisconn = null;
    }

    private void checkNotClosed() throws CMIllegalOperationException
    {
        if( isClosed() ) throw new CMIllegalOperationException("Socket closed");
    }

    private void closeNoException(InputStream in)
    {
        if( in != null )
        {
          try {
              in.close();
          } catch (IOException e) {
            if (m_log.isPrintable(30)) m_log.println(30, "Cannot release input stream on close;  " + CMFormat.toStringTerse(e));
          }
        }
    }

    private void closeNoException(OutputStream out)
    {
        if( out != null )
        {
          try {
              out.close();
          } catch (IOException e) {
            if( m_log.isPrintable(30) ) m_log.println(30, "Cannot release output stream on close;  " + CMFormat.toStringTerse(e));
          }
        }
    }

    // ******************** general ********************
    private int checkCanReceive(String sMsgPrefix) throws CMDisconnectedException, CMIllegalOperationException
    {
      // With no disconnection recorded the result is 0 and a read may go ahead. After end of
      // stream m_lastRecvRes is -1, so -1 is returned and receive skips the read. When a
      // disconnection was recorded while the last result was still non-negative, which is the case
      // after a read error, the stored disconnection is thrown again.
      checkNotClosed();

      if( m_lastDisconn != null )
      {
        if( m_lastRecvRes >= 0 )
            throw m_lastDisconn.createCMDisconnectedException(sMsgPrefix);
        return m_lastRecvRes;
      }

      return 0;
    }

    private void throwCMDisconnectedException(String sMsgPrefix, String sMsg, int type) throws CMDisconnectedException
    {
      // Storing the info before throwing lets later receive calls report the same disconnection
      // through checkCanReceive.
      m_lastDisconn = new ClientDisconnectedInfo(sMsg, type);
      throw m_lastDisconn.createCMDisconnectedException(sMsgPrefix);
    }

    private void throwCMDisconnectedException(String sMsgPrefix, IOException src) throws CMDisconnectedException
    {
      throwCMDisconnectedException(sMsgPrefix, Platform.toString(src), getDisconnectType(src));
    }

    private int returnDisconnectOrThrowException(IOException src) throws CMDisconnectedException
    {
        // The call above always throws; the following throw only gives the compiler a way out of
        // this int method.
        throwCMDisconnectedException("System recv", src); // will throw
        throw new CMDisconnectedException("Unexpected fall through");
    }

    public ClientCMSocket(WrapperLog log, CMSessionImpl sess, ClientCMManagerImpl mgr,
        CMRawAddress addr, SocketOptions opts, Selector selector) throws CMException
    {
        // Null arguments are rejected before any field is set or any connection is attempted.
        if( log == null || sess == null || mgr == null || selector == null )
          throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Bad null argument");

        m_log = log;
        m_mgr = mgr;

        if( addr == null )
          throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Bad null argument");

        // When the network is down and cannot be enabled for this host, this fails at once with
        // disconnect type 65641 and no message, without touching the network.
        if( mgr.isNetworkAvailable() == false && this.m_mgr.isNetworkCouldBeEnabledFor(addr.getHostName()) == false )
            throwCMDisconnectedException("System send", null, 65641);

        if( this.m_log.isPrintable(30) ) this.m_log.println(30, "Connecting to: " + Platform.toString(addr));

        try
        {
            this.m_conn = CorePlatformRegistry.getPlatform().createSocketConnection(
                    addr.getHostName(), addr.getPort(), opts);

            this.m_out = this.m_conn.openOutputStream();
            this.m_in = this.m_conn.openInputStream();

            // The session is attached to the selector key, which onActivity casts back to
            // CMSessionImpl.
            this.m_conn.register(selector, this.m_mgr, sess);

            if( this.m_log.isPrintable(30) ) this.m_log.println(30, "Connected to: " + this.toString());
        } catch (IOException e) {
            if( this.m_log.isPrintable(30) ) this.m_log.println(30, "Failed to connect to: " + this.toString() + " - " + CMFormat.toStringTerse(e));
            // Releases any stream or connection opened before the failure.
            close2NoException();
            throw true ? CMException.convertToCMException(e) : null;
        }
    }

    public String toString()
    {
        return Platform.toString(m_conn);
    }

    private int getDisconnectType(IOException ioe)
    {
        // Errors that are not CMDisconnectedException get the fixed disconnect type 65636.
        return (ioe instanceof CMDisconnectedException) ? ((CMDisconnectedException)ioe).getType() : 65636;
    }

    /**
     * Reads up to remaining() bytes into the buffer at its position and advances the position by
     * the count read: with position 10, remaining 40 and 15 bytes read, the position becomes 25
     * and the method returns 15. A negative read records "Closed by remote side".
     */
    public synchronized int receive(CMByteBuffer bytes) throws CMException
    {
        // The stream reference is copied to a local before the state check is made.
        final InputStream in = m_in;

        if( checkCanReceive("System recv") >= 0 )
        {
            try
            {
                int res = in.read(bytes.array(), bytes.position(), bytes.remaining());

                if( res < 0 )
                {
                    m_lastDisconn = new ClientDisconnectedInfo("Closed by remote side");
                }
                else if( res > 0 )
                {
                    bytes.position(bytes.position() + res);
                }

                m_lastRecvRes = res;
            } catch (IOException e) {
                return returnDisconnectOrThrowException(e);
            }
        }

        return m_lastRecvRes;
    }

    private void close2NoException()
    {
        // Each piece is checked for null, so this also cleans up after a constructor that failed
        // halfway.
        closeNoException(m_out); // may be null
        closeNoException(m_in); // may be null

        if( m_conn != null )
        {
            try {
                m_conn.close();
            } catch (IOException e) {
                if( m_log.isPrintable(30) )
                m_log.println(30, "Ignored StreamConnection close error.  Server unreachable or MDS timeout;  " + CMFormat.toStringTerse(e));
            }
            m_conn = null;
        }

        m_out = null;
        m_in = null;
    }

    public OutputStream getOutputStream() throws CMException { return m_out; }

    /**
     * @return the underlying socket
     */
    public SocketConnection getSocketConnection()
    {
        return m_conn;
    }
} // END ClientCMSocket definition
