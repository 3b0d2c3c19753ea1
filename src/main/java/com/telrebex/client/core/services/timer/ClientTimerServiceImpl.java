/*
 * Runs timers by id on one platform timer that start creates and stop closes, with listener timers
 * also kept in a table keyed by Long id. A listener schedule wraps the listener in a ListenerTimer
 * and registers it; an IRunnable schedule or a cancel removes any table entry for that id, so an
 * older ListenerTimer stops calling its listener. The table and the timer field are only touched
 * under the m_timers lock, and scheduling while no timer exists throws.
 */
package com.telrebex.client.core.services.timer;

import com.telrebex.client.core.platform.ClientCorePlatformRegistry;
import com.telrebex.client.toolkit.services.ClientTimerEvent;
import com.telrebex.client.toolkit.services.ClientTimerService;
import com.telrebex.client.toolkit.services.ClientTimerServiceListener;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.IClosableTimer;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.IRunnable;
import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.platform.Platform;
import com.telrebex.common.toolkit.services.IllegalServiceStateException;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

/**
 * Timers by id on the platform's timer, which start creates and stop closes. Timers fire on the
 * timer's own (daemon) thread; a timer scheduled again under the same id replaces the earlier one.
 */
public final class ClientTimerServiceImpl extends AbstractService
        implements ClientTimerService, ServiceFactory {

    private final Log m_log;
    /** Listener timers by id; guards m_timer too. */
    private final IHashtable m_timers = Platform.createHashtable();
    private IClosableTimer m_timer;

    public ClientTimerServiceImpl(Log log) {
        super("Timer Service");
        m_log = log;
    }

    public Service create() {
        return this;
    }

    public void start() {
        // Calling start again keeps the existing timer instead of creating a second one.
        synchronized (m_timers) {
            if (m_timer == null) {
                m_timer = ClientCorePlatformRegistry.getPlatform().createTimer();
            }
        }
        super.start();
    }

    /**
     * Cancels every timer.
     */
    public void stop() {
        IClosableTimer timer;
        // The timer is detached and the table cleared under the lock, then closed outside it; any
        // ListenerTimer that still runs finds no entry and returns.
        synchronized (m_timers) {
            timer = m_timer;
            m_timer = null;
            m_timers.clear();
        }
        if (timer != null) {
            timer.close();
        }
        super.stop();
    }

    public void schedule(long timerID, int delay, boolean repeat, boolean fixedRate,
            ClientTimerServiceListener listener) {
        Long key = Long.valueOf(timerID);
        synchronized (m_timers) {
            IClosableTimer timer = getTimer();
            ListenerTimer listenerTimer = new ListenerTimer(key, delay, repeat, fixedRate, listener);
            // Putting under the same key replaces an earlier ListenerTimer, whose pending run then
            // fails the identity check in run and returns.
            m_timers.putItem(key, listenerTimer);
            // Only a fixed-rate repeat uses the timer's own repeat, with delay as both first delay
            // and period; other repeats are scheduled once and reschedule themselves in run. With
            // delay 1000 and a 300 ms listener, fixed rate fires at 1000 and 2000, otherwise at
            // 1000 and 2300.
            if (repeat && fixedRate) {
                timer.schedule(timerID, listenerTimer, delay, delay);
            } else {
                timer.schedule(timerID, listenerTimer, delay);
            }
        }
    }

    public void schedule(long id, IRunnable target, int millis) {
        synchronized (m_timers) {
            IClosableTimer timer = getTimer();
            // Dropping the entry keeps a ListenerTimer once scheduled under this id from calling
            // its listener if it still fires.
            m_timers.remove(Long.valueOf(id));
            timer.schedule(id, target, millis);
        }
    }

    public void schedule(long id, IRunnable target, int millis, int repeatDelay) {
        synchronized (m_timers) {
            IClosableTimer timer = getTimer();
            m_timers.remove(Long.valueOf(id));
            timer.schedule(id, target, millis, repeatDelay);
        }
    }

    /**
     * Cancelling an id that is not scheduled, or a stopped service, does nothing.
     */
    public void cancel(long id) {
        synchronized (m_timers) {
            m_timers.remove(Long.valueOf(id));
            if (m_timer != null) {
                m_timer.cancel(id);
            }
        }
    }

    /**
     * @throws IllegalServiceStateException when the service is not started
     */
    private IClosableTimer getTimer() {
        if (m_timer == null) {
            throw new IllegalServiceStateException("TIMERSERVICE");
        }
        return m_timer;
    }

    /**
     * A timer that calls a ClientTimerServiceListener. It fires only while it is the timer of its
     * id. A repeating timer without fixed rate is scheduled again once its listener returned.
     */
    private final class ListenerTimer implements IRunnable {
        private final Long m_id;
        private final int m_delay;
        private final boolean m_repeat;
        private final boolean m_fixedRate;
        private final ClientTimerServiceListener m_listener;

        ListenerTimer(Long id, int delay, boolean repeat, boolean fixedRate,
                ClientTimerServiceListener listener) {
            m_id = id;
            m_delay = delay;
            m_repeat = repeat;
            m_fixedRate = fixedRate;
            m_listener = listener;
        }

        public void run() {
            synchronized (m_timers) {
                // An identity check, so a timer cancelled, replaced or cleared by stop does
                // nothing.
                if (m_timers.getItem(m_id) != this) {
                    return;
                }
                // A one-shot timer removes itself before the call, so it fires at most once and
                // the listener may schedule the same id again.
                if (!m_repeat) {
                    m_timers.remove(m_id);
                }
            }
            // The listener runs outside the lock, so other threads can schedule and cancel
            // meanwhile; a throwing listener is logged at level 70 and a repeat is still
            // rescheduled.
            try {
                m_listener.timerFired(new ClientTimerEvent(m_id.longValue()));
            } catch (Throwable t) {
                m_log.println("Timer listener failed: " + Platform.toString(m_listener), 70, t);
            }
            if (m_repeat && !m_fixedRate) {
                synchronized (m_timers) {
                    // Checked again after the listener, since it may have been cancelled, replaced
                    // or stopped while running.
                    if (m_timers.getItem(m_id) == this && m_timer != null) {
                        m_timer.schedule(m_id.longValue(), this, m_delay);
                    }
                }
            }
        }
    }
}
