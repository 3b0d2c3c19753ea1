package com.telrebex.application.toolkit.ui.platform;

/**
 * Work run on a background thread with the parameter given to backgroundRun.
 */
public interface IBackgroundRunnable
{
    public void run(Object parameter);
}
