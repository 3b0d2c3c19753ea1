package com.telrebex.client.toolkit.services;

import com.telrebex.common.toolkit.bl.ITimer;
import com.telrebex.common.toolkit.services.Service;

/**
 * Timers by id. A timer scheduled under an id that is already scheduled replaces it; cancel
 * removes it. Timers fire on the timer service's own thread.
 */
public interface ClientTimerService extends ITimer, Service {

    /**
     * Schedules a timer that calls listener.timerFired with an event carrying the id.
     *
     * @param timerID the id, used again to cancel it
     * @param delay milliseconds until it fires (and between repeats)
     * @param repeat true to fire every delay milliseconds until cancelled
     * @param fixedRate for a repeating timer, true to keep to a fixed rate (each run is due a
     *        delay after the previous run was due), false to wait a delay after each run ends
     * @param listener the listener called when it fires
     */
    public void schedule(long timerID, int delay, boolean repeat, boolean fixedRate,
            ClientTimerServiceListener listener);
}
