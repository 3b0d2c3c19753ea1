/*
 * Guards one boolean with this object's own monitor. setCondition changes the value and wakes all
 * waiters, waitUntil waits until the value matches, and close sets a flag that waiters check after
 * they wake.
 */
package com.telrebex.cldc2.core.platform.thread;

import com.telrebex.common.toolkit.bl.InterruptedException;
import com.telrebex.common.toolkit.bl.thread.ClosedInterruptedException;
import com.telrebex.common.toolkit.bl.thread.IBooleanCondition;

/**
 * A boolean that threads wait on. After close, waiting for the value it does not have throws
 * ClosedInterruptedException.
 */
public class BooleanCondition implements IBooleanCondition {

    private boolean m_value;
    private boolean m_closed;

    public BooleanCondition(boolean initialValue) {
        m_value = initialValue;
    }

    public synchronized void setCondition(boolean value) {
        // Setting the value it already has wakes nobody.
        if (m_value != value) {
            m_value = value;
            notifyAll();
        }
    }

    public synchronized void waitUntil(boolean value) throws InterruptedException {
        // This is a loop so that a thread woken by notifyAll, or woken spuriously, checks again.
        // If the value already matches, waitUntil returns even after close.
        while (m_value != value) {
            if (m_closed) {
                throw new ClosedInterruptedException();
            }
            try {
                wait();
            } catch (java.lang.InterruptedException ie) {
                // A Java interrupt comes out as the toolkit InterruptedException.
                throw new InterruptedException(ie);
            }
        }
    }

    public synchronized void close() {
        m_closed = true;
        notifyAll();
    }
}
