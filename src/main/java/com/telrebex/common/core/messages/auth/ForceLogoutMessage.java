/*
 * Carries the server's forced-logout notice as one optional text. Encode writes it after the base
 * message fields and decode reads it back in the same order, so both sides must agree on that
 * single trailing string.
 */
package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

/**
 * The server logs the client out, with a text for the user (may be null). Wire layout: the text
 * (string).
 */
public class ForceLogoutMessage extends Message {
    public static final int MSG_ID = 1025;

    private String m_text;

    public ForceLogoutMessage() {
    }

    public ForceLogoutMessage(String text) {
        m_text = text;
    }

    public String getTextMessage() {
        return m_text;
    }

    @Override
    public int getID() {
        return MSG_ID;
    }

    @Override
    public void resetThisMessage() {
        // Clearing the text lets a reused instance carry no leftover content from an earlier
        // message.
        m_text = null;
    }

    @Override
    public void encode(EncodableOutput output) throws IOException {
        super.encode(output);
        output.encodeString(m_text);
    }

    @Override
    public void decode(EncodableInput input) throws IOException {
        super.decode(input);
        m_text = input.decodeString();
    }
}
