package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.messages.Message;

/**
 * Asks the server for its signed key, for the older public encryption types (2 and 3) that need
 * no type named. It has no fields. Answered by RequestKeyReplyMessage.
 */
public class RequestKeyMessage extends Message {
    public static final int MSG_ID = 1032;

    public RequestKeyMessage() {
    }

    @Override
    public int getID() {
        return MSG_ID;
    }
}
