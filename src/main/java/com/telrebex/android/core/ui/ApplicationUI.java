package com.telrebex.android.core.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.telrebex.android.core.ui.map.MapHost;
import com.telrebex.android.core.ui.media.CameraActivity;
import com.telrebex.android.core.ui.media.CameraUI;
import com.telrebex.application.toolkit.ui.Alert;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.MessageBox;
import com.telrebex.application.toolkit.ui.Popover;
import com.telrebex.application.toolkit.ui.Popup;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.camera.CameraDialog;
import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.document.DocumentPreview;
import com.telrebex.application.toolkit.ui.platform.IAlert;
import com.telrebex.application.toolkit.ui.platform.IApplicationUI;
import com.telrebex.application.toolkit.ui.platform.IDocumentPreviewManager;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IMessageBox;
import com.telrebex.application.toolkit.ui.platform.IPopover;
import com.telrebex.application.toolkit.ui.platform.IPopup;
import com.telrebex.application.toolkit.ui.platform.IReminderSetter;
import com.telrebex.application.toolkit.ui.platform.IScreen;
import com.telrebex.application.toolkit.ui.platform.camera.ICameraUI;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyle;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.platform.Platform;

import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The ApplicationUI represents the application itself on the UI level:
 * it keeps the root title settings, the screens and the current activity,
 * and creates the platform UI elements.
 */
public class ApplicationUI
	extends ApplicationWorkerImpl
	implements IApplicationUI
{
	//----- members ---------------------------------------------------------//

	private TitleBarStyle	m_titleBarStyle;
	private String			m_title;
	private IImage			m_image;
	private CameraUI		m_cameraUI;
	private MapHost		   m_mapHost;

	/**
	 * The ids of supported orientation for various sensors
	 */
	private int m_supportedOrientationForSensorEvent = ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_ALL;
	private int m_supportedOrientationForKeyboardEvent = ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_ALL;
	
	/**
	 * The ScreenImpl objects mapped by screen id
	 */
	private Map<String, ScreenImpl> m_screenMap = new HashMap<String, ScreenImpl>();

    /**
     * Current Screen object
     */
	private ScreenActivity m_currentActivity;
	
	
    /**
     * Set to true before starting new Activity from startActivity() method,
     * and back to false when the new Activity is set as current
     * (see {@link #setCurrentActivity(ScreenActivity)}).
     */
	private boolean m_isActivityStartInProgress;

    /**
     * The bidirectional connection to UIApplication.
     */
	private UIApplication m_application;

	
	//----- construction ----------------------------------------------------//

	/**
	 * Creates new ApplicationUI instance
	 * 
	 * @param application	upper level Application UI context
	 */
	public ApplicationUI(final UIApplication application)
	{
		m_application = application;
	}

	
	//----- methods ---------------------------------------------------------//
	
    /**
     * @return the main Android Activity
     */
	public Activity getContext()
	{
		return AndroidClient.getInstance().getMainActivity();
	}

	
	/**
	 * @return the bar style for the root screen title
	 */
	public TitleBarStyle getTitleBarStyle()
	{
		return m_titleBarStyle;
	}
	
	
	/**
	 * @return the bar title for the root screen title
	 */
	public String getTitleBarTitle()
	{
		return m_title;
	}
	
	
	/**
	 * @return the title bar image for the root screen title
	 */
	public IImage getTitleBarImage()
	{
		return m_image;
	}
	
	
	/**
	 * @return the supported orientation constant for the given event
	 *         (1 for sensor events, anything else for keyboard events)
	 */
	public int getSupportedOrientation(int evt) {
		// Only 1 selects the sensor setting. Every other value, including 2, returns the keyboard
		// setting.
		if(evt == 1) {
			return m_supportedOrientationForSensorEvent;
		} else {
			return m_supportedOrientationForKeyboardEvent;
		}
		
	}
	
	/**
	 * @param screenId the screen id passed to ScreenActivity as intent extra
	 * @return the ScreenImpl object
	 */
	public ScreenImpl getScreenForId(String screenId) {
		return m_screenMap.get(screenId);
	}
	
	/**
	 * Remove the ScreenImpl object from Map
	 * @param screenId the screen id passed to ScreenActivity as intent extra
	 */
	public void removeScreen(String screenId) {
		m_screenMap.remove(screenId);
	}
	
	/**
	 * Current number of screens
	 * @return number of screens loaded into memory (screens may
	 *  be stopped or suspended but be still present in memory)
	 */
	public int getScreenCount()	{
	    return m_screenMap.size();
	}
	
	/**
	 * Get current Activity, or the main Activity if none is set
	 */
	public Activity getCurrentActivity() {
		// Before any ScreenActivity has been set, this returns the main activity.
		return (m_currentActivity != null ? m_currentActivity : AndroidClient.getInstance().getMainActivity());
	}

    
    /**
     * Set current Activity.
     */
    public void setCurrentActivity(ScreenActivity activity) {
        m_currentActivity = activity;
        // Clearing the flag here ends the window that startActivity() opens.
        m_isActivityStartInProgress = false;
    }

	public boolean isActivityStartInProgress() {
		return m_isActivityStartInProgress;
	}

	/**
     * Start new activity
	 * 
	 * @param screenImpl				ScreenImpl instance with Screen Content
	 * @param transEffect				transition effect, a SCREEN_EFFECT_XXX constant
	 */
	public void startActivity(ScreenImpl screenImpl, int transEffect) {
	    // The screen is registered before the intent is sent, so ScreenActivity can find it
	    // through the "screenId" extra. The entry stays until removeScreen() is called, and a
	    // screen with an id already present replaces the earlier one.
	    m_screenMap.put(screenImpl.getScreenId(), screenImpl);
	    
	    // Stays true until the new ScreenActivity reports itself through setCurrentActivity().
	    // Callers can use isActivityStartInProgress() to tell that a screen is on its way.
	    m_isActivityStartInProgress = true;
        // The screen activity is always started from the main activity, so its request code
        // belongs to the main activity and close() can finish it from there.
        Intent intent = new Intent(getContext(), ScreenActivity.class);
        intent.putExtra("screenId", screenImpl.getScreenId());
        // request code of the screen activity
        getContext().startActivityForResult(intent, 80733410);
        // The transition is set on the activity that is still on display: the current screen if it
        // is active and not finishing, otherwise the main activity.
        Activity activity = (m_currentActivity != null && m_currentActivity.isActive() &&
        		!m_currentActivity.isFinishing() ? m_currentActivity : getContext());
        if(activity != null) {
	        // overridePendingTransition() takes the entering animation first and the leaving one
	        // second. Both come from the same effect constant.
	        activity.overridePendingTransition(AnimationUtils.getAnimationResourceId(transEffect, true), AnimationUtils.getAnimationResourceId(transEffect, false));
	    }
	}
	
	public void background() {
        getCurrentActivity().moveTaskToBack(true);
	}

	/**
	 * Close the application window.
	 */
	public void close()
	{
		// request codes of the screen and camera activities
		getContext().finishActivity(80733410);
		// finishActivity() only reaches activities that this activity started with that request
		// code. That is why startActivity() and startCameraActivity() both start from
		// getContext().
		getContext().finishActivity(912497702);
		// The main activity is finished last, after the child activities it started.
		getContext().finish();
	}
	
	
	//----- callbacks -------------------------------------------------------//

	public void start()
	{
	}

	
	/**
	 * start() and stop() have no effect in this class.
	 */
	public void stop()
	{
	}

	
	//----- IApplicationUI --------------------------------------------------//
	
	/**
	 * Implemented, see Base class doc.
	 */
	public void deselect()
	{
	}

	
	/**
	 * Implemented, see Base class doc.
	 */
	public void foreground() {		
	}

	
	/**
	 * Implemented, see Base class doc.
	 */
	public void select()
	{
	}


	/**
	 * Implemented, see Base class doc.
	 */
	public void setImage(final IImage image)
	{
		m_image = image;
	}


	/**
	 * Implemented, see Base class doc.
	 * 
	 * Override current supported orientations. The modified value is remembered for next screens,
	 * unless another call of this method. 
	 * 
	 * @param flags  combination of 1 (sensor events) and 2 (keyboard events),
	 *               which defines which group of input events the orientation affects
	 * @param orientation Orientation constant from ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_...
	 */
	public void setSupportedScreenOrientations(int flags, int orientation) {
		// The two bits are tested separately. Flags 3 set both settings, flags 0 change neither,
		// and higher bits are ignored.
		if((flags & 1) == 1) {
			m_supportedOrientationForSensorEvent = orientation;
		}
		if((flags & 2) == 2) {
			m_supportedOrientationForKeyboardEvent = orientation;
		}
		
	}
	
	/**
	 * Implemented, see Base class doc.
	 */
	public void setTitle(final String title)
	{
		m_title = title;
	}

	
	/**
	 * Implemented, see Base class doc.
	 */
	public void setTitleBarStyle(final TitleBarStyle titleBarStyle)
	{
		m_titleBarStyle = titleBarStyle;
	}

	
	/**
	 * Implemented, see Base class doc.
	 */
	public boolean isForeground()
	{
		ActivityManager activityManager = (ActivityManager) AndroidClient.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
		java.util.List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		// Only the importance of this application's own process is checked.
		if(processes == null) {
			return false;
		}
		int pid = android.os.Process.myPid();
		for(ActivityManager.RunningAppProcessInfo process : processes) {
			if(process.pid == pid) {
				return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}

	
	/**
	 * Implemented, see Base class doc.
	 */
	public boolean isValid()
	{
		return true;
	}


	/**
	 * Implemented, see Base class doc.
	 */
	public IScreen createScreen(Screen screen) {
		return new ScreenImpl(screen);
	}

	
	/**
	 * Implemented, see Base class doc.
	 */
	public IAlert createAlert(Alert alert) {
		return new AlertImpl(alert);
	}
	
	
	/**
	 * Implemented, see Base class doc.
	 */
	public IPopup createPopup(final Popup popup) {
		return new PopupImpl(popup);
	}
	
    /**
     * Implemented, see Base class doc.
     */
    public IPopover createPopover(final Popover popover)
    {
        // Popovers are not created on this platform. Callers always get null.
        return null;
    }


	/**
	 * Restricts both sensor and keyboard events to portrait orientation.
	 */
	public void disableLandscapeScreenOrientation()
	{
		// 1 is one of the codes Display.isPortraitOnly() treats as portrait only. Both event
		// groups keep it until setSupportedScreenOrientations() changes them.
		m_supportedOrientationForSensorEvent = 1;
		m_supportedOrientationForKeyboardEvent = 1;
	}
	

	/**
	 * Implemented, see interface doc.
	 */
	public void error(final String message, final VisualStyle style) {
		// These dialog methods only print to standard output and show nothing. ask() returns false
		// or -1, and input() returns null.
		System.out.println("--> com.telrebex.android.core.ui.ApplicationUI -- not supported: error(). Use MessageBox instead");
	}


	/**
	 * Implemented, see interface doc.
	 */
	public void info(final String message, final VisualStyle style) {
		System.out.println("--> com.telrebex.android.core.ui.ApplicationUI -- not supported: info(). Use MessageBox instead");
	}
	

	/**
	 * Implemented, see interface doc.
	 */
	public void warning(final String message, final VisualStyle style) {
		System.out.println("--> com.telrebex.android.core.ui.ApplicationUI -- not supported: warning(). Use MessageBox instead");
	}
	

	/**
	 * Implemented, see interface doc.
	 */
	public boolean ask(final String message, final VisualStyle style) {
		System.out.println("--> com.telrebex.android.core.ui.ApplicationUI -- not supported: ask(). Use MessageBox instead");
		return false;
	}
	


	/**
	 * Implemented, see interface doc.
	 */
	public int ask(final boolean cancellable, final String caption, final String message, final List buttons, final int defaultButton, final VisualStyle style) {
		System.out.println("--> com.telrebex.android.core.ui.ApplicationUI -- not supported: ask(). Use MessageBox instead");
		return -1;
	}
	
	/**
	 * Implemented, see interface doc.
	 */
	public ICameraUI createCameraUI(final CameraDialog cameraDialog) {
		// Each call replaces the camera UI that getCameraUI() returns with the newest one.
		m_cameraUI = new CameraUI(cameraDialog);
		return m_cameraUI;
	}
	
	/**
	 * Implemented for access from within the package.
	 */
	public CameraUI getCameraUI() {
		return m_cameraUI;
	}

	/**
	 * Helper method started from Camera Dialog
	 */
	public void startCameraActivity() {
		Intent intent = new Intent(getContext(), CameraActivity.class);
		// request code of the camera activity
		getContext().startActivityForResult(intent, 912497702);
	}

	/**
	 * Implemented, see interface doc.
	 */
	public String input(final String prompt, final VisualStyle style)	{
		System.out.println("--> com.telrebex.android.core.ui.ApplicationUI -- not supported: input(). Use MessageBox instead");
		return null;
	}
	
	
	/**
	 * Implemented, see interface doc.
	 */
	public String saveScreenShot() {return null;}	
	
	
	/**
	 * Implemented, see interface doc.
	 */
	public IMessageBox createMessageBox(final MessageBox msgBoxImpl) {
		return new MessageBoxImpl(msgBoxImpl);
	}

	
	/**
	 * Implemented, see interface doc.
	 */
	public IReminderSetter getReminderSetter()	{
		return null;
	}
	
	
	/**
	 * Implemented, see interface doc.
	 */
	public IDocumentPreviewManager createDocumentPreview(DocumentPreview preview) {
		return new DocumentPreviewFakeImpl(preview);
	}
	
	/**
     * Sets the map host.
	 * 
     * @param mapHost the map host
	 */
	public void setMapHost(MapHost mapHost)	{
		m_mapHost = mapHost;
	}
	
	
	/**
     * @return the map host
	 */
	public MapHost getMapHost()	{
		return m_mapHost;
	}
	
	/**
     * Return application build date, taken from the time of the
     * META-INF/MANIFEST.MF entry in the application package.
     * 
     * @return date when build was produced, or null if unknown
	 */
	public IDate getBuildDate() {
		// The date is the time stored for the manifest entry inside the installed package file.
		// The method returns null when the package path or that entry is missing, or on any error,
		// which is logged.
		ZipFile zfile = null;
		try
		{
			ApplicationInfo app = AndroidClient.getInstance().getPackageManager().getApplicationInfo(
				AndroidClient.getInstance().getPackageName(), 0);
			String zip = app.sourceDir;
			if (zip != null)
			{
				zfile = new ZipFile(zip);
				ZipEntry manifest = zfile.getEntry("META-INF/MANIFEST.MF");
				if (manifest != null)
				{
					return Platform.createDate(manifest.getTime());
				}
			}
		}
		catch (Throwable t)
		{
			Platform.printStackTrace(t, true);
		}
		finally
		{
			// Runs on every path, including the early return with the date. A failure to close is
			// only logged.
			if(zfile != null)
			{
				try
				{
					zfile.close();
				}
				catch (Throwable t)
				{
					Platform.printStackTrace(t, true);
				}
			}
		}
		return null;
	}
}
