package com.telrebex.common.toolkit.bl;

/**
 * A named thread that runs this object's run() on a platform thread once start() is called.
 */
public abstract class PlatformThread implements IRunnable
{
	private final String m_name;
	private IThread m_thread;

	protected PlatformThread(String name)
	{
		m_name = name;
	}

	/** Starts the thread; IllegalArgumentException when it was already started. */
	public synchronized void start()
	{
		if(m_thread != null)
		{
			throw new IllegalArgumentException("Thread already started: " + m_name);
		}
		m_thread = com.telrebex.common.toolkit.platform.Platform.startThread(m_name, this);
	}

	public abstract void run();

	/** Interrupts a started thread; nothing for one not started. */
	public void interrupt()
	{
		IThread thread = getThread();
		if(thread != null)
		{
			thread.interrupt();
		}
	}

	/** Waits until a started thread has ended; returns at once for one not started. */
	public void join() throws InterruptedException
	{
		IThread thread = getThread();
		if(thread != null)
		{
			thread.join();
		}
	}

	private synchronized IThread getThread()
	{
		return m_thread;
	}
}
