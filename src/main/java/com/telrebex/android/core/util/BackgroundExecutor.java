package com.telrebex.android.core.util;

import com.telrebex.application.toolkit.ui.platform.IBackgroundRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs IBackgroundRunnables off the UI thread, one after another in the order given, on a daemon
 * thread so a pending task never keeps the process alive.
 */
public final class BackgroundExecutor
{
	private static final ExecutorService s_executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "BackgroundExecutor");
			thread.setDaemon(true);
			return thread;
		}
	});

	private BackgroundExecutor()
	{
	}

	/**
	 * Queues runnable.run(argument) on the background thread.
	 */
	public static void execute(final IBackgroundRunnable runnable, final Object argument)
	{
		s_executor.execute(new Runnable() {
			@Override
			public void run() {
				runnable.run(argument);
			}
		});
	}
}
