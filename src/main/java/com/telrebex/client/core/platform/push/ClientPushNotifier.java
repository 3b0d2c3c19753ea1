package com.telrebex.client.core.platform.push;

/**
 * The platform's source of pushed data for one registration.
 */
public interface ClientPushNotifier
{
    void addPushListener(ClientPushListener listener);

    void removePushListener(ClientPushListener listener);
}
