package com.telrebex.android.core.ui;

import android.view.View;

import com.telrebex.android.core.ui.panels.TablePanelImpl;
import com.telrebex.application.toolkit.ui.ActionWidget;
import com.telrebex.application.toolkit.ui.ApplicationAction;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Insets;
import com.telrebex.application.toolkit.ui.Overlay;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.WaitCursor;
import com.telrebex.application.toolkit.ui.menu.Menu;
import com.telrebex.application.toolkit.ui.platform.IContainer;
import com.telrebex.application.toolkit.ui.platform.IDrawable;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IPopup;
import com.telrebex.application.toolkit.ui.platform.IScreen;
import com.telrebex.application.toolkit.ui.platform.IWidget;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;

/**
 * Screen implementation for Android
 */
public class ScreenImpl implements IScreen
{
	/**
	 * Null while no activity is attached. Each setter stores its value and forwards it only when
	 * an activity exists. The activity reads the stored values when it is created.
	 */
	private ScreenActivity m_activity;
	private boolean m_isDisposed;
	private boolean m_isCreated;

	private Screen m_screen;
	private String m_title;
	private TitleBarStyle m_titleBarStyle;
	private Background m_background;
	private IImage m_image;
	private WaitCursor m_waitCursor;
	private boolean m_showTitleBar;
	private PopupImpl m_popup;
	private Menu m_menu;
	private ApplicationAction m_closeAction;
	private TablePanelImpl m_panel;
	private int m_supportedOrientationForSensorEvent;
	private int m_supportedOrientationForKeyboardEvent;

	/**
	 * Constructor
	 * 
	 * @param screen The API Screen
	 */
	public ScreenImpl(Screen screen)
	{
		m_screen = screen;
		// All panel operations delegate to this table panel, whose view becomes the activity
		// content.
		m_panel = new TablePanelImpl(m_screen, false, 0, 0);
		//1 = sensor event, 2 = keyboard event
		m_supportedOrientationForSensorEvent = ((ApplicationUI) m_screen.getApplication().getUI())
				.getSupportedOrientation(1);
		// Defaults for sensor (1) and keyboard (2) events come from the application UI until
		// setSupportedScreenOrientations overrides them.
		m_supportedOrientationForKeyboardEvent = ((ApplicationUI) m_screen.getApplication().getUI())
				.getSupportedOrientation(2);
	}
	
	/**
	 * Sets the ScreenActivity associated to this implementation
	 * 
	 * @param activity the activity to be associated (may be null)
	 */
	public void setActivity(ScreenActivity activity)
	{
		// With null, the setters only store their values until another activity is attached.
		m_activity = activity;
	}
	
	/**
	 * The unique identifier of the screen
	 * 
	 * @return the screen id
	 */
	public String getScreenId()
	{
		// Built from the class name and identity hash, e.g.
		// "com.telrebex.android.core.ui.ScreenImpl@4660". It stays the same for the object's
		// lifetime, since hashCode is not overridden in this class.
		return this.getClass().getName() + "@" + this.hashCode();
	}
	
	/**
	 * @return The API Screen
	 */
	public Screen getScreen()
	{
		return m_screen;
	}
	
	/**
	 * Ensure the Screen onCreate method was called before we show the Screen
	 */
	private void createIfNeeded()
	{
		// onCreate runs once per instance even when the screen is pushed several times, while
		// onOpen runs on every push.
		if(!m_isCreated)
		{
			m_screen.onCreate();
			m_isCreated = true;
		}
	}
	
	/**
	 * @return view the view of the panel as View
	 */
	public View getView()
	{
		return m_panel.getView();
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IPanel#add(com.telrebex.application.toolkit.ui.platform.IDrawable, java.lang.String)
	 */
	public void add(IDrawable widget, String constraints)
	{
		m_panel.add(widget, constraints);
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IScreen#close(int)
	 */
	public void close(int transitionCode)
	{
		// Without an attached activity, close does nothing, and hideKeyboard and isKeyboardShown
		// report false.
		if(m_activity != null)
		{
			m_activity.close(transitionCode);
		}
	}

	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IScreen#hideKeyboard()
	 */
	public boolean hideKeyboard()
	{
		return m_activity != null ? m_activity.hideKeyboard() : false;
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IScreen#isKeyboardShown()
	 */
	public boolean isKeyboardShown()
	{
		return m_activity != null ? m_activity.isKeyboardShown() : false;
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IScreen#presentFullScreen(com.telrebex.application.toolkit.ui.platform.IContainer, int, int, int, int, com.telrebex.application.toolkit.ui.Background)
	 */
	public boolean presentFullScreen(IContainer container, int initialTransition, int endTransition,
			int transitionDuration, int animationDuration, Background background)
	{
		//Do nothing
		return false;
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IScreen#dismissFullScreen(com.telrebex.application.toolkit.ui.platform.IContainer)
	 */
	public boolean dismissFullScreen(IContainer container)
	{
		//Not supported on Android
		return false;
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IScreen#listenForKeypadSequence(java.lang.String)
	 */
	public void listenForKeypadSequence(String keySequence)
	{
		//Do nothing
	}

	/**
	 * Pushes this screen.
	 * 
	 * @param transitionCode the transition code for the screen.
	 * @param showTitleBar if the titlebar should be shown for the screen.
	 * @param disableInput if input should be disabled during the transition.
	 */
	public void push(int transitionCode, boolean showTitleBar, boolean disableInput)
	{
		//Call the create (so the application can configure the screen)
		createIfNeeded();
		
		//Call the open
		m_screen.onOpen();
		
		//Configuration if relevant
		m_showTitleBar = showTitleBar;
		
		//Start the activity that displays this screen
		((ApplicationUI)m_screen.getApplication().getUI()).startActivity(this, transitionCode);
	}

	/**
	 * @return true is the title bar is shown for this screen
	 */
	public boolean isTitleBarShown()
	{
		// Set by push and showTitleBar, and read by the activity during its creation.
		return m_showTitleBar;
	}

	/**
	 * Call to set a close action for a screen. If this is set, Screen.close()
	 * will call this action instead of just closing the Screen. This is
	 * typically used by applications that want to present a screen and
	 * display alternate content on a "going back" event instead of simply
	 * closing the Screen.
	 * 
	 * @param closeAction the action to be run when the Screen is closed.
	 */
	public void setCloseAction(ApplicationAction closeAction)
	{
		m_closeAction = closeAction;
	}

	/**
	 * Gets the close action for this Screen.
	 * 
	 * @return the close action.
	 */
	public ApplicationAction getCloseAction()
	{
		return m_closeAction;
	}

	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IPanel#setColumnWidth(int, int, int)
	 */
	public void setColumnWidth(int column, int width, int spaceType)
	{
		m_panel.setColumnWidth(column, width, spaceType);
	}

	/**
	 * Sets the image displayed in the TitleBar
	 * 
	 * @param image the image to be displayed in the TitleBar.
	 */
	public void setImage(IImage image)
	{
		m_image = image;
		// Stored first so that an activity created later shows it as well.
		if(m_activity != null)m_activity.setImage(image);
	}
	
	/**
	 * @return the image
	 */
	public IImage getImage()
	{
		return m_image;
	}
	
	/**
	 * Set the left action for the title bar.
	 * 
	 * @param action the action to be activated from the left title bar.
	 */
	public void setLeftTitleBarAction(ApplicationAction action)
	{
		//Not supported on Android
	}
	
	/**
	 * Set the menu to the Screen. If none and the OS has a Menu system it will supply
	 * its platform specific menu implementation.
	 * 
	 * @see com.telrebex.application.toolkit.ui.platform.IScreen#setMenuDisplayable(boolean)
	 */
	public void setMenuDisplayable(boolean displayable)
	{
		//Not supported on Android
	}

	/**
	 * Sets the right action for the title bar. Only widgets that are a Menu
	 * are used; they become the menu of the Screen. Any other widget is
	 * ignored.
	 * 
	 * @param widget the menu that is to be displayed on the right side of the title bar.
	 */
	public void setRightTitleBarAction(ActionWidget widget)
	{
		// A widget that is not a Menu, including null, leaves the current menu unchanged.
		if(widget instanceof Menu)
		{
			m_menu = (Menu)widget;
		}
	}
	
	/**
	 * @return the screen menu
	 */
	public Menu getMenu()
	{
		return m_menu;
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IPanel#setRowHeight(int, int, int)
	 */
	public void setRowHeight(int row, int height, int spaceType)
	{
		m_panel.setRowHeight(row, height, spaceType);
	}
	
	/**
	 * Sets the supported orientations for the receiver
	 * 
	 * @param eventType either an change event from sensor or keyboard (hardware or software)
	 * @param supportedOrientations
	 */
	public void setSupportedScreenOrientations(int eventType, int supportedOrientations)
	{
		if ((eventType & 1) == 1)
		{
			m_supportedOrientationForSensorEvent = supportedOrientations;
		}
		if ((eventType & 2) == 2)
		{
			m_supportedOrientationForKeyboardEvent = supportedOrientations;
		}
		
		if(m_activity != null)
		{
			// The stored values let an activity created later start with them. A live activity
			// also recomputes its requested orientation at once.
			m_activity.setSupportedScreenOrientations(eventType, supportedOrientations);
		}
	}

	/**
	 * @param eventType
	 * 
	 * @return supportedOrientations from the ScreenImpl instance
	 */
	public int getSupportedScreenOrientations(int eventType)
	{
		// Any eventType other than 1, including 3, returns the keyboard setting.
		if (eventType == 1)
		{
			return m_supportedOrientationForSensorEvent;
		}
		return m_supportedOrientationForKeyboardEvent;
	}
	
	/**
	 * Call the @see Screen.onScreenOrientationChange(int, int) method
	 * 
	 * @param eventType
	 * @param orientation
	 */
	public void fireScreenOrientationChange(int eventType, int orientation)
	{
		m_screen.onScreenOrientationChange(eventType, orientation);
	}

	/**
	 * Call the @see Screen.onStartOrientationChange(int) method
	 * 
	 * @param orientation
	 */
	public void fireStartOrientationChange(int orientation)
	{
		m_screen.onStartOrientationChange(orientation);
	}

	/**
	 * Sets the title for the screen.
	 * 
	 * @param title the screen title
	 */
	public void setTitle(String title)
	{
		m_title = title;
		if(m_activity != null)m_activity.setTitle(m_title);
	}
	
	/**
	 * @return The title of the screen
	 */
	public String getTitle()
	{
		return m_title;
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
		m_titleBarStyle = titleBarStyle;
		if(m_activity != null)m_activity.setTitleBarStyle(titleBarStyle);
	}
	
	/**
	 * @return title bar style
	 */
	public TitleBarStyle getTitleBarStyle()
	{
		return m_titleBarStyle;
	}

	/**
	 * Sets a Waitcursor on the receiver.  If the WaitCursor is 'null'
	 * then any current waitcursor on the Screen will be removed.
	 * 
	 * @param waitCursor a waitCursor to display on the receiver.
	 */
	public void setWaitCursor(WaitCursor waitCursor)
	{
		m_waitCursor = waitCursor;
		if(m_activity != null)m_activity.setWaitCursor(waitCursor);
	}
	
	/**
	 * @return the wait cursor
	 */
	public WaitCursor getWaitCursor()
	{
		return m_waitCursor;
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
	 * @param background the background for the popup
	 * 
	 * @see ApplicationDevice#SPACE_TYPE_MINIMUM
	 * @see ApplicationDevice#SPACE_TYPE_PERCENT
	 * @see ApplicationDevice#SPACE_TYPE_PIXEL
	 * @see Popup
	 * @see IPopup
	 */
	public void showPopup(IPopup popup, int position, int heightType, int height, int widthType, int width, boolean dismissOnTouch, boolean dismissOnBack, Background background)
	{
		// With an activity the popup is shown at once. Otherwise the popup and its size are stored
		// and shown when the activity is created. Position, dismiss flags and background are not
		// stored.
		if(m_activity != null)
		{
			m_activity.showPopup(popup, position, heightType, height, widthType, width, dismissOnTouch, dismissOnBack);
		}
		else
		{
			m_popup = (PopupImpl)popup;
			m_popup.setConfiguration(heightType, height, widthType, width);
		}
	}
	
	/**
	 * @return the popup if set
	 */
	public PopupImpl getPopup()
	{
		return m_popup;
	}
	
	/**
	 * Displays or hides the screen's title bar.
	 * 
	 * @param show true if the title bar is to be shown.
	 * @param immediate true to show/hide the titlebar immediately.
	 */
	public void showTitleBar(boolean show, boolean immediate)
	{
		// Only stored, so a running activity's title bar is not changed. The value is read when
		// the next activity for this screen is created.
		m_showTitleBar = show;
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IPanel#startNewRow()
	 */
	public int startNewRow()
	{
		return m_panel.startNewRow();
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IPanel#layout()
	 */
	public void layout()
	{
		m_panel.layout();
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IWidget#setBackground(com.telrebex.application.toolkit.ui.Background)
	 */
	public void setBackground(Background background)
	{
		m_background = background;
		if(m_activity != null)
		{
		}
		// Applied to the panel only. The activity window takes getBackground() only when the
		// activity is created.
		m_panel.setBackground(m_background);
	}
	
	/**
	 * @return Background the applied background
	 */
	public Background getBackground()
	{
		return m_background;
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IWidget#setOverlay(com.telrebex.application.toolkit.ui.Overlay)
	 */
	public void setOverlay(Overlay overlay)
	{
		m_panel.setOverlay(overlay);
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IWidget#setInsets(com.telrebex.application.toolkit.ui.Insets)
	 */
	public void setInsets(Insets insets)
	{
		m_panel.setInsets(insets);
	}
	
	/**
	 * Creates the widget.
	 */
	public void create(IWidget widget)
	{
		//Not called from the system for this type of object
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IWidget#dispose()
	 */
	public void dispose()
	{
		// Only sets the flag; the panel and the activity link are left as they are.
		m_isDisposed = true;
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IDrawable#isDisposed()
	 */
	public boolean isDisposed()
	{
		return m_isDisposed;
	}
	
	/**
	 * @see com.telrebex.application.toolkit.ui.platform.IWidget#repaint()
	 */
	public void repaint()
	{
		m_panel.invalidate();
	}
	
	/**
	 * Event for activation of the Screen.
	 */
	public void onActivate()
	{
		m_screen.onActivate();
	}
	
	/**
	 * Event for deactivation of the Screen.
	 */
	public void onDeactivate()
	{
		m_screen.onDeactivate();
	}
	
	/**
	 * Event for closing of the Screen.
	 */
	public void onClose()
	{
		// The API screen is notified before this instance is marked disposed.
		m_screen.onClose();
		dispose();
	}
}
