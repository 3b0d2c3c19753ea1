package com.telrebex.application.toolkit.bl.email;

import com.telrebex.application.toolkit.ui.platform.email.IMessagingApplicationListener;

/**
 * Registered with the platform's messaging application to receive its add-to and add-from
 * callbacks.
 */
public interface ApplicationEmailCallback extends IMessagingApplicationListener {
}
