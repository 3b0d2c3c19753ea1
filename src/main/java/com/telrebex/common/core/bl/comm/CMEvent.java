package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.io.EncodableInput;

/**
 * An event taken from a session by CMSessionImpl.receive(), handed to the session's subscribers.
 */
public interface CMEvent
{
    /**
     * Delivers the event. in is the dispatching thread's message decoder.
     */
    void dispatch(CMSubscribers subscribers, EncodableInput in) throws CMException;
}
