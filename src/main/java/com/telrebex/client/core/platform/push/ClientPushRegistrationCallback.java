package com.telrebex.client.core.platform.push;

/**
 * Results of a push registration made with ClientPushPlatform, for the identifier it was made for.
 */
public interface ClientPushRegistrationCallback
{
    void pushNotificationRegistrationSucceeded(byte[] identifier, byte[] token, ClientPushNotifier pushNotifier);

    void pushNotificationRegistrationFailed(byte[] identifier, int errorCode, String errorText);

    void pushNotificationRegistrationCancelled(byte[] identifier);
}
