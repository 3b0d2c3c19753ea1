/*
 * Android Application object that prepares the client platform: on creation it stores the
 * application context, installs the UI factories and publishes itself as a static singleton.
 * startApplication records a UIApplication class and runs an AsyncTask that loads
 * client.properties, starts the Client and creates and initializes the application off the main
 * thread. Back on the main thread, the task starts the application and registers a screen-on
 * receiver that asks it to check activity. stop shuts the application down, unregisters that
 * receiver and kills the process.
 */
package com.telrebex.android.core.ui;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.telrebex.android.core.platform.ClientCorePlatformImpl;
import com.telrebex.android.core.ui.factories.BackgroundFactory;
import com.telrebex.android.core.ui.factories.BorderFactory;
import com.telrebex.android.core.ui.factories.ControlFactory;
import com.telrebex.android.core.ui.factories.OverlayFactory;
import com.telrebex.android.core.ui.factories.PanelFactory;
import com.telrebex.android.core.ui.factories.UiFactory;
import com.telrebex.application.toolkit.ui.CoreClientUIRegistry;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.client.toolkit.bl.Client;
import com.telrebex.client.toolkit.bl.activity.DeviceActivityMonitor;
import com.telrebex.client.toolkit.platform.ClientPlatform;
import com.telrebex.common.toolkit.bl.io.InputConnection;
import com.telrebex.common.toolkit.platform.Platform;

public class AndroidClient extends Application implements DeviceActivityMonitor
{
	private class ApplicationTask extends AsyncTask<Void, Void, Boolean>
	{
		@Override
		protected Boolean doInBackground(Void... params)
		{
			boolean bSuccess;
			try
			{
				// This runs on a background thread; any Throwable, including reflection errors, is
				// logged and turned into a false result.
				InputConnection in = ClientPlatform.createResourceConnection(this, "client.properties");
				Client client = Client.getInstance(this, (String) null, in);
				client.start();

				// m_appClass must be a UIApplication with an accessible no-argument constructor,
				// otherwise newInstance or the cast fails and the task reports failure.
				m_application = (UIApplication)m_appClass.newInstance();
				m_application.init(client);
				bSuccess = true;
			}
			catch(Throwable th)
			{
				Platform.printStackTrace(th, true);
				bSuccess = false;
			}
			return bSuccess;
		}

		@Override
		protected void onPostExecute(Boolean success)
		{
			// Only TRUE starts the app; null or false throws a RuntimeException on the main
			// thread.
			if(success != null && success)
			{
				m_application.startApplication(AndroidClient.this, null);
				// The null check keeps a repeated startApplication from registering a second
				// receiver.
				if (m_wakeUpReceiver == null)
				{
					m_wakeUpReceiver = new WakeUpReceiver();
					registerReceiver(m_wakeUpReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
				}
			}
			else
			{
				throw new RuntimeException("Application was not initialized");
			}
		}
	}

    /**
     * Broadcast receiver that, when the screen turns on, asks the application to check for user activity.
     */
    private class WakeUpReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// The screen can turn on before the background task has created the application.
			if(m_application != null)
			{
                m_application.checkActivity();
			}
		}
	}

	public static final String ACTION_LAUNCH = "com.telrebex.android.intent.LAUNCH";
	public static final String ACTION_STARTED = "com.telrebex.android.intent.STARTED";

	private static AndroidClient s_instance;

	private UIApplication m_application;
	private LauncherActivity m_launcherActivity;
	private Class<?> m_appClass;

	/**
	 * Only stored here; callers set it through setLastActivityTime, and DeviceActivityMonitor
	 * reads it through getLastActivityTime.
	 */
	private long m_lastActivityTime;
	private WakeUpReceiver m_wakeUpReceiver;

    @Override
	public void onCreate()
	{
		super.onCreate();
		ClientCorePlatformImpl.setApplicationContext(getApplicationContext());

		CoreClientUIRegistry.setClientUIFactory(new UiFactory());
		CoreClientUIRegistry.setPanelFactory(new PanelFactory());
		CoreClientUIRegistry.setControlFactory(new ControlFactory());
		CoreClientUIRegistry.setBackgroundFactory(new BackgroundFactory());
		CoreClientUIRegistry.setBorderFactory(new BorderFactory());
		CoreClientUIRegistry.setOverlayFactory(new OverlayFactory());
		// The instance is published last, after the factories are installed; getInstance throws
		// until this line runs.
		s_instance = this;
	}

	public static AndroidClient getInstance()
	{
		if(s_instance == null)
		{
			throw new IllegalStateException("Android client not yet initialized");
		}
		return s_instance;
	}

	public Activity getMainActivity()
	{
		return m_launcherActivity;
	}

	public void setLauncherActivity(LauncherActivity launcherActivity)
	{
		m_launcherActivity = launcherActivity;
	}

	public void startApplication(Class<?> appClass)
	{
		m_appClass = appClass;
		// Each call runs a new task, and m_application is replaced when that task finishes.
		new ApplicationTask().execute((Void[])null);
	}

	public UIApplication getApplication()
	{
		return m_application;
	}

	@Override
	public long getLastActivityTime()
	{
		return m_lastActivityTime;
	}

	public void setLastActivityTime(long lastTime)
	{
		m_lastActivityTime = lastTime;
	}

    @Override
	public void onTerminate()
	{
		super.onTerminate();
		stop();
	}

	public void stop()
	{

		if(m_application != null)
		{
			m_application.stopApplication();
		}
		if (m_wakeUpReceiver != null)
		{
			unregisterReceiver(m_wakeUpReceiver);
			m_wakeUpReceiver = null;
		}

		// This ends the whole process, so nothing after stop gets to run.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
