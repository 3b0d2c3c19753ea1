package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.messages.Message;

/**
 * The server's notice that a service has come online. It has no fields; the client only subscribes to it.
 */
public class ServiceOnlineMessage extends Message {
    public static final int MSG_ID = 1038;

    public ServiceOnlineMessage() {
    }

    @Override
    public int getID() {
        return MSG_ID;
    }
}
