package com.telrebex.common.core.messages;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

/**
 * The server asks the client to synchronize; with the FDR flag set, a full data recovery. Wire
 * layout: the flag (boolean).
 */
public class StartSyncMessage extends Message {
    public static final int MSG_ID = 1701;

    private boolean m_bFdr;

    public StartSyncMessage() {
    }

    public StartSyncMessage(boolean bFdr) {
        m_bFdr = bFdr;
    }

    public boolean getFdrState() {
        return m_bFdr;
    }

    @Override
    public int getID() {
        return MSG_ID;
    }

    @Override
    public void resetThisMessage() {
        m_bFdr = false;
    }

    @Override
    public void encode(EncodableOutput output) throws IOException {
        super.encode(output);
        output.encodeBoolean(m_bFdr);
    }

    @Override
    public void decode(EncodableInput input) throws IOException {
        super.decode(input);
        m_bFdr = input.decodeBoolean();
    }
}
