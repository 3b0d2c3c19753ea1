package com.telrebex.application.toolkit.bl.timer;

import com.telrebex.common.toolkit.bl.IRunnable;

/**
 * What the client timer service runs when an ApplicationTimer goes off, and where its listeners
 * are kept.
 */
public interface ApplicationTimerCallback extends IRunnable {

    public void addListener(ApplicationTimerListener listener);

    public void removeListener(ApplicationTimerListener listener);
}
