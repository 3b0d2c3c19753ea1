/*
 * Passes every IMonitor call through to the given ReentrantMutex. The monitor therefore shares its
 * owner, hold count and release rules, and a thread that acquires twice must release twice.
 */
package com.telrebex.cldc2.core.platform.thread;

import com.telrebex.common.toolkit.bl.InterruptedException;
import com.telrebex.common.toolkit.bl.thread.IMonitor;

/**
 * A monitor over a ReentrantMutex.
 */
public class MonitorImpl implements IMonitor {

    private final ReentrantMutex m_mutex;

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
}
