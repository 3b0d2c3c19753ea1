package com.telrebex.cldc2.core.platform.thread;

import com.telrebex.common.toolkit.bl.InterruptedException;
import com.telrebex.common.toolkit.bl.thread.IMonitor;

/**
 * A lock with one wait set, over a ReentrantMutex. await gives up every hold of the lock while
 * it waits and takes them back before it returns.
 */
public class MonitorImpl implements IMonitor {

    private final ReentrantMutex m_mutex;
    /** Counts signalAll calls, so a waiter can tell a signal from a spurious wake-up. */
    private long m_signals;

    public MonitorImpl(ReentrantMutex mutex) {
        m_mutex = mutex;
    }

    public void acquire() throws InterruptedException {
        m_mutex.acquire();
    }

    public boolean tryAcquire() {
        return m_mutex.tryAcquire();
    }

    public void release() {
        m_mutex.release();
    }

    /**
     * @param millis longest wait, 0 for no limit
     * @throws IllegalStateException when the caller does not hold the lock
     */
    public void await(int millis) throws InterruptedException {
        synchronized (m_mutex) {
            int count = m_mutex.releaseAll();
            long signals = m_signals;
            long end = millis > 0 ? System.currentTimeMillis() + millis : 0;
            try {
                while (m_signals == signals) {
                    long wait = 0;
                    if (millis > 0) {
                        wait = end - System.currentTimeMillis();
                        if (wait <= 0) {
                            break;
                        }
                    }
                    m_mutex.wait(wait);
                }
            } catch (java.lang.InterruptedException ie) {
                m_mutex.reacquire(count);
                throw new InterruptedException(ie);
            }
            m_mutex.reacquire(count);
        }
    }

    /**
     * @throws IllegalStateException when the caller does not hold the lock
     */
    public void signalAll() {
        synchronized (m_mutex) {
            if (!m_mutex.isHeldByCurrentThread()) {
                throw new IllegalStateException("Monitor is not held by " + Thread.currentThread().getName());
            }
            m_signals++;
            m_mutex.notifyAll();
        }
    }
}
