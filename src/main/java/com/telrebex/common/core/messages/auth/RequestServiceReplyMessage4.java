package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.bl.ApplicationPermission;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

/**
 * The answer to RequestServiceMessage4, with its request ID. An error code of 0 means the server
 * decided, and the permission (status and text, ApplicationPermission) says what: only a granted
 * permission lets the application use the service. A nonzero error code (ErrorCodes, e.g.
 * ERR_REQUEST_SERVICE_INVALID_SERVICE) means the request failed. Wire layout: request ID (long),
 * error code (int), permission status (int), permission text (string).
 */
public class RequestServiceReplyMessage4 extends Message {
    public static final int MSG_ID = 1043;

    private long m_requestId;
    private int m_errorCode;
    private int m_status;
    private String m_text;

    public RequestServiceReplyMessage4() {
    }

    public RequestServiceReplyMessage4(long requestId, int errorCode, ApplicationPermission permission) {
        m_requestId = requestId;
        m_errorCode = errorCode;
        if (permission != null) {
            m_status = permission.getStatus();
            m_text = permission.getMessage();
        }
    }

    public long getRequestId() {
        return m_requestId;
    }

    public int getErrorCode() {
        return m_errorCode;
    }

    /**
     * The server's decision; null when the request failed (nonzero error code).
     */
    public ApplicationPermission getPermission() {
        return (m_errorCode != 0) ? null : new ApplicationPermission(m_status, m_text);
    }

    @Override
    public int getID() {
        return MSG_ID;
    }

    @Override
    public void resetThisMessage() {
        m_requestId = 0;
        m_errorCode = 0;
        m_status = 0;
        m_text = null;
    }

    @Override
    public void encode(EncodableOutput output) throws IOException {
        super.encode(output);
        output.encodeLong(m_requestId);
        output.encodeInt(m_errorCode);
        output.encodeInt(m_status);
        output.encodeString(m_text);
    }

    @Override
    public void decode(EncodableInput input) throws IOException {
        super.decode(input);
        m_requestId = input.decodeLong();
        m_errorCode = input.decodeInt();
        m_status = input.decodeInt();
        m_text = input.decodeString();
    }
}
