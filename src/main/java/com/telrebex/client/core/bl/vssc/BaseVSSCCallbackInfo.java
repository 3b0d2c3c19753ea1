/*
 * Carries one subscription's events from BaseVSSC to its VSSCDataRequestCallback and owns the
 * reply timer through the inherited startTimer and cancelTimer. BaseVSSC calls sent after sending,
 * then delivered, received, bounced or cancel as events arrive. timeout comes from the timer,
 * which was started with the owner passed to sent.
 */
package com.telrebex.client.core.bl.vssc;

import com.telrebex.application.toolkit.bl.vssc.VSSCDataRequestCallback;
import com.telrebex.client.core.bl.datasource.RequestReply;
import com.telrebex.client.core.bl.datasource.RequestReplyCallback;
import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vssc.VSSCInput;

//======================================================================================================================
/**
 * One VSSC subscription of a request: the request's UID, its input and callback, and the timer
 * that limits the wait for the first reply. Later replies of the same message UID are updates.
 */
final class BaseVSSCCallbackInfo extends RequestReplyCallback {

    // Members
    final String m_requestUID;
    final VSSCDataRequestCallback m_callback;
    final VSSCInput m_input;
    final boolean m_withConfirmation;
    final boolean m_withReply;
    final boolean m_waitForServerToBecomeAvailable;
    /**
     * Seconds passed to startTimer; invokeVSSC documents 0 as no limit.
     */
    private final int m_replyTimeout;

    // Creators
    BaseVSSCCallbackInfo(String requestUID, VSSCDataRequestCallback callback, VSSCInput input,
        boolean withConfirmation, boolean withReply, boolean waitForServerToBecomeAvailable, int replyTimeout) {
        m_requestUID = requestUID;
        m_callback = callback;
        m_input = input;
        m_withConfirmation = withConfirmation;
        m_withReply = withReply;
        m_waitForServerToBecomeAvailable = waitForServerToBecomeAvailable;
        m_replyTimeout = replyTimeout;
    }

    // Implementation
    void sent(ClientTimerService timer, RequestReply owner) {
        // The timer runs only when a reply is expected; received, bounced or cancel stops it.
        if (m_withReply) {
            startTimer(timer, m_replyTimeout, owner);
        }
        m_callback.requestSent(m_input);
    }

    void delivered() {
        m_callback.requestDelivered(m_input);
    }

    void received(ClientTimerService timer, String error, BaseVSSCOutput output) throws DataSourceException {
        // Every reply cancels the timer, so it limits only the wait for the first reply. An error
        // reply destroys the output before requestFailed is called.
        cancelTimer(timer);
        if (error != null) {
            output.Destroy();
            m_callback.requestFailed(m_input, error);
        }
        else {
            m_callback.replyReceived(m_input, output);
        }
    }

    /**
     * The subscription ends without a notification.
     */
    void cancel(ClientTimerService timer) {
        cancelTimer(timer);
    }

    void bounced(ClientTimerService timer, int reason) {
        cancelTimer(timer);
        m_callback.requestBounced(m_input, reason);
    }

    /**
     * The timer calls this when it fires. The id is cleared because that timer has ended, and the
     * callback gets replyTimeout.
     */
    public void timeout() {
        m_timerId = null;
        m_callback.replyTimeout(m_input);
    }
}
