package com.telrebex.client.core.platform.push;

import com.telrebex.common.toolkit.platform.IPlatformRequestHandle;

/**
 * Push registration with the platform. The result comes to the callback, possibly before the call
 * returns; a null handle means there is nothing to poll or cancel.
 */
public interface ClientPushPlatform
{
    IPlatformRequestHandle registerForPushNotification(byte[] identifier, ClientPushRegistrationCallback callback);

    IPlatformRequestHandle unregisterFromPushNotification(byte[] identifier, ClientPushRegistrationCallback callback);
}
