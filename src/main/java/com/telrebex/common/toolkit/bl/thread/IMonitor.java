package com.telrebex.common.toolkit.bl.thread;

/**
 * A reentrant lock of the platform (Platform.createMonitor).
 */
public interface IMonitor extends IMutex
{
}
