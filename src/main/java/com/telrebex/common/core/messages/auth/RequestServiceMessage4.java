package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

/**
 * Sent by a logged-in client on its auth session: asks to use a service (a server ID such as
 * "GarteNor") with an application of a version. The server answers with
 * RequestServiceReplyMessage4 carrying the same request ID. Wire layout: request ID (long),
 * service (string), application name (string), version major, minor, micro (ints).
 */
public class RequestServiceMessage4 extends Message {
    public static final int MSG_ID = 1042;

    private long m_requestId;
    private String m_service;
    private String m_appName;
    private int m_major;
    private int m_minor;
    private int m_micro;

    public RequestServiceMessage4() {
    }

    public RequestServiceMessage4(long requestId, String service, String appName, int major, int minor, int micro) {
        m_requestId = requestId;
        m_service = service;
        m_appName = appName;
        m_major = major;
        m_minor = minor;
        m_micro = micro;
    }

    public long getRequestId() {
        return m_requestId;
    }

    public String getService() {
        return m_service;
    }

    public String getApplicationName() {
        return m_appName;
    }

    public int getMajorVersion() {
        return m_major;
    }

    public int getMinorVersion() {
        return m_minor;
    }

    public int getMicroVersion() {
        return m_micro;
    }

    @Override
    public int getID() {
        return MSG_ID;
    }

    @Override
    public void resetThisMessage() {
        m_requestId = 0;
        m_service = null;
        m_appName = null;
        m_major = 0;
        m_minor = 0;
        m_micro = 0;
    }

    @Override
    public void encode(EncodableOutput output) throws IOException {
        super.encode(output);
        output.encodeLong(m_requestId);
        output.encodeString(m_service);
        output.encodeString(m_appName);
        output.encodeInt(m_major);
        output.encodeInt(m_minor);
        output.encodeInt(m_micro);
    }

    @Override
    public void decode(EncodableInput input) throws IOException {
        super.decode(input);
        m_requestId = input.decodeLong();
        m_service = input.decodeString();
        m_appName = input.decodeString();
        m_major = input.decodeInt();
        m_minor = input.decodeInt();
        m_micro = input.decodeInt();
    }
}
