package com.telrebex.cldc2.core.platform.timer;

/**
 * Runs TimerTasks when they are due, on its own daemon thread. The tasks wait in a chain ordered
 * by expiration time (m_nextTask). A task with a repeat delay is put back after each run, due a
 * delay after it was due before, so it keeps a fixed rate.
 */
public final class TimerQueue implements Runnable {

    private final String m_name;
    private TimerTask m_firstTask;
    /** The task being run, and whether it was removed while it ran. */
    private TimerTask m_runningTask;
    private boolean m_runningTaskRemoved;
    private Thread m_thread;
    private boolean m_closed;

    public TimerQueue(String name) {
        m_name = name;
    }

    /**
     * Adds the task, due at expirationTime. A task already waiting is moved to the new time.
     *
     * @param notify true to wake the queue's thread, which is needed unless the caller is that
     *        thread
     */
    public synchronized void addTask(TimerTask task, long expirationTime, boolean notify) {
        if (m_closed) {
            throw new IllegalStateException("Timer queue is closed: " + m_name);
        }
        unlink(task);
        if (task == m_runningTask) {
            // Scheduled again while it runs: the new time counts, not the repeat.
            m_runningTaskRemoved = true;
        }
        task.m_expirationTime = expirationTime;
        if (m_firstTask == null || expirationTime < m_firstTask.m_expirationTime) {
            task.m_nextTask = m_firstTask;
            m_firstTask = task;
        } else {
            TimerTask t = m_firstTask;
            // Tasks due at the same time run in the order they were added.
            while (t.m_nextTask != null && t.m_nextTask.m_expirationTime <= expirationTime) {
                t = t.m_nextTask;
            }
            task.m_nextTask = t.m_nextTask;
            t.m_nextTask = task;
        }
        if (m_thread == null) {
            m_thread = new Thread(this, m_name);
            m_thread.setDaemon(true);
            m_thread.start();
        } else if (notify) {
            notifyAll();
        }
    }

    /**
     * Removes the task. A repeating task removed while it runs is not put back.
     */
    public synchronized void removeTask(TimerTask task, boolean notify) {
        unlink(task);
        if (task == m_runningTask) {
            m_runningTaskRemoved = true;
        }
        if (notify) {
            notifyAll();
        }
    }

    /**
     * Drops every task and ends the thread. The queue takes no tasks after this.
     */
    public synchronized void close() {
        m_closed = true;
        m_firstTask = null;
        notifyAll();
    }

    private void unlink(TimerTask task) {
        if (m_firstTask == task) {
            m_firstTask = task.m_nextTask;
        } else {
            for (TimerTask t = m_firstTask; t != null; t = t.m_nextTask) {
                if (t.m_nextTask == task) {
                    t.m_nextTask = task.m_nextTask;
                    break;
                }
            }
        }
        task.m_nextTask = null;
    }

    /**
     * Waits for the first task to be due and takes it out of the queue.
     *
     * @return null once the queue is closed
     */
    private synchronized TimerTask nextDueTask() {
        while (!m_closed) {
            if (m_firstTask == null) {
                waitFor(0);
            } else {
                long wait = m_firstTask.m_expirationTime - System.currentTimeMillis();
                if (wait <= 0) {
                    TimerTask task = m_firstTask;
                    m_firstTask = task.m_nextTask;
                    task.m_nextTask = null;
                    m_runningTask = task;
                    m_runningTaskRemoved = false;
                    return task;
                }
                waitFor(wait);
            }
        }
        return null;
    }

    private void waitFor(long millis) {
        try {
            wait(millis);
        } catch (InterruptedException e) {
            // The loop looks at the queue again.
        }
    }

    public void run() {
        TimerTask task;
        while ((task = nextDueTask()) != null) {
            task.run();
            synchronized (this) {
                if (task.m_delay >= 0 && !m_runningTaskRemoved && !m_closed) {
                    addTask(task, task.m_expirationTime + task.m_delay, false);
                }
                m_runningTask = null;
            }
        }
    }
}
