package com.telrebex.application.toolkit.services.messages;

/**
 * Marks the application-side object that a client message service calls back with its server and
 * push events (ApplicationMessageService, which hands each of them to the UI thread).
 */
public interface MessageServiceCallback
{
}
