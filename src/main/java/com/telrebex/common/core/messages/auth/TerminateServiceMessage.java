package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.messages.Message;

/**
 * The server ends a client's use of a service. It has no fields; the client only subscribes to it.
 */
public class TerminateServiceMessage extends Message {
    public static final int MSG_ID = 1040;

    public TerminateServiceMessage() {
    }

    @Override
    public int getID() {
        return MSG_ID;
    }
}
