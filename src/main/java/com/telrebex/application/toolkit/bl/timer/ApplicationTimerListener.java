package com.telrebex.application.toolkit.bl.timer;

/**
 * Told on the application's UI thread when an ApplicationTimer goes off.
 */
public interface ApplicationTimerListener {

    public void timerFired(ApplicationTimer timer);
}
