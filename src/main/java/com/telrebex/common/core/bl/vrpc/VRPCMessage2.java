/*
 * Wire message (id 1802) for a VRPC call. Its constructors build three kinds: a named call with
 * row sets, document, versions and a freshly generated UID; a string-table form with m_usesStrings
 * set; or an error carrying only a UID and text. encode and decode handle the fields in one fixed
 * order. The m_usesStrings flag is written just before the row sets, and it selects which
 * RequestReplySerializer format they use, so both sides must agree on it.
 */
package com.telrebex.common.core.bl.vrpc;

import com.telrebex.common.core.bl.datasource.RequestReplySerializer;
import com.telrebex.common.toolkit.bl.Array;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * A message which represents a request for a call to a VRPC.
 *
 */
public final class VRPCMessage2 extends Message {
    public static final int MSG_ID = 1802;
    /**
     * Last UID issued, shared by every instance and touched only inside the synchronized
     * createUID.
     */
    private static long s_uid = 0L;
    private String m_name;
    private Array m_rowSets;
    private String m_uid;
    private String m_document;
    private String m_vrpcVersion;
    private long m_configVersion;
    private String m_error;
    private boolean m_usesStrings;
    /**
     * Used only by encode, and only when m_usesStrings is true.
     */
    private String m_strings[];

    public VRPCMessage2() {}

    public VRPCMessage2(String vrpcName, Array rowSets, String docName, String version, long configVersion) {
        m_name = vrpcName;
        m_rowSets = rowSets;
        m_uid = createUID();
        m_document = docName;
        m_vrpcVersion = version;
        m_configVersion = configVersion;
    }

    public VRPCMessage2(String UID, String strings[], Array rowSets)
    {
        m_usesStrings = true;
        m_uid = UID;
        m_strings = strings;
        m_rowSets = rowSets;
    }

    /** Error constructor */
    public VRPCMessage2(String UID, String error)
    {
        m_uid = UID;
        m_error = error;
    }

    public String getVRPCName() {
        return m_name;
    }

    public String getDocName() {
        return m_document;
    }

    public Array getRowSets() {
        return m_rowSets;
    }

    public String getUID() {
        return m_uid;
    }

    /**
     * Usually takes the current time, but bumps by one if that does not exceed the last value, so
     * UIDs strictly increase within the process: last 1000 and time 1000 gives 1001, the next call
     * at time 1000 gives 1002, and time 5000 gives 5000.
     */
    private static synchronized String createUID() {
        long l = Platform.getCurrentTime();
        if(s_uid >= l)
            s_uid++;
        else
            s_uid = l;
        return Platform.toString(s_uid);
    }

    @Override
	public void decode(EncodableInput input) throws IOException {
        super.decode(input);

        m_uid = input.decodeString();
        m_document = input.decodeString();
        m_name = input.decodeString();
        m_usesStrings = input.decodeBoolean();
        // The flag just read picks decode2 or decode, mirroring the encode2/encode branch in
        // encode.
        m_rowSets = m_usesStrings ? RequestReplySerializer.decode2(input) : RequestReplySerializer.decode(input);
        m_vrpcVersion = input.decodeString();
        m_configVersion = input.decodeLong();
        m_error = input.decodeString();
    }

    @Override
	public void encode(EncodableOutput output) throws IOException {
        super.encode(output);

        output.encodeString(m_uid);
        output.encodeString(m_document);
        output.encodeString(m_name);
        output.encodeBoolean(m_usesStrings);
        // The string form passes the string table to encode2 together with the row sets.
        if(m_usesStrings)
            RequestReplySerializer.encode2(m_strings, m_rowSets, output);
        else
            RequestReplySerializer.encode(m_rowSets, output);
        output.encodeString(m_vrpcVersion);
        output.encodeLong(m_configVersion);
        output.encodeString(m_error);
    }


    @Override
	public int getID() {
        return MSG_ID;
    }

    @Override
	public void resetThisMessage() {
        if(getRowSets() != null)
        {
            // Empties the row-set array before the reference is dropped, so any other holder of it
            // sees it cleared too.
            getRowSets().clear();
        }
        m_usesStrings = false;
        m_strings = null;
        m_name = null;
        m_document = null;
        m_rowSets = null;
        m_vrpcVersion = null;
        m_configVersion = 0;
        m_error = null;
    }

    public String getVRPCVersion() {
        return m_vrpcVersion;
    }

    public long getConfigVersion() {
        return m_configVersion;
    }

    /** Error information for the VRPC call if any error occurred. If <code>null</code> there was no error. */
    public String getError() {
        return m_error;
    }
}
