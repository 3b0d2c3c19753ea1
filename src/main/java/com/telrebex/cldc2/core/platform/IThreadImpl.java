package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.IThread;

/**
 * IThread over java.lang.Thread. Threads the platform starts are daemons, so they never keep the
 * process alive on their own.
 */
public final class IThreadImpl implements IThread {

    private final Thread m_thread;

    /**
     * Starts a daemon thread that runs the runnable.
     */
    public IThreadImpl(String name, final IRunnable runnable) {
        Runnable r = new Runnable() {
            public void run() {
                runnable.run();
            }
        };
        m_thread = name != null ? new Thread(r, name) : new Thread(r);
        m_thread.setDaemon(true);
        m_thread.start();
    }

    /**
     * Wraps a thread that already runs.
     */
    public IThreadImpl(Thread thread) {
        m_thread = thread;
    }

    public Thread getThread() {
        return m_thread;
    }

    public void interrupt() {
        m_thread.interrupt();
    }

    public void join() throws com.telrebex.common.toolkit.bl.InterruptedException {
        try {
            m_thread.join();
        } catch (java.lang.InterruptedException ie) {
            throw new com.telrebex.common.toolkit.bl.InterruptedException(ie);
        }
    }

    public String toString() {
        return m_thread.getName();
    }
}
