package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.comm.CMSession;

/**
 * A manager of communication sessions.
 */
public interface CMManager
{
    /**
     * Starts the communication threads (once).
     */
    void enable() throws CMException;

    /**
     * Closes every session and stops the threads.
     */
    void shutdown();

    CMSession[] getAllSessions();

    CMSession[] getSessionsByCMLink(CMLink link);
}
