package com.telrebex.common.core.bl.comm.packet;

import com.telrebex.common.core.bl.comm.CMFormat;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * The header of a RESTART packet, which names the session it restarts: version, type, GSID (int),
 * sequence number (short, the sender's oldest unacknowledged one), ack number (short).
 */
public class GSIDHeader extends ConnectedHeader
{
    private final int m_gsid;

    public GSIDHeader(int type, int gsid, short seqNo, short ackNo)
    {
        this(PreviewHeader.VERSION, type, gsid, seqNo, ackNo);
    }

    GSIDHeader(byte version, int type, int gsid, short seqNo, short ackNo)
    {
        super(version, type, seqNo, ackNo);
        m_gsid = gsid;
    }

    public int getGSID()
    {
        return m_gsid;
    }

    void encodeFields(EncodableOutput out) throws IOException
    {
        out.encodeInt(m_gsid);
        super.encodeFields(out);
    }

    public void appendToUndecorated(StringBuffer sb, int indent)
    {
        super.appendToUndecorated(sb, indent);
        sb.append(" gsid=").append(CMFormat.toStringGSID(m_gsid));
    }
}
