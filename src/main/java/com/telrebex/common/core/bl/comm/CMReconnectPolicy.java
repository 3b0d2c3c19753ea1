package com.telrebex.common.core.bl.comm;

import com.telrebex.common.core.bl.AbstractToStringable;
import com.telrebex.common.toolkit.bl.Check;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Tracks reconnect attempts and round-trip times for one session and turns them into a reconnect
 * delay or a refusal code.
 */
public class CMReconnectPolicy extends AbstractToStringable {
    // The minimum reconnect delay
    private static final int MIN_RECONNECT_DELAY = 1000;

    // If reconnect attempts are this many milliseconds apart or less, they
    // count as fast reconnects
    private static final int FAST_RECONNECT_DELAY = 10000;

    // The number of times we'll attempt to connect once the fast reconnect
    // logic comes into play.
    private static final int MAX_FAST_RECONNECT_ATTEMPTS = 5;

    // When too many fast reconnects have been attempted, we return this
    // as our reconnect delay.
    static final int INVALID_DELAY_TOO_MANY = -0x7fffffff;

    // When too much time has elapsed after the first reconnect, we return
    // this for the delay.
    static final int INVALID_DELAY_TOO_LONG = 0x80000000;

    /**
     * Marks a time that was never recorded (Long.MIN_VALUE); toStringTime prints it as '?'.
     */
    static final long INVALID_TIME = 0x8000000000000000L;

    public CMReconnectPolicy(CMSessionImpl sess, int nReconnectTimeout) {
        // Zero is accepted; any elapsed time in a reconnect series then exceeds it.
        if (nReconnectTimeout < 0)
            throw new com.telrebex.common.toolkit.bl.IllegalArgumentException(
                "Bad reconnect timeout");

        m_sess = (CMSessionImpl) Check.notNull(sess, "Missing session");
        m_lReconnectTimeout = nReconnectTimeout;

        // No series is running yet: a fast count of 0 makes isReconnectDone true.
        m_lTimeLastReconnect = INVALID_TIME;
        m_lTimeFirstReconnect = INVALID_TIME;
        m_nFastReconnectCount = 0;
        // -1 means no round trip measured yet; toStringRTT prints negatives as '?'.
        m_nRTT = -1;
        m_nRTTReconnect = -1;
        m_lTimeLastSend = 0;
        m_lTimeLastSuccessfulReconnect = 0;
    }

    protected int getFormatFlags() {
        return 1;
    }

    public void appendToUndecorated(final StringBuffer sb, final int indent) {
        final int levelSub = indent + 1;

        super.appendToUndecorated(sb, indent);

        sb.append("rtt=");
        toStringRTT(sb, m_nRTT);
        sb.append('/');
        toStringRTT(sb, m_nRTTReconnect);

        sb.append(" reconn=");
        toStringTime(sb, m_lTimeLastSuccessfulReconnect);
        sb.append('/');
        // '=' means the last attempt is also the last successful one.
        if (m_lTimeLastReconnect == m_lTimeLastSuccessfulReconnect)
            sb.append('=');
        else
            toStringTime(sb, m_lTimeLastReconnect);

        if (!isReconnectDone()) {
            sb.append('#').append(m_nFastReconnectCount).append('/');
            toStringTime(sb, m_lTimeFirstReconnect);
        }
    }

    String toStringTerse() {
        final StringBuffer sb = new StringBuffer();

        sb.append("[rtt=");
        toStringRTT(sb, m_nRTT);
        sb.append('/');
        toStringRTT(sb, m_nRTTReconnect);
        return sb.append(']').toString();
    }

    private static void toStringTime(final StringBuffer sb, 
                                            final long lTime) {
        if (lTime != INVALID_TIME)
            sb.append(lTime);
        else
            sb.append('?');
    }

    private static void toStringRTT(final StringBuffer sb, 
                                           final int nRTT) {
        if (nRTT >= 0)
            sb.append(nRTT);
        else
            sb.append('?');
    }

    // Reconnect interval calculation algorithm. We should only reconnect if the number of reconnect attempts is less than 5
    // and the time elapsed since the first reconnect attempt does not exceed the reconnect timeout.
    public int getReconnectDelay(final boolean bStatus ) {
        final int nRetVal;

        // The count check comes first, so five fast attempts refuse even before the timeout has
        // run out.
        if (m_nFastReconnectCount >= MAX_FAST_RECONNECT_ATTEMPTS)
            nRetVal = INVALID_DELAY_TOO_MANY;
        else if (!isReconnectDone() && 
            (Platform.getCurrentTime() - m_lTimeFirstReconnect) > 
                m_lReconnectTimeout) 
            nRetVal = INVALID_DELAY_TOO_LONG;
        else {
            // Use the session's idle reconnect delay unless bStatus is set
            // or native push is in use.
            if (!bStatus && !m_sess.m_bUseNativePush)
                nRetVal = m_sess.m_nIdleReconnectDelay;
            else if (isReconnectDone())
                nRetVal = 0;
            else
                nRetVal = MIN_RECONNECT_DELAY;
        }
        return nRetVal;
    }

    public int getReconnectTimeout() {
        return m_lReconnectTimeout;
    }

    // Determines whether it is okay to attempt a reconnect and returns the
    // matching status code.
    public int canReconnect(final boolean bStatus) {
        final int nResult;
        if ( m_sess.m_rci.m_gsid == 0 )
            nResult = 5;
        else if ( m_sess.isClosed() )
            nResult = 6;
        else {
            final int nNextTime = getReconnectDelay( bStatus );
            // Both sentinels are negative, so they must be tested before the general "<= 0" case.
            if ( nNextTime == INVALID_DELAY_TOO_MANY )
                nResult = 4;
            else if ( nNextTime == INVALID_DELAY_TOO_LONG )
                nResult = 3;
            else if ( nNextTime <= 0 )
                nResult = 8;
            else
                nResult = 2;
        }
        return nResult;
    }

    public void recordReconnectAttempt() {
        final long lCurrTime = Platform.getCurrentTime();

        // Tested before the count changes, so only the first attempt of a series stamps the start
        // time.
        if ( isReconnectDone() )
            m_lTimeFirstReconnect = lCurrTime;
        // Attempts more than 10 s apart restart the count at 1. Attempts at 0, 2, 4, 6 and 8 s
        // reach 5, and the delay becomes TOO_MANY.
        if ( (lCurrTime - m_lTimeLastReconnect) > FAST_RECONNECT_DELAY )
            m_nFastReconnectCount = 1;
        else
            m_nFastReconnectCount++;
        m_lTimeLastReconnect = lCurrTime;
    }

    
    final void recordReconnectDone( final boolean bSuccess ) {
        if ( bSuccess ) {
            m_nRTTReconnect =
                (int)(Platform.getCurrentTime() - m_lTimeLastReconnect);
            m_lTimeLastSuccessfulReconnect = m_lTimeLastReconnect;
        }
        // Ends the series whether or not it succeeded, so the next attempt starts a new one.
        m_nFastReconnectCount = 0;
    }

    public boolean isReconnectDone() {
        return (m_nFastReconnectCount == 0);
    }

    public void recordSend() {
        m_lTimeLastSend = Platform.getCurrentTime();
    }

    public void recordReceive() {
        // Zero means no send is awaiting a reply, so only the first receive after a send is timed.
        if ( m_lTimeLastSend != 0 ) {
            // update the smoothed round-trip-time
            m_nRTT = getNewRoundTripTime( m_nRTT, m_lTimeLastSend );
            m_lTimeLastSend = 0;
        }
    }

    private static int getNewRoundTripTime( int nPreviousRTT,
                                            final long lTimeLastSend )
    {
        // new RTT = (new RTT + 3 * old RTT) >> 2
        int nNewRoundTrip =
            (int)(Platform.getCurrentTime() - lTimeLastSend);

        // The first sample is taken as is. Later ones weigh 1/4 new, 3/4 old: old 100, sample 200
        // gives (200 + 300) >> 2 = 125.
        if ( nPreviousRTT >= 0 )
            nNewRoundTrip = (nNewRoundTrip + (nPreviousRTT * 3)) >> 2;
        return nNewRoundTrip;
    }

    
    private CMSessionImpl m_sess;

    
    private int m_lReconnectTimeout;

    
    private long m_lTimeLastReconnect;

    
    private long m_lTimeFirstReconnect;

    
    private int m_nFastReconnectCount;

    
    private int m_nRTT;

    
    private int m_nRTTReconnect;

    
    private long m_lTimeLastSend;

    
    private long m_lTimeLastSuccessfulReconnect;
}
