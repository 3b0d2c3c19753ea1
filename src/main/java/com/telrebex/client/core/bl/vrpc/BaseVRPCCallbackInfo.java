package com.telrebex.client.core.bl.vrpc;

import com.telrebex.client.core.bl.datasource.RequestReply;
import com.telrebex.client.core.bl.datasource.RequestReplyCallback;
import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.clientvdsc.toolkit.bl.vrpc.VRPCInvokeCallback;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vrpc.VRPCInput;

//======================================================================================================================
/**
 * One pending VRPC invocation: its input, its callback, how it was sent, and the reply timer.
 * Each notification goes to the callback; after a reply, a bounce or a timeout nothing more
 * comes.
 */
final class BaseVRPCCallbackInfo extends RequestReplyCallback {

    // Members
    final VRPCInvokeCallback m_callback;
    final VRPCInput m_input;
    final boolean m_withConfirmation;
    final boolean m_withReply;
    final boolean m_waitForServerToBecomeAvalaible;
    /**
     * Seconds to wait for the reply; 0 waits without limit.
     */
    private final int m_replyTimeout;

    // Creators
    BaseVRPCCallbackInfo(VRPCInvokeCallback callback, VRPCInput input, boolean withConfirmation,
        boolean withReply, boolean waitForServerToBecomeAvailable, int replyTimeout) {
        m_callback = callback;
        m_input = input;
        m_withConfirmation = withConfirmation;
        m_withReply = withReply;
        m_waitForServerToBecomeAvalaible = waitForServerToBecomeAvailable;
        m_replyTimeout = replyTimeout;
    }

    // Implementation
    /**
     * The request went out. The reply timer starts only when a reply is expected.
     */
    void sent(ClientTimerService timer, RequestReply owner) {
        if (m_withReply) {
            startTimer(timer, m_replyTimeout, owner);
        }
        m_callback.requestSent(m_input);
    }

    void delivered() {
        m_callback.requestDelivered(m_input);
    }

    /**
     * The reply came: an error text makes it a failure, and the output is then dropped.
     */
    void received(ClientTimerService timer, String error, BaseVRPCOutput output) throws DataSourceException {
        cancelTimer(timer);
        if (error != null) {
            output.Destroy();
            m_callback.requestFailed(m_input, error);
        }
        else {
            m_callback.replyReceived(m_input, output);
        }
    }

    void bounced(ClientTimerService timer, int reason) {
        cancelTimer(timer);
        m_callback.requestBounced(m_input, reason);
    }

    public void timeout() {
        m_timerId = null;
        m_callback.replyTimeout(m_input);
    }
}
