package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

/**
 * Asks the server for its key of a public encryption type (EncryptionManagerConstants), signed by
 * the root key. Wire layout: the type (byte). Answered by RequestKeyReplyMessage2.
 */
public class RequestKeyMessage2 extends Message {
    public static final int MSG_ID = 1046;

    private byte m_publicEncryptionType;

    public RequestKeyMessage2() {
    }

    public byte getPublicEncryptionType() {
        return m_publicEncryptionType;
    }

    public void setPublicEncryptionType(byte type) {
        m_publicEncryptionType = type;
    }

    @Override
    public int getID() {
        return MSG_ID;
    }

    @Override
    public void resetThisMessage() {
        m_publicEncryptionType = 0;
    }

    @Override
    public void encode(EncodableOutput output) throws IOException {
        super.encode(output);
        output.encodeByte(m_publicEncryptionType);
    }

    @Override
    public void decode(EncodableInput input) throws IOException {
        super.decode(input);
        m_publicEncryptionType = input.decodeByte();
    }
}
