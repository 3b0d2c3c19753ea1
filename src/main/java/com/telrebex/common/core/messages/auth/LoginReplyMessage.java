package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

import java.util.ArrayList;

/**
 * The server's answer to LoginMessage. Status 0x04000001 is a successful login; any other status
 * is the reason of the failure (ErrorCodes). On success it carries the application lease interval
 * (seconds), the user name the server logged in, and per panel its lease interval. Wire layout:
 * status (int), application expiration interval (int), user name (string), panel count (int),
 * then per panel its ID (string) and lease interval (int), then the info text (string).
 */
public class LoginReplyMessage extends Message {
    public static final int MSG_ID = 1021;

    private int m_status;
    private int m_appExpirationInterval;
    private String m_username;
    private final ArrayList<String> m_panelIDs = new ArrayList<String>();
    private final ArrayList<Integer> m_leaseIntervals = new ArrayList<Integer>();
    private String m_info;

    public LoginReplyMessage() {
    }

    public int getStatus() {
        return m_status;
    }

    public void setStatus(int status) {
        m_status = status;
    }

    public int getAppExpirationInterval() {
        return m_appExpirationInterval;
    }

    public void setAppExpirationInterval(int seconds) {
        m_appExpirationInterval = seconds;
    }

    public String getUsername() {
        return m_username;
    }

    public void setUsername(String username) {
        m_username = username;
    }

    public int getPanelListSize() {
        return m_panelIDs.size();
    }

    public String getPanelID(int i) {
        return m_panelIDs.get(i);
    }

    public int getLeaseInterval(int i) {
        return m_leaseIntervals.get(i).intValue();
    }

    public void addPanel(String panelID, int leaseInterval) {
        m_panelIDs.add(panelID);
        m_leaseIntervals.add(Integer.valueOf(leaseInterval));
    }

    public String getInfo() {
        return m_info;
    }

    public void setInfo(String info) {
        m_info = info;
    }

    @Override
    public int getID() {
        return MSG_ID;
    }

    @Override
    public void resetThisMessage() {
        m_status = 0;
        m_appExpirationInterval = 0;
        m_username = null;
        m_panelIDs.clear();
        m_leaseIntervals.clear();
        m_info = null;
    }

    @Override
    public void encode(EncodableOutput output) throws IOException {
        super.encode(output);
        output.encodeInt(m_status);
        output.encodeInt(m_appExpirationInterval);
        output.encodeString(m_username);
        output.encodeInt(m_panelIDs.size());
        for (int i = 0; i < m_panelIDs.size(); i++) {
            output.encodeString(m_panelIDs.get(i));
            output.encodeInt(m_leaseIntervals.get(i).intValue());
        }
        output.encodeString(m_info);
    }

    @Override
    public void decode(EncodableInput input) throws IOException {
        super.decode(input);
        m_status = input.decodeInt();
        m_appExpirationInterval = input.decodeInt();
        m_username = input.decodeString();
        m_panelIDs.clear();
        m_leaseIntervals.clear();
        final int n = input.decodeInt();
        for (int i = 0; i < n; i++) {
            final String id = input.decodeString();
            addPanel(id, input.decodeInt());
        }
        m_info = input.decodeString();
    }
}
