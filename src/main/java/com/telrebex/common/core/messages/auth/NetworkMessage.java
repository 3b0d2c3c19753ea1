package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.messages.Message;

/**
 * The server's notice about the state of its network. It has no fields; the client only subscribes to it.
 */
public class NetworkMessage extends Message {
    public static final int MSG_ID = 1023;

    public NetworkMessage() {
    }

    @Override
    public int getID() {
        return MSG_ID;
    }
}
