/*
 * Login request that adds credentials, session keys, a secret, device id and type, and a
 * case-sensitivity flag after the fields of PanelInfoRequestMessage. Fields start from the class
 * defaults and are replaced through setters or decode. encode refuses to run until
 * setCaseSensitive has been called. decode accepts streams that end before the flag, leaving it
 * null. Both directions call the parent first, then handle this class's fields in one fixed order.
 */
package com.telrebex.common.core.messages.auth;

import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.io.EOFException;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

public class LoginMessage extends PanelInfoRequestMessage {
    public static final int MSG_ID = 1020;

    public static final String
        AUTHENTICATOR_USERNAME_SEPARATOR = ":",
        CLIENTDEVICEID_DEFAULT = "No_DeviceID";

    private static final String
        CLIENT_DEVICETYPE_DEFAULT = "DefaultDeviceType";

    private static final String
        PASSWORD_DEFAULT = "",
        USERNAME_DEFAULT = "";
    /**
     * One array object serves as the default for all three byte fields in every instance; the
     * setters replace the reference rather than writing into it.
     */
    private static final byte[] AUTHSESSIONKEY_DEFAULT = new byte[]{ 0 };

    public LoginMessage() {
    }

    private String
        m_username = USERNAME_DEFAULT,
        m_password = PASSWORD_DEFAULT;
    private byte[]
        m_authRecvSessionKey = AUTHSESSIONKEY_DEFAULT,
        m_authSendSessionKey = AUTHSESSIONKEY_DEFAULT,
        m_secret = AUTHSESSIONKEY_DEFAULT;
    private String
        m_deviceId = CLIENTDEVICEID_DEFAULT,
        m_deviceType = CLIENT_DEVICETYPE_DEFAULT;
    /**
     * Null means the flag is unset; encode throws while it stays null.
     */
    private IBoolean m_bCaseSensitive = null;
    
    
    public void setUsername(String username) {
        m_username = username;
    }

    public void setClientDeviceID(String clientDeviceID) {
        m_deviceId = clientDeviceID;
    }

    public void setClientDeviceType(String clientDeviceType) {
        m_deviceType = clientDeviceType;
    }

    public void setPassword(String pwd) {
        m_password = pwd;
    }

    public void setSecret(byte[] s) {
        m_secret = s;
    }

    public void setRecvSessionKey(byte[] key) {
        m_authRecvSessionKey = key;
    }

    public void setSendSessionKey(byte[] key) {
        m_authSendSessionKey = key;
    }

    public void setCaseSensitive(boolean bCS)
    {
        // Stored as an IBoolean so that null can still mean "never set".
        m_bCaseSensitive = bCS ? Platform.TRUE : Platform.FALSE;
    }

    public String getUsername() {
        return m_username;
    }

    public String getClientDeviceID() {
        return m_deviceId;
    }

    public String getClientDeviceType() {
        return m_deviceType;
    }

    public String getPassword() {
        return m_password;
    }

    public byte[] getRecvSessionKey() {
        return m_authRecvSessionKey;
    }

    public byte[] getSecret() {
        return m_secret;
    }

    public byte[] getSendSessionKey() {
        return m_authSendSessionKey;
    }

    public IBoolean isCaseSensitive()
    {
        return m_bCaseSensitive;
    }

    @Override
	public void resetThisMessage() {
        m_username = USERNAME_DEFAULT;
        m_password = PASSWORD_DEFAULT;
        m_authRecvSessionKey = AUTHSESSIONKEY_DEFAULT;
        m_authSendSessionKey = AUTHSESSIONKEY_DEFAULT;
        m_secret = AUTHSESSIONKEY_DEFAULT;
        m_deviceId = CLIENTDEVICEID_DEFAULT;
        m_deviceType = CLIENT_DEVICETYPE_DEFAULT;
        // This class's fields go back to their defaults before the parent resets its own.
        super.resetThisMessage();
    }

    @Override
	public void encode(EncodableOutput output) throws IOException {
        // Checked before super.encode, so nothing at all is written when the flag is missing.
        if (m_bCaseSensitive == null)
            throw new RuntimeException("setCaseSensitive() not invoked");
        super.encode(output);     
        output.encodeString(m_username);
        output.encodeString(m_password);
        output.encodeByteArray(m_authRecvSessionKey);
        output.encodeByteArray(m_authSendSessionKey);
        output.encodeByteArray(m_secret);
        output.encodeString(m_deviceId);
        // Fills a fixed slot between device id and device type; decode reads that slot and
        // discards it, which keeps the fields after it aligned.
        output.encodeString("");
        output.encodeString(m_deviceType);
        output.encodeBoolean(m_bCaseSensitive.booleanValue());
    }

    @Override
	public void decode(EncodableInput input) throws IOException {
    	super.decode(input);
        m_username = input.decodeString();
        m_password = input.decodeString();
        m_authRecvSessionKey = input.decodeByteArray();
        m_authSendSessionKey = input.decodeByteArray();
        m_secret = input.decodeByteArray();
        m_deviceId = input.decodeString();
        // Consumes the slot written at encode time so the device type is read from the right
        // position.
        input.decodeString();
        m_deviceType = input.decodeString();
        try
        {
        	// the case-sensitivity flag may be missing from the stream
        	m_bCaseSensitive = input.decodeBoolean() ? Platform.TRUE : Platform.FALSE;
        }
        catch(EOFException e)
        {
            // A message decoded without the flag cannot be re-encoded until setCaseSensitive is
            // called, because encode rejects null.
            m_bCaseSensitive = null;
        }
    }

    @Override
	public int getID() {
        return MSG_ID;
    }
}
