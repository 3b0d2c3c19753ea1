/*
 * Retires sent messages whose sequence numbers lie below a given number; subclasses supply the
 * label, the log glyph and what process does with each record. retireSentNoException walks from
 * the session's lowest unacknowledged sequence number up to, but not including, the given one. At
 * each number it removes the pending send record from the session's retire map and passes it to
 * process. The point where it stops becomes the new unacknowledged base.
 */
package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;

abstract class CMSessionRetirer {
    final static String RETIRE_BOUNCE_STR = "bounce";
    final static String RETIRE_BOUNCE_GLYPH = "-x";
    final static String RETIRE_CONFIRM_STR = "confirm";
    final static String RETIRE_CONFIRM_GLYPH = "-+";

    protected CMSessionRetirer(CMSessionImpl cmSession) {
        m_cmSession = cmSession;
    }

    
    
    abstract String getActionString();
    abstract String getGlyph();
    
    abstract void process(CMSessionSendInfo ssi) throws CMException;
    
    public void retireSentNoException(short sn) {
        final String actionStr = getActionString();
        final String glyph = getGlyph();
        
        short snBase = m_cmSession.m_rci.getSeqNoUnacked();
        
        if (m_cmSession.m_log.isPrintable(20) && CMSessionImpl.cmpSeqNo(snBase, sn) < 0) {
            m_cmSession.m_log.println(20, "*"+glyph+" "+actionStr+" SN="
                    + CMSessionImpl.toStringSeqNoRange(
                            snBase, m_cmSession.m_rci.getSeqNo()));
        }
        
        int nOffset = 0;
        
        try {
            // For example, with base 5 and sn 8 the loop handles 5, 6 and 7 and leaves 8 as the
            // new base; if sn is not above the base, nothing is retired.
            while (CMSessionImpl.cmpSeqNo(snBase, sn) < 0) {
                try {
                    final CMSessionSendInfo ssi = 
                        (CMSessionSendInfo)m_cmSession.m_mapToRetire.remove(snBase);
                    if (ssi == null) {
                        if (m_cmSession.m_log.isPrintable(70))
                            m_cmSession.m_log.println(70, "!"+glyph+" Lost missing "
                                    + actionStr + " SN=" +
                                    CMFormat.toStringSeqNo(snBase) + " (+" +
                                    nOffset + ")");
                    } else {
                        process(ssi);
                    }
                } catch (Throwable t) {
                    if (m_cmSession.m_log.isPrintable(60))
                        m_cmSession.m_log.println(60, "Lost " + actionStr + "! "
                                + CMFormat.toStringTerse(t));
                    // this is bad, but can't be excepted...
                    if (m_cmSession.m_log.isPrintable(30))
                        m_cmSession.m_log.println(30, "!"+glyph+" Lost "+actionStr+" SN=" 
                                                  + CMFormat.toStringSeqNo(snBase) + " (+" + nOffset + ")", t);
                }
                nOffset = (short)(nOffset + 1);
                // The cast keeps the counter within 16-bit range, so it wraps like the stored
                // sequence numbers.
                snBase = (short)(snBase + 1);
            }
        } finally {
            // Runs even if logging throws, so the base always reflects the numbers already walked.
            m_cmSession.m_rci.setSeqNoUnacked(snBase);
        }
    }

    private final CMSessionImpl m_cmSession;

}
