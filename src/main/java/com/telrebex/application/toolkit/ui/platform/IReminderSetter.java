/*
 * Declares the platform's reminder display. It is given a ReminderManagerCallback and title and
 * close labels, and it can be started and stopped.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.reminders.ReminderManagerCallback;

/**
 * Shows reminders for the ReminderManager.
 */
public interface IReminderSetter
{
    public void setCallback(ReminderManagerCallback callback);

    public void setTitleLabel(String label);

    public void setCloseLabel(String label);

    public void startReminding();

    public void stopReminding();
}
