package com.telrebex.android.core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telrebex.android.core.ui.backgrounds.BackgroundImpl;
import com.telrebex.application.toolkit.ui.ApplicationAction;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.ApplicationFont;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.TextShadow;
import com.telrebex.application.toolkit.ui.WaitCursor;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IPopup;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;

/**
 * Screen implementation for Android.
 */
public class ScreenActivity extends Activity implements SensorListener
{
	public static final int REQUEST_CODE = 80733410;
	
	private ApplicationUI m_applicationUI;
	private ScreenImpl m_screen;
	private TextView m_titleView;
	private PopupImpl m_popup;
	private boolean m_hardwareKeyboardHidden;

	private WaitCursorDialog m_waitCursorDialog;
	
	/**
	 * Integer.MIN_VALUE means no sensor reading has arrived yet.
	 */
	private int m_orientation = Integer.MIN_VALUE;
	private int m_supportedOrientationForSensorEvent = ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_ALL;
	private int m_supportedOrientationForKeyboardEvent = ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_ALL;

	private Dialog m_currentDialog;
	
	/** Track the activity state so we can know when we're active */
	private boolean m_isActive;
	
	/** The local activity manager */
	private LocalActivityManager m_localActivityManager;

	/**
	 * Constructor
	 */
	public ScreenActivity()
	{
		super();
		// The embedded manager is created in single mode and receives each lifecycle event
		// forwarded below.
		m_localActivityManager = new LocalActivityManager(this, true);
	}
	
	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ScreenImpl screen = null;
		
		// A restored instance is finished without initialisation, so m_screen stays null here. The
		// lifecycle callbacks that check m_screen rely on this.
		if (savedInstanceState != null)
		{
			/*
			 * Restoring Activity instances that were killed is a hit and miss
			 * (almost a miss) but let's at least call finish() in the hope
			 * that the previous Activities in the stack are restored.
			 */
			finish();
		}
		else
		{
			/**
			 * Set the Window features before setting the content view
			 */
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			
			
			/**
			 * Screen custom initialization
			 */
			m_applicationUI = (ApplicationUI) AndroidClient.getInstance().getApplication().getUI();
			String screenId = null;
			Bundle extra = getIntent().getExtras();
			if (extra != null)
			{
				// The screen must already be registered with the UI under the id passed in the
				// "screenId" extra. A missing extra or an unknown id aborts creation, with the id
				// (possibly "null") in the message.
				screenId = extra.getString("screenId");
				screen = m_applicationUI.getScreenForId(screenId);
			}
			
			if (screen == null)
			{
				throw new RuntimeException("Missing screen for id: " + screenId);
			}
			
			m_screen = screen;
			m_screen.setActivity(this);
			
			//Keep track of the hardware keyboard state
			m_hardwareKeyboardHidden = getResources().getConfiguration().hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES;
			
			//Get the initial orientation settings for the screen (1 = sensor event, 2 = keyboard event)
			m_supportedOrientationForSensorEvent = m_screen.getSupportedScreenOrientations(1);
			m_supportedOrientationForKeyboardEvent = m_screen.getSupportedScreenOrientations(2);
			// The requested orientation is always derived from the sensor and keyboard settings
			// together.
			setRequestedOrientation(Display.getActivityScreenOrientation(m_supportedOrientationForSensorEvent,
					m_supportedOrientationForKeyboardEvent));
			
			//Setup the screen background
			setBackground(m_screen.getBackground());
			
			//Setup the image
			setImage(m_screen.getImage());
			
			//Configure the view
			setTitle(m_screen.getTitle());
			// Style is applied before visibility. Both do nothing when no title view is found.
			setTitleBarStyle(m_screen.getTitleBarStyle());
			showTitleBar(m_screen.isTitleBarShown(), false);
			setContentView(m_screen.getView(), new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
			
			//Show the popup if there is one
			PopupImpl popup = m_screen.getPopup();
			if (popup != null)
			{
				// A popup stored before this activity existed is shown now with its stored size.
				// Position is fixed at 0 and both dismiss flags at false.
				showPopup(popup, 0, popup.getHeightType(), popup.getHeight(),
						popup.getWidthType(), popup.getWidth(), false, false);
			}
			
			//Show the wait cursor
			setWaitCursor(m_screen.getWaitCursor());

			/**
			 * Notify the embedded local activity manager about the event
			 */
			m_localActivityManager.dispatchCreate(savedInstanceState);
		}
	}
	
	/**
	 * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
	 */
	protected void onSaveInstanceState(Bundle outState)
	{
		/**
		 * Since we restart activities after they were killed by the OS we want
		 * to know when the android OS killed the activity. That was why we
		 * finish the Activity when we notice with have an savedInstanceState
		 * bundle. We need to store this type of information.
		 */
		outState.putBoolean("wasKilled", true);
	}

	/**
	 * @see android.app.Activity#onStart()
	 */
	public void onStart()
	{
		super.onStart();
		if(m_screen != null)
		{
			m_screen.onActivate();
		}
	}
	
	/**
	 * @see android.app.Activity#onStop()
	 */
	public void onStop()
	{
		super.onStop();
		if(m_screen != null)
		{
			m_screen.onDeactivate();
		}
		/**
		 * Notify the embedded local activity manager about the event
		 */
		m_localActivityManager.dispatchStop();
	}
	
	/**
	 * @see android.app.Activity#onDestroy()
	 */
	public void onDestroy()
	{
		setWaitCursor(null);
		if(m_popup != null && m_popup.isShowing())
		{
			m_popup.hide(0);
		}
		setCurrentDialog(null);
		
		if(m_applicationUI != null)
		{
			// The screen is removed from the UI registry before its onClose runs.
			m_applicationUI.removeScreen(m_screen.getScreenId());
		}
		
		if(m_screen != null)
		{
			m_screen.onClose();
		}
		
		/**
		 * Notify the embedded local activity manager about the event
		 */
		m_localActivityManager.dispatchDestroy(isFinishing());

		System.gc();
		super.onDestroy();
	}
	
	/**
	 * @see android.app.Activity#onPause()
	 */
	public void onPause()
	{
		super.onPause();
		((SensorManager)getSystemService(SENSOR_SERVICE)).unregisterListener(this);
		/**
		 * Notify the embedded local activity manager about the event
		 */
		m_localActivityManager.dispatchPause(isFinishing());
		m_isActive = false;
	}
	
	/**
	 * @see android.app.Activity#onResume()
	 */
	public void onResume()
	{
		super.onResume();
		((SensorManager)getSystemService(SENSOR_SERVICE)).registerListener(this,
		          SensorManager.SENSOR_ORIENTATION,
		          SensorManager.SENSOR_DELAY_NORMAL);
		if(m_applicationUI != null)
		{
			// Marks this activity as the UI's current one each time it returns to the foreground.
			m_applicationUI.setCurrentActivity(this);
		}
		/**
		 * Notify the embedded local activity manager about the event
		 */
		m_localActivityManager.dispatchResume();
		m_isActive = true;
	}

	/**
	 * @return true if this activity is active
	 */
	public boolean isActive()
	{
		return m_isActive;
	}
	
	/**
	 * @return The local activity manager
	 */
	public LocalActivityManager getLocalActivityManager()
	{
		return m_localActivityManager;
	}
	
	/**
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
	 */
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		//1 = sensor event, 2 = keyboard event
		int eventSource = 1;
		
		//Detect if there was a keyboard state change
		boolean hardwareKeyboardHidden = newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES;
		// A keyboard open or close since the last configuration marks the change as a keyboard
		// event (2). Otherwise the change is treated as a sensor event (1).
		if (hardwareKeyboardHidden != m_hardwareKeyboardHidden)
		{
			m_hardwareKeyboardHidden = hardwareKeyboardHidden;
			eventSource = 2;
		}
		
		// Orientations other than landscape and portrait fire no event.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			m_screen.fireScreenOrientationChange(eventSource, 2);
		}
		else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			m_screen.fireScreenOrientationChange(eventSource, 1);
		}
	}
	
	/**
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed()
	{
		//Get the close action and run if needed
		ApplicationAction closeAction = m_screen.getCloseAction();
		// An enabled close action replaces the default close. A disabled or absent one closes the
		// screen with transition 11.
		if(closeAction != null && closeAction.isEnabled())
		{
			closeAction.onRun();
		}
		else
		{
			//Close the screen
			onClose(11);
		}
	}
	
	/**
	 * Internal close handler
	 * 
	 * @param transitionCode animation code for the close operation
	 */
	private void onClose(int transitionCode)
	{
		// The last remaining screen is never finished. Instead the task is moved to the back, so
		// both screen and activity survive.
		if(m_applicationUI.getScreenCount() == 1)
		{
			moveTaskToBack(true);
		}
		else
		{
			finish();
			// Called right after finish() so the animations for transitionCode replace the default
			// close animation.
			overridePendingTransition(AnimationUtils.getAnimationResourceId(transitionCode, true),
					AnimationUtils.getAnimationResourceId(transitionCode, false));
		}
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IScreen#close(int)
	 */
	public void close(int transitionCode)
	{
		onClose(transitionCode);
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IScreen#hideKeyboard()
	 */
	public boolean hideKeyboard()
	{
		//Hide the android soft-keyboard
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		return true;
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IScreen#isKeyboardShown()
	 */
	public boolean isKeyboardShown()
	{
		// Always false, and hideKeyboard always reports success.
		return false;
	}
	
	/**
	 * Helper to get the title view used to display text
	 * 
	 * @return The title TextView
	 */
	private TextView getTitleView()
	{
		// Only a found view is cached. While none exists, the lookup is repeated on every call.
		if(m_titleView == null)
		{
			m_titleView = (TextView)findViewById(android.R.id.title);
		}
		return m_titleView;
	}
	
	/**
	 * Sets the image displayed in the TitleBar
	 * 
	 * @param image the image to be displayed in the TitleBar.
	 */
	public void setImage(IImage image)
	{
		// Relies on m_screen being set. Alignment 0 puts the image left of the title, 1 above and
		// 2 right. Any other value leaves the current drawables unchanged.
		if(image != null && this.getTitleView() != null)
		{
			//Aligment of the image on text view
			int align = 0;
			if(m_screen.getTitleBarStyle() != null)
			{
				align = m_screen.getTitleBarStyle().getImageAlignment();
			}

			//Create the image
			BitmapDrawable drawable = new BitmapDrawable(((ImageImpl)image).getImage());
			if(align == 0)
			{
				m_titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}
			else if(align == 2)
			{
				m_titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			}
			else if(align == 1)
			{
				m_titleView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
			}
		}
	}
	
	/**
	 * @param eventType either an change event from sensor or keyboard (hardware or software)
	 * @param supportedOrientations
	 */
	public void setSupportedScreenOrientations(int eventType, int supportedOrientations)
	{
		// eventType is a bit mask: 1 updates the sensor setting, 2 the keyboard setting, 3 both.
		if ((eventType & 1) == 1)
		{
			m_supportedOrientationForSensorEvent = supportedOrientations;
		}
		if ((eventType & 2) == 2)
		{
			m_supportedOrientationForKeyboardEvent = supportedOrientations;
		}

		//Adjust the orientation
		setRequestedOrientation(Display.getActivityScreenOrientation(m_supportedOrientationForSensorEvent,
				m_supportedOrientationForKeyboardEvent));
	}
	
	/**
	 * Set a background for the screen
	 * 
	 * @param background The new background
	 */
	public void setBackground(Background background)
	{
		// Only a BackgroundImpl can supply a drawable; any other background is ignored.
		if(background != null && background instanceof BackgroundImpl)
		{
			getWindow().setBackgroundDrawable(((BackgroundImpl)background).getDrawable());
		}
	}

	/**
	 * Set the title
	 * 
	 * @param title The UI title
	 */
	public void setTitle(String title)
	{
		if(this.getTitleView() != null)
		{
			m_titleView.setText(title);
		}
	}

	/**
	 * Sets the style for the receivers title bar. If present the
	 * style will overwrite any of the platforms default style. The receivers
	 * title bar will only see it's colors and alignments adjusted according
	 * to this object. The default font will remain the same as the OS by
	 * default unless set to be something different.
	 * 
	 * @param titleBarStyle the TitleBarStyle for the screen's title bar.
	 */
	public void setTitleBarStyle(TitleBarStyle titleBarStyle)
	{
		if(titleBarStyle != null && this.getTitleView() != null)
		{
			//Setup image
			this.setImage(m_screen.getImage());
			
			//Set title alignment
			int align = titleBarStyle.getTitleAlignment();
			m_titleView.setGravity(AlignmentUtils.getGravityForAlignment(align, 1));
			
			//Set the font
			ApplicationFont font = titleBarStyle.getFont();
			if(font != null)
			{
				m_titleView.setTypeface(FontProvider.getTypeFaceForFont(font));
				// The font size is taken as scaled pixels.
				m_titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize());
			}
			
			//Set the fore color
			if (titleBarStyle.getForeColor() != null)
			{
				m_titleView.setTextColor(titleBarStyle.getForeColor().getValue());
			}
			TextShadow textShaddow = titleBarStyle.getTextShadow();
			if (textShaddow != null)
			{
				// The shadow radius is fixed at 1 pixel; offsets and color come from the style.
				m_titleView.setShadowLayer(1.0f, textShaddow.getShadowXOffset(), textShaddow.getShadowYOffset(), textShaddow.getShadowColor().getValue());
			}
			
			//Setup the background
			if(titleBarStyle.getBackground() != null)
			{
				m_titleView.setBackgroundDrawable(((BackgroundImpl)titleBarStyle.getBackground()).getDrawable());
			}
		}
	}

	/**
	 * <p>Sets a Waitcursor on the receiver.  If the WaitCursor is 'null'
	 * then any current waitcursor on the Screen will be removed.</p>
	 * 
	 * @param waitCursor a waitCursor to display on the receiver.
	 */
	public void setWaitCursor(WaitCursor waitCursor)
	{
		// At most one wait cursor dialog exists. The previous one is dismissed before a new one is
		// shown, and null only removes it.
		if(m_waitCursorDialog != null)
		{
			m_waitCursorDialog.dismiss();
			m_waitCursorDialog = null;
		}
		
		if(waitCursor != null)
		{
			m_waitCursorDialog = new WaitCursorDialog(this, waitCursor);
			m_waitCursorDialog.show();
		}
	}

	/**
	 * Shows a popup over the screens current content. If the interface is already
	 * showing a popup then this will have no effect unless there was a call
	 * to hidePopup(int) since the last call to showPopup(IPopup, int). If a
	 * popup overlaps another popup then the order of precedence is
	 * last in first out (same as Window).
	 * 
	 * @param popup the popup to be displayed.
	 * @param position NORTH, SOUTH, EAST, WEST, or MIDDLE defining where the Popup appears on screen
	 * @param heightType MINIMUM, PERCENT, or PIXEL defining height type
	 * @param height percentage relative to available screen space or pixel value.
	 * @param widthType MINIMUM, PERCENT, or PIXEL defining width type
	 * @param width percentage relative to available screen space or pixel value.
	 * @param dismissOnTouch true to dismiss the popup when touching outside the popup
	 * @param dismissOnBack true to dismiss the popup when hitting the Back key
	 * @see ApplicationDevice#SPACE_TYPE_MINIMUM
	 * @see ApplicationDevice#SPACE_TYPE_PERCENT
	 * @see ApplicationDevice#SPACE_TYPE_PIXEL
	 */
	public void showPopup(IPopup popup, int position, int heightType, int height, int widthType, int width, boolean dismissOnTouch, boolean dismissOnBack)
	{
		// The same popup is not shown again while it is still showing. A different popup replaces
		// the current one, which is hidden first.
		if(popup != null && (m_popup != popup || !m_popup.isShowing()))
		{
			if(m_popup != null)
			{
				m_popup.hide(0);
			}
			
			m_popup = (PopupImpl)popup;
			Dialog dialog = m_popup.getDialog(this, position, heightType, height, widthType, width);
			dialog.show();
		}
	}

	/**
	 * Displays or hides the screen's title bar.
	 * 
	 * @param show true if the title bar is to be shown.
	 * @param immediate if the title bar will be shown immediately.
	 */
	public void showTitleBar(boolean show, boolean immediate)
	{
		if(this.getTitleView() != null)
		{
			m_titleView.setVisibility(show ? TextView.VISIBLE : TextView.GONE);
		}
	}

	/**
	 * Create the options menu for the screen
	 */	
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu)
	{
		com.telrebex.application.toolkit.ui.menu.Menu screenMenu = m_screen.getMenu();

		//We have a menu to display
		boolean menuCreated = false;
		if(screenMenu != null && screenMenu.size() > 0)
		{
			screenMenu.onConfigure();
			for(int i=0, length=screenMenu.size(); i<length; ++i)
			{
				ApplicationAction action = screenMenu.getAction(i);
				if(action.isVisible() && action.isEnabled() && (action.getText() != null || action.getImage() != null))
				{
					MenuItem item = menu.add(Menu.NONE, i, Menu.NONE, action.getText());
					ImageImpl image = (ImageImpl)action.getImage();
					if(image != null) item.setIcon(new BitmapDrawable(image.getImage()));
				}
			}
			menuCreated = true;
		}
		
		return menuCreated;
	}
	
	/**
	 * Prepare the options menu for the screen
	 */	
	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu)
	{
		// The menu is rebuilt every time it opens, so visibility, enabled state, text and images
		// are current. onConfigure runs first so the actions can update themselves.
		menu.clear();
		
		//Get the menu to be made available
		com.telrebex.application.toolkit.ui.menu.Menu screenMenu = m_screen.getMenu();

		//We have a menu to display
		boolean menuCreated = false;
		if(screenMenu != null && screenMenu.size() > 0)
		{
			screenMenu.onConfigure();
			for(int i=0, length=screenMenu.size(); i<length; ++i)
			{
				ApplicationAction action = screenMenu.getAction(i);
				if(action.isVisible() && action.isEnabled() && (action.getText() != null || action.getImage() != null))
				{
					// The item id is the action's index in the screen menu, which
					// onOptionsItemSelected uses to find the action again. Skipped actions leave
					// gaps in the ids.
					MenuItem item = menu.add(Menu.NONE, i, Menu.NONE, action.getText());
					ImageImpl image = (ImageImpl)action.getImage();
					if(image != null) item.setIcon(new BitmapDrawable(image.getImage()));
				}
			}
			// Returns true whenever the screen menu is non-empty, even if every action was
			// filtered out.
			menuCreated = true;
		}
		
		return menuCreated;
	}
	
	/**
	 * Handle the selection of a menu item
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean actionRan = false;
		com.telrebex.application.toolkit.ui.menu.Menu menu = m_screen.getMenu();
		int index = item.getItemId();
		
		// An id at or above the current menu size runs nothing and reports the item as not
		// handled.
		if(menu != null && index < menu.size())
		{
			menu.getAction(index).onRun();
			actionRan = true;
		}
		return actionRan;
	}
	
	/**
	 * @see android.app.Activity#onUserInteraction()
	 */
	@Override
	public void onUserInteraction()
	{
		// Records the time of every user interaction with this activity.
		AndroidClient.getInstance().setLastActivityTime(System.currentTimeMillis());
	}
	
	/**
	 * @return current orientation
	 */
	public int getOrientation()
	{
		return m_orientation;
	}

	/**
	 * @see android.hardware.SensorListener#onAccuracyChanged(int, int)
	 */
	public void onAccuracyChanged(int sensor, int accuracy){}
	
	/**
	 * @see android.hardware.SensorListener#onSensorChanged(int, float[])
	 */
	public void onSensorChanged(int sensor, float[] values)
	{
		float z = values[2];

		boolean portrait = (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
		//1 = portrait, 2 = landscape, 4 and 8 = the inverted orientations
		int newOrientation;
		// values[2] is the orientation sensor's roll in degrees. Within ±55 the device counts as
		// upright relative to the current configuration. Below -55 it counts as turned one way and
		// above 55 as turned the other. For example, in portrait z = 30 gives 1, z = -70 gives 2
		// and z = 70 gives 8.
		if (z <= 55 && z >= -55)
		{
			newOrientation = portrait
				? 1
				: 2;
		}
		else if (z < -55)
		{
			newOrientation = portrait
				? 2
				: 1;
		}
		else
		{
			newOrientation = portrait
				? 8
				: 4;
		}
	
		// A change is reported only while the hardware keyboard is hidden and only after a first
		// reading has been taken. The first sample after start only records the orientation, and
		// repeated samples with the same result fire nothing.
		if (m_hardwareKeyboardHidden && m_orientation > Integer.MIN_VALUE &&
			m_orientation != newOrientation)
		{
			m_orientation = newOrientation;
			m_screen.fireStartOrientationChange(newOrientation);
		}
		else
		{
			m_orientation = newOrientation;
		}
	}
	
	/**
	 * Set the current dialog
	 * 
	 * @param dialog The current dialog
	 */
	public void setCurrentDialog(Dialog dialog)
	{
		// Only one dialog is tracked; the previous one is dismissed if it is still showing.
		if(m_currentDialog != null && m_currentDialog.isShowing())
		{
			m_currentDialog.dismiss();
		}
		m_currentDialog = dialog;
	}
}
