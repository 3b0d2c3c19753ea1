package com.telrebex.common.toolkit.platform;

/**
 * A platform request in progress (push registration). The client polls it every
 * getPollingInterval() milliseconds when that is positive, and may cancel it.
 */
public interface IPlatformRequestHandle
{
	void cancelRequest();

	/** Checks the request; the platform reports a result through the request's callback. */
	void pollRequest();

	/** Milliseconds between polls, or 0 or less when the platform reports by itself. */
	int getPollingInterval();
}
