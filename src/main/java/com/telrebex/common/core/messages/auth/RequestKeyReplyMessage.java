/*
 * Transports the server's signed key as a single byte array following the base message fields.
 * decode replaces the held array, and the getter returns that same array object rather than a
 * copy.
 */
package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

/**
 * The server's signed key (SignedKey layout), answering RequestKeyMessage. Wire layout: the
 * signed key (byte array).
 */
public class RequestKeyReplyMessage extends Message {
    public static final int MSG_ID = 1031;

    private byte[] m_authSignedKey;

    public RequestKeyReplyMessage() {
    }

    public byte[] getAuthSignedKey() {
        return m_authSignedKey;
    }

    public void setAuthSignedKey(byte[] signedKey) {
        m_authSignedKey = signedKey;
    }

    @Override
    public int getID() {
        return MSG_ID;
    }

    @Override
    public void resetThisMessage() {
        // Dropping the reference lets a reused reply release the previous key bytes before its
        // next decode.
        m_authSignedKey = null;
    }

    @Override
    public void encode(EncodableOutput output) throws IOException {
        super.encode(output);
        output.encodeByteArray(m_authSignedKey);
    }

    @Override
    public void decode(EncodableInput input) throws IOException {
        super.decode(input);
        m_authSignedKey = input.decodeByteArray();
    }
}
