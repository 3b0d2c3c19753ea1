package com.telrebex.application.toolkit.bl.timer;

import com.telrebex.common.toolkit.bl.IRunnable;

/**
 * Queued on the application's UI when an ApplicationTimer goes off; running it tells the timer's
 * listeners.
 */
public class ApplicationTimerEvent implements IRunnable {

    private final ApplicationTimer m_timer;

    public ApplicationTimerEvent(ApplicationTimer timer) {
        m_timer = timer;
    }

    public void run() {
        ApplicationTimerListener[] listeners = m_timer.getListeners();
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].timerFired(m_timer);
        }
    }
}
