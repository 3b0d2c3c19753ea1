package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

/**
 * The answer to RequestKeyMessage2: an error code (0 = the key follows; otherwise ErrorCodes,
 * e.g. for a type the server has no key of) and the signed key (SignedKey layout). Wire layout:
 * error code (int), signed key (byte array, null with an error).
 */
public class RequestKeyReplyMessage2 extends Message {
    public static final int MSG_ID = 1047;

    private int m_errorCode;
    private byte[] m_authSignedKey;

    public RequestKeyReplyMessage2() {
    }

    public int getErrorCode() {
        return m_errorCode;
    }

    public void setErrorCode(int errorCode) {
        m_errorCode = errorCode;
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
        m_errorCode = 0;
        m_authSignedKey = null;
    }

    @Override
    public void encode(EncodableOutput output) throws IOException {
        super.encode(output);
        output.encodeInt(m_errorCode);
        output.encodeByteArray(m_authSignedKey);
    }

    @Override
    public void decode(EncodableInput input) throws IOException {
        super.decode(input);
        m_errorCode = input.decodeInt();
        m_authSignedKey = input.decodeByteArray();
    }
}
