package com.telrebex.common.core.messages;

import com.telrebex.common.toolkit.messages.Message;

/**
 * An instant alert pushed by the server. It has no fields; the client only subscribes to it.
 */
public class IAMessage extends Message {
    public static final int MSG_ID = 1026;

    public IAMessage() {
    }

    @Override
    public int getID() {
        return MSG_ID;
    }
}
