/*
 * Describes one job for a TimerQueue: the IRunnable to call, an initial delay and an optional
 * repeat delay in milliseconds, plus expiration and next-task fields visible to the queue's
 * package.
 */
package com.telrebex.cldc2.core.platform.timer;

import com.telrebex.common.toolkit.bl.IRunnable;

public final class TimerTask {
    private final IRunnable m_runnable;
    private final int m_initialDelay;

    /**
     * Stays -1 with the two-argument constructor; the three-argument one replaces it with a
     * checked non-negative value.
     */
    int m_delay = -1; // expressed in milliseconds
    long m_expirationTime;

    TimerTask m_nextTask;

    public TimerTask(IRunnable runnable, int initialDelay) {
        if (initialDelay < 0) {
            throw new IllegalArgumentException("Invalid initial delay: "
                    + initialDelay);
        }
        m_runnable = runnable;
        m_initialDelay = initialDelay;
    }

    public TimerTask(IRunnable runnable, int initialDelay, int delay) {
        this(runnable, initialDelay);
        if (delay < 0) {
            throw new IllegalArgumentException("Invalid delay: " + delay);
        }
        m_delay = delay;
    }

    public void start(TimerQueue timerQueue) {
        // Turns the relative delay into an absolute time: a delay of 500 at clock t gives t + 500.
        timerQueue.addTask(this, System.currentTimeMillis() + m_initialDelay,
                true);
    }

    public void stop(TimerQueue timerQueue) {
        timerQueue.removeTask(this, true);
    }

    void run() {
        if (m_runnable != null) {
            // Anything thrown by the runnable is printed and swallowed, so it never reaches the
            // caller of run; a null runnable makes this a no-op.
            try {
                m_runnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
