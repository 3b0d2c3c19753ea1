/*
 * Lease-renewal message (id 1037) carrying a user id and password. It writes them after the
 * parent's fields, user id first, and decode reads them back in the same order.
 */
package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

public class RenewLeaseMessage extends Message {

    private static final int MSG_ID = 1037;
    private String m_userId;
    private String m_password;

    public RenewLeaseMessage() {
    }

    public String getUsername() {
        return m_userId;
    }

    public void setUsername(String value) {
        // Null user ids are rejected here, though the constructor and resetThisMessage leave the
        // field null; setPassword accepts null.
        if(value == null)
            throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Null user ID");
        m_userId = value;
    }

    public String getPassword() {
        return m_password;
    }

    public void setPassword(String value) {
        m_password = value;
    }

    @Override
	public int getID() {
        return MSG_ID;
    }

    @Override
	public void resetThisMessage() {
        // Clears only this class's fields; the parent's reset is not called.
        m_userId = null;
        m_password = null;
    }

    @Override
	public void encode(EncodableOutput encodableoutput) throws IOException {
        super.encode(encodableoutput);
        encodableoutput.encodeString(m_userId);
        encodableoutput.encodeString(m_password);
    }

    @Override
	public void decode(EncodableInput encodableinput) throws IOException {
    	super.decode(encodableinput);
        m_userId = encodableinput.decodeString();
        m_password = encodableinput.decodeString();
    }
}
