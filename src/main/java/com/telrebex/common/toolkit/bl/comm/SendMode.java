package com.telrebex.common.toolkit.bl.comm;

/**
 * How a message is sent. The mode is a set of flags:
 * <ul>
 * <li>1, 2: queue the message for later when it cannot be sent (not supported: only logged),</li>
 * <li>4: drop the message silently when it cannot be sent,</li>
 * <li>16: bounce the message back to its sender when it cannot be sent,</li>
 * <li>8: report the peer's acknowledgement to the sender (delivered),</li>
 * <li>32: do not block the sender when the session's send window is full; fail instead.</li>
 * </ul>
 */
public final class SendMode
{
    private static final int UNSENDABLE_MASK = 1 | 2 | 4 | 16;
    private static final int CONFIRM = 8;
    private static final int NO_BLOCK = 32;

    public static final SendMode SENDMODE_BOUNCE_UNSENDABLE = new SendMode(16);
    public static final SendMode SENDMODE_CONFIRM_SENT = new SendMode(16 | CONFIRM);
    public static final SendMode SENDMODE_NO_BLOCK = new SendMode(16 | NO_BLOCK);

    private final int m_mode;

    public SendMode(int mode)
    {
        m_mode = mode;
    }

    /**
     * The flags that say what happens to a message that cannot be sent.
     */
    public int getUnsendableFlags()
    {
        return m_mode & UNSENDABLE_MASK;
    }

    public boolean getNoBlock()
    {
        return (m_mode & NO_BLOCK) != 0;
    }

    public boolean isConfirmRequested()
    {
        return (m_mode & CONFIRM) != 0;
    }

    public String toString()
    {
        return "SendMode(" + m_mode + ")";
    }
}
