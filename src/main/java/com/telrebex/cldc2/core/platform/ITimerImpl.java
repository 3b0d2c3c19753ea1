package com.telrebex.cldc2.core.platform;

import com.telrebex.cldc2.core.platform.timer.TimerQueue;
import com.telrebex.cldc2.core.platform.timer.TimerTask;
import com.telrebex.common.toolkit.bl.IClosableTimer;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.IRunnable;

/**
 * Timers by id on one TimerQueue (one daemon thread). Scheduling an id that is scheduled already
 * replaces it. A one-shot timer is forgotten once it ran.
 */
public final class ITimerImpl implements IClosableTimer {

    private final TimerQueue m_queue = new TimerQueue("Timer");
    private final IHashtable m_tasks = new IHashtableImpl();

    public void schedule(long id, IRunnable target, int millis) {
        schedule(id, target, millis, -1);
    }

    /**
     * @param repeatDelay milliseconds between runs, or a negative value for a one-shot timer
     */
    public void schedule(long id, IRunnable target, int millis, int repeatDelay) {
        Long key = Long.valueOf(id);
        synchronized (m_tasks) {
            cancel(id);
            TimerTask task;
            if (repeatDelay < 0) {
                OneShot oneShot = new OneShot(key, target);
                task = new TimerTask(oneShot, millis);
                oneShot.m_task = task;
            } else {
                task = new TimerTask(target, millis, repeatDelay);
            }
            m_tasks.putItem(key, task);
            task.start(m_queue);
        }
    }

    public void cancel(long id) {
        synchronized (m_tasks) {
            TimerTask task = (TimerTask) m_tasks.remove(Long.valueOf(id));
            if (task != null) {
                task.stop(m_queue);
            }
        }
    }

    /**
     * Cancels every timer and ends the timer thread.
     */
    public void close() {
        synchronized (m_tasks) {
            m_tasks.clear();
        }
        m_queue.close();
    }

    /**
     * Runs a one-shot target after dropping its id, unless the id was scheduled again meanwhile.
     */
    private final class OneShot implements IRunnable {
        private final Long m_key;
        private final IRunnable m_target;
        TimerTask m_task;

        OneShot(Long key, IRunnable target) {
            m_key = key;
            m_target = target;
        }

        public void run() {
            synchronized (m_tasks) {
                if (m_tasks.getItem(m_key) == m_task) {
                    m_tasks.remove(m_key);
                }
            }
            m_target.run();
        }
    }
}
