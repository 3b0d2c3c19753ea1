package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.messages.Message;

/**
 * The server's notice that a service is shutting down. It has no fields; the client only subscribes to it.
 */
public class ServiceShutdownMessage extends Message {
    public static final int MSG_ID = 1039;

    public ServiceShutdownMessage() {
    }

    @Override
    public int getID() {
        return MSG_ID;
    }
}
