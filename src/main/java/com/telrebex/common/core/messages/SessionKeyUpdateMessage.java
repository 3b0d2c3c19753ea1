package com.telrebex.common.core.messages;

import com.telrebex.common.toolkit.messages.Message;

/**
 * The server's notice that the session keys are to be renewed. It has no fields; the client only subscribes to it.
 */
public class SessionKeyUpdateMessage extends Message {
    public static final int MSG_ID = 1041;

    public SessionKeyUpdateMessage() {
    }

    @Override
    public int getID() {
        return MSG_ID;
    }
}
