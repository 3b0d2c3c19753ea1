/*
 * Counts permits under this object's monitor. acquire waits until a permit is free or close is
 * called, tryAcquire never waits, and release adds one permit.
 */
package com.telrebex.cldc2.core.platform.thread;

import com.telrebex.common.toolkit.bl.InterruptedException;
import com.telrebex.common.toolkit.bl.thread.ClosedInterruptedException;
import com.telrebex.common.toolkit.bl.thread.ISemaphore;

/**
 * Counting semaphore. After close, acquire throws ClosedInterruptedException (waiters too) and
 * tryAcquire returns false.
 */
public class Semaphore implements ISemaphore {

    private int m_permits;
    private boolean m_closed;

    /**
     * A negative starting count is kept as given; acquire then waits until enough releases bring
     * the count above zero.
     */
    public Semaphore(int permits) {
        m_permits = permits;
    }

    public synchronized void acquire() throws InterruptedException {
        // Close takes priority over free permits: once the semaphore is closed, acquire throws
        // even if permits remain.
        while (m_permits <= 0 && !m_closed) {
            try {
                wait();
            } catch (java.lang.InterruptedException ie) {
                throw new InterruptedException(ie);
            }
        }
        if (m_closed) {
            throw new ClosedInterruptedException();
        }
        m_permits--;
    }

    public synchronized boolean tryAcquire() {
        if (m_closed || m_permits <= 0) {
            return false;
        }
        m_permits--;
        return true;
    }

    public synchronized void release() {
        m_permits++;
        // Waking one waiter is enough because only one permit was added. close uses notifyAll so
        // every waiter sees the flag.
        notify();
    }

    public synchronized void close() {
        m_closed = true;
        notifyAll();
    }
}
