/*
 * Holds the user name sent when the client logs out, written by encode and read by decode right
 * after the base fields. setUsername must be called before encoding, otherwise the field is still
 * null when it is encoded.
 */
package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

/**
 * The client logs out the user. Wire layout: the qualified user name (string).
 */
public class LogoutMessage extends Message {
    public static final int MSG_ID = 1022;

    private String m_username;

    public LogoutMessage() {
    }

    public String getUsername() {
        return m_username;
    }

    public void setUsername(String username) {
        m_username = username;
    }

    @Override
    public int getID() {
        return MSG_ID;
    }

    @Override
    public void resetThisMessage() {
        // Resets the name so a reused instance does not carry the previous user into the next
        // send.
        m_username = null;
    }

    @Override
    public void encode(EncodableOutput output) throws IOException {
        super.encode(output);
        output.encodeString(m_username);
    }

    @Override
    public void decode(EncodableInput input) throws IOException {
        super.decode(input);
        m_username = input.decodeString();
    }
}
