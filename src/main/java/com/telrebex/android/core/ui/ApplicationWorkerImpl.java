package com.telrebex.android.core.ui;

import android.os.Handler;
import android.os.Looper;

import com.telrebex.clientvdsc.application.ApplicationWorker;
import com.telrebex.common.toolkit.bl.IRunnable;

/**
 * ApplicationWorker on Android: the application's thread is the main (UI) thread, so work is
 * posted to the main Looper and runs there in the order it was queued.
 */
public class ApplicationWorkerImpl implements ApplicationWorker
{
	/** Posts to the main thread, whichever thread created this worker. */
	private final Handler m_handler = new Handler(Looper.getMainLooper());

	@Override
	public void invokeLater(final IRunnable runnable)
	{
		m_handler.post(new Runnable() {
			@Override
			public void run() {
				runnable.run();
			}
		});
	}
}
