package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.bl.images.ImageReference;
import com.telrebex.application.toolkit.ui.collections.List;
import com.telrebex.application.toolkit.ui.document.DocumentPreview;
import com.telrebex.application.toolkit.ui.menu.Menu;
import com.telrebex.application.toolkit.ui.panel.Panel;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IScreen;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.clientvdsc.application.strings.StringResource;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.core.bl.ArrayImpl;

/**
 * The top-level container wrapping a platform screen. It owns every popup and popover that was
 * shown on it and destroys them in destroy.
 */
public class Screen extends Container implements ScreenListenerCallback
{
    public static final int CONTAINER_PRESENTATION_TYPE_FULL_SCREEN = 0;
    public static final char KEYPAD_SEQUENCE_ALT_CHAR = '~';

    /** A reference to the ui screen implementation. */
    private IScreen m_screen;

    /** The title bar image. */
    private IImage m_image;

    /** The title bar title. */
    private String m_title;

    /** The title bar style. */
    private TitleBarStyle m_titleBarStyle;

    /** The array of popups for this screen. */
    private ArrayImpl     m_popups;

    /* The current popup being shown. */
    Popup m_currentPopup;

    /* The current popover being shown. */
    Popover m_popover;

    /* The container currently presented full screen. */
    Container m_currentContainer;

    protected Screen _I_Screen() { return this; }

    protected Screen _D_Screen() { return this; }

    /**
     * Initialise this instance.
     *
     * @param a_application the current application.
     * @param a_eventQueue  the event queue to assign to the screen.
     */
    public Screen(UIApplication a_application, String a_eventQueue)
    {
        super(a_application, a_eventQueue);
        // m_widget and m_screen hold the same platform object, so inherited Container code and
        // this class act on one screen.
        m_widget = m_screen = getApplication().getUI().createScreen(this);
        // Column 0 gets the same width and mode pair that Popup gives its own column 0.
        m_screen.setColumnWidth(0, 0, 1);
    }

    /**
     * Sets the left title bar action.
     *
     * @param a_action  the action to add to the application.
     */
    public void setLeftTitleBarAction(ApplicationAction a_action)
    {
        m_screen.setLeftTitleBarAction(a_action);
    }

    /**
     * Sets the right title bar action.
     *
     * @param a_action  the action to add to application.
     */
    public void setRightTitleBarAction(ApplicationAction a_action)
    {
        m_screen.setRightTitleBarAction(a_action);
    }

    /**
     * Sets the menu.
     *
     * @param   a_menu  the menu to associate with the screen.
     */
    public final void setMenu(Menu a_menu)
    {
        // The menu is passed through the same platform call as setRightTitleBarAction, so both
        // methods feed one title bar slot.
        m_screen.setRightTitleBarAction(a_menu);
    }

    /**
     * Enables the menu to be displayed.
     *
     * @param displayable boolean
     */
    public final void setMenuDisplayable(boolean displayable)
    {
        m_screen.setMenuDisplayable(displayable);
    }

    /**
     * Set the close action for the screen.
     *
     * @param   a_closeAction  the action to execute when the screen is closed.
     */
    public void setCloseAction(ApplicationAction a_closeAction)
    {
        m_screen.setCloseAction(a_closeAction);
    }

    /**
     * Prompts the user for a yes no question
     *
     * @param   a_question   the question to prompt on.
     *
     * @return  <code>true</code> on yes, <code>false</code> on no.
     */
    public boolean ask(String a_question)
    {
        // Each dialog helper below passes this screen's visual style, so dialogs match the screen
        // that opened them.
        return getApplication().ask(a_question, m_visualStyle);
    }

    /**
     * Prompts the user to select the correct option.
     *
     * @param   a_canCancel   indicates if the ask command can be cancelled
     * @param   a_title       the title to display
     * @param   a_message     the message to display
     * @param   a_options     the array list of option
     * @param   a_initialSelectedIndex   the default selected index
     *
     * @return the index of the selected option
     */
    public int ask(boolean a_canCancel, String a_title, String a_message,  List a_options,  int a_initialSelectedIndex)
    {
        return getApplication().ask(a_canCancel, a_title, a_message, a_options, a_initialSelectedIndex, m_visualStyle);
    }

    /**
     * Prompts the user with an error.
     *
     * @param   a_error  the error the give the user.
     */
    public void error(String a_error)
    {
        getApplication().error(a_error, m_visualStyle);
    }

    /**
     * Prompts the user for a string input.
     *
     * @return  the string given by the user or empty string on no value.
     */
    public String input()
    {
        return getApplication().input(m_visualStyle);
    }

    /**
     * Gives the user information about something.
     *
     * @param   a_info  the information.
     */
    public void info(String a_info)
    {
        getApplication().info(a_info, m_visualStyle);
    }

    /**
     * Prompts the user for a string input.
     *
     * @param   a_text  the text to display prior to the value.
     *
     * @return  the string given by the user or empty string on no value.
     */
    public String input(String a_text)
    {
        return getApplication().input(a_text, m_visualStyle);
    }

    /**
     * Sets the visibility of the title bar.
     *
     * @param   a_show     <code>true</code> to show the title bar, <code>false</code> to hide it.
     * @param   a_animate  <code>true</code> to animate the title bar.
     */
    public void showTitleBar(boolean a_show, boolean a_animate)
    {
        m_screen.showTitleBar(a_show, a_animate);
    }

    /**
     * Close the screen with a return value.
     *
     * @param   a_status  the return value.
     */
    public void close(int a_status)
    {
        m_screen.close(a_status);
    }

    /**
     * Closes a screen with a return value of 0.
     */
    public void close()
    {
        // This is the same as close(0).
        m_screen.close(0);
    }

    /**
     * Get the UI specific implementation of the screen.
     *
     * @return  the UI specific implementation of the screen.
     */
    public IScreen getUIScreen()
    {
        return m_screen;
    }

    /**
     * Call the orientation change.
     *
     * @param   a_fromOrientation  the orientation transitioning from.
     * @param   a_toOrientation    the orientation transitioning to.
     */
    protected void callOrientationChange(int a_fromOrientation, int a_toOrientation)
    {
        // Every ScreenListener receives both the deprecated and the new callback, in that order.
        // Both share one try, so if the deprecated one throws, the new one is skipped for that
        // listener. The remaining listeners are still called.
        for (ContainerListener l : getListeners())
        {
            if (l instanceof ScreenListener)
            {
                try
                {
                    //call the deprecated version
                    ((ScreenListener) l).onScreenOrientationChange(this, a_toOrientation);

                    //call the new version
                    ((ScreenListener) l).onScreenOrientationChange(this, a_fromOrientation, a_toOrientation);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.callOrientationChange", e);
                }
            }
        }
    }

    /**
     * Call the on start orientation change.
     *
     * @param   a_orientation  the orientation transitioning to.
     */
    protected void callOnStartOrientationChange(int a_orientation)
    {
        // As in callOrientationChange, a failing listener is logged and does not stop the rest.
        // The methods below follow the same pattern.
        for (ContainerListener l : getListeners())
        {
            if (l instanceof ScreenListener)
            {
                try
                {
                    ((ScreenListener) l).onStartOrientationChange(this, a_orientation);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.callOnStartOrientationChange", e);
                }
            }
        }
    }

    /**
     * Call the on end orientation change.
     *
     * @param   a_orientation  the orientation transitioning to.
     */
    protected void callOnEndOrientationChange(int a_orientation)
    {
        for (ContainerListener l : getListeners())
        {
            if (l instanceof ScreenListener)
            {
                try
                {
                    ((ScreenListener) l).onEndOrientationChange(this, a_orientation);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.callOnEndOrientationChange", e);
                }
            }
        }
    }

    /**
     * Call the on orientation layout change.
     *
     * @param   a_orientationChanged  the orientation that has finished changed.
     */
    protected void callOnOrientationLayoutChange(int a_orientationChanged)
    {
        for (ContainerListener l : getListeners())
        {
            if (l instanceof ScreenListener)
            {
                try
                {
                    ((ScreenListener) l).onOrientationLayoutChange(this, a_orientationChanged);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.callOnOrientationLayoutChange", e);
                }
            }
        }
    }

    /**
     * Call the on keyboard pop up.
     *
     * @param   a_show  show the keyboard.
     */
    protected void callKeyboardVisibilityChange(boolean a_show)
    {
        for (ContainerListener l : getListeners())
        {
            if (l instanceof ScreenListener)
            {
                try
                {
                    ((ScreenListener) l).onScreenKeyboardVisibilityChange(this, a_show);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.callScreenKeyboardPopUp", e);
                }
            }
        }
    }

    /**
     * Call screen input events.
     *
     * @param a_event input event.
     */
    protected void callInputEvent(InputEvent a_event)
    {
        for (ContainerListener l : getListeners())
        {
            if (l instanceof ScreenListener)
            {
                try
                {
                    ((ScreenListener) l).onInputEvent(this, a_event);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.callInputEvent", e);
                }
            }
        }
    }

    /**
     * Call on menu display events.
     */
    protected void callOnMenuDisplay()
    {
        for (ContainerListener l : getListeners())
        {
            if (l instanceof ScreenListener)
            {
                try
                {
                    ((ScreenListener) l).onMenuDisplay(this);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.callOnMenuDisplay", e);
                }
            }
        }
    }

    /**
     * Called just before change to full screen.
     *
     * @param a_param the container.
     */
    protected void callBeginChangeToFullScreen(Container a_param)
    {
        for (ContainerListener l : getListeners())
        {
            if (l instanceof ScreenListener)
            {
                try
                {
                    ((ScreenListener) l).onBeginChangeToFullScreen(this, a_param);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.onBeginChangeToFullScreen", e);
                }
            }
        }
    }

    /**
     * Called just after change to full screen.
     *
     * @param a_param the container.
     */
    protected void callEndChangeToFullScreen(Container a_param)
    {
        for (ContainerListener l : getListeners())
        {
            if (l instanceof ScreenListener)
            {
                try
                {
                    ((ScreenListener) l).onEndChangeToFullScreen(this, a_param);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.onEndChangeToFullScreen", e);
                }
            }
        }
    }

    /**
     * Called just before change from full screen.
     *
     * @param a_param the container.
     */
    protected void callBeginChangeFromFullScreen(Container a_param)
    {
        for (ContainerListener l : getListeners())
        {
            if (l instanceof ScreenListener)
            {
                try
                {
                    ((ScreenListener) l).onBeginChangeFromFullScreen(this, a_param);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.onBeginChangeFromFullScreen", e);
                }
            }
        }
    }

    /**
     * Called just after change from full screen.
     *
     * @param a_param the container.
     */
    protected void callEndChangeFromFullScreen(Container a_param)
    {
        for (ContainerListener l : getListeners())
        {
            if (l instanceof ScreenListener)
            {
                try
                {
                    ((ScreenListener) l).onEndChangeFromFullScreen(this, a_param);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.onEndChangeFromFullScreen", e);
                }
            }
        }
    }

    protected void beforeCreate()
    {
        setVisualStyle(new VisualStyleHider(getApplication().getVisualStyle()));
    }

    public void disableLandscapeScreenOrientation(boolean a_disable)
    {
        // The change channels are left at all. Passing true limits the supported orientations to
        // portrait, and false restores all of them.
        getUIScreen().setSupportedScreenOrientations(ApplicationDevice.SCREEN_ORIENTATION_CHANGE_ALL, a_disable ? ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_PORTRAIT : ApplicationDevice.SCREEN_SUPPORTED_ORIENTATIONS_ALL);
    }

    /**
     * Sets the channels that will trigger a screen orientation change when rotated. Supply the separate values using the | character.
     * @param a_supportedOrientations The supported channels.
     */
    public void setSupportedScreenOrientations(int a_supportedOrientations)
    {
        // The change channels default to all.
        getUIScreen().setSupportedScreenOrientations(ApplicationDevice.SCREEN_ORIENTATION_CHANGE_ALL, a_supportedOrientations);
    }

    /**
     * Sets the channels that will trigger a screen orientation change when rotated, for the given list of supported orientations. Separate values using the | character.
     * @param a_channels The channel values, separated using the | character.
     * @param a_supportedOrientations The screen orientations that overrides the defaults.
     */
    public void setSupportedScreenOrientations(int a_channels, int a_supportedOrientations)
    {
        getUIScreen().setSupportedScreenOrientations(a_channels, a_supportedOrientations);
    }

    public void onScreenOrientationChange(int a_fromOrientation, int a_toOrientation)
    {
        callOrientationChange(a_fromOrientation, a_toOrientation);
    }

    public void onStartOrientationChange(int a_orientation)
    {
        callOnStartOrientationChange(a_orientation);
    }

    public void onEndOrientationChange(int a_orientation)
    {
        callOnEndOrientationChange(a_orientation);
    }

    public void onOrientationLayoutChange(int a_orientationChanged)
    {
        callOnOrientationLayoutChange(a_orientationChanged);
    }


    public void onScreenKeyboardVisibilityChange(boolean a_show)
    {
        callKeyboardVisibilityChange(a_show);
    }

    public void onInputEvent(InputEvent a_event)
    {
        callInputEvent(a_event);
    }

    public void onMenuDisplay()
    {
        callOnMenuDisplay();
    }

    public void onBeginChangeToFullScreen(Container a_param)
    {
        callBeginChangeToFullScreen(a_param);
    }

    public void onEndChangeToFullScreen(Container a_param)
    {
        callEndChangeToFullScreen(a_param);
    }

    public void onBeginChangeFromFullScreen(Container a_param)
    {
        callBeginChangeFromFullScreen(a_param);
    }

    public void onEndChangeFromFullScreen(Container a_param)
    {
        callEndChangeFromFullScreen(a_param);
    }

    public void addListener(ScreenListener a_listener)
    {
        super.addListener(a_listener);
    }

    public void removeListener(ScreenListener a_listener)
    {
        super.removeListener(a_listener);
    }

    /**
     * Determines if the screen is valid.
     *
     * @return  <code>true</code> if the screen is valid, <code>false</code> otherwise.
     */
    public boolean isValid()
    {
        return m_screen != null && !m_screen.isDisposed();
    }

    /**
     * Pushes the screen to the top of the applications stack.
     *
     * @param a_animationType   the animation type to apply to the presentation of the screen.
     * @param a_animated        animate the screen if <code>true</code>, do not animate the screen if <code>false</code>.
     */
    public void push(int a_animationType, boolean a_animated)
    {
        // Pushing without replace is the default.
        push(a_animationType, a_animated, false);
    }

    /**
     * Pushes the screen to the top of the applications stack.
     *
     * @param a_animationType   the animation type to apply to the presentation of the screen.
     * @param a_animated        animate the screen if <code>true</code>, do not animate the screen if <code>false</code>.
     */
    public void push(int a_animationType, boolean a_animated, boolean a_replace)
    {
        m_screen.push(a_animationType, a_animated, a_replace);
    }

    /**
     * Pushes the screen to the top of the applications stack.
     *
     * @param a_animationType   the animation type to apply to the presentation of the screen.
     */
    public void push(int a_animationType)
    {
        // Pushing is animated by default.
        push(a_animationType, true);
    }

    /**
     * Pushes the screen to the top of the applications stack with animation type 0.
     */
    public void push()
    {
        // Animation type 0 is used by default.
        push(0);
    }

    /**
     * Add a panel to the screen.
     *
     * @param   a_panel  the panel to add.
     */
    public void addPanel(Panel a_panel)
    {
        // add returns the row the panel went into. That row gets the same height and mode pair
        // that column 0 gets in the constructor.
        m_screen.setRowHeight(add(a_panel, "hfill=fill,vfill=fill"), 0, 1);
    }

    /**
     * Add a display object to the screen.
     *
     * @param   a_display  display object to add.
     * @param   a_params   the layout parameters.
     */
    public int add(Drawable a_display, String a_params)
    {
        addChild(a_display);
        m_screen.add(a_display.getDrawable(), a_params);
        // Each add ends its row, so every drawable sits on a row of its own. The returned index is
        // one less than the value startNewRow reports.
        return m_screen.startNewRow() -1;
    }

    /**
     * Present the container as a full screen view in the screen.
     *
     * @param   a_container  the container to be presented as the full screen view.
     */
    public boolean presentAsFullScreen(Container a_container)
    {
        return presentAsFullScreen(a_container, 0, 0, 0, 0, null);
    }

    /**
     * Present the container as a full screen view in the screen.
     *
     * @param   a_container  the container to be presented as the full screen view.
     * @param   a_x          the x co-ordinate for the box containing the container (relative to the screen).
     * @param   a_y          the y co-ordinate for the box containing the container (relative to the screen).
     * @param   a_width      the width of the box containing the container.
     * @param   a_height     the height of the box containing the container.
     * @param   a_background the background to use with the presentation.
     */
    public boolean presentAsFullScreen(Container a_container, int a_x, int a_y, int a_width, int a_height, Background a_background)
    {
        // Only one full-screen container is tracked. Presenting another one first dismisses the
        // previous one and ignores the result of that dismissal.
        if (m_currentContainer != null)
        {
            m_screen.dismissFullScreen(m_currentContainer.getContainer());
        }

        m_currentContainer = a_container;
        // a_container must not be null. Otherwise a NullPointerException follows after the
        // previous container has already been dismissed and the reference has been replaced.
        return m_screen.presentFullScreen(m_currentContainer.getContainer(), a_x, a_y, a_width, a_height, a_background);
    }

    /**
     * Dismiss the last full screen container. This only supports dismissing one full screen container.
     */
    public boolean dismissLastFullScreenContainer()
    {
        // This returns false when nothing is presented. The reference is cleared even if the
        // platform reports that nothing was dismissed.
        boolean dismissed = false;

        if (m_currentContainer != null)
        {
            dismissed     = m_screen.dismissFullScreen(m_currentContainer.getContainer());
            m_currentContainer = null;
        }

        return dismissed;
    }

    /**
     * Show the popover.
     *
     * @param a_popover the popover to display.
     * @param a_animate to animate the display or not.
     * @param a_position the anchor position relative to the position field.
     */
    public boolean showPopover(Popover a_popover, boolean a_animate, AnchorPosition a_position)
    {
        if (a_popover != null)
        {
            // Popovers share the m_popups list with popups, so destroy tears both down. The list
            // is created on first use.
            if (m_popups == null)
            {
                m_popups = new ArrayImpl();
            }
            if (!m_popups.contains(a_popover))
            {
                // A popover with a screen that is absent from this list belongs to another screen
                // and is rejected. setScreen, and with it onCreate, runs only on the first show.
                if (a_popover.getScreen() != null)
                {
                    throw new VScriptRuntimeException("Popover was already added to another screen!", null);
                }
                m_popups.add(a_popover);
                a_popover.setScreen(this);
            }
            else
            {
                // verify the popover's screen is still this screen
                if (a_popover.getScreen() != this)
                {
                    throw new VScriptRuntimeException("Popover was already added to another screen!", null);
                }
            }
        }

        // The previous popover is always dismissed, even when it is the same one being shown
        // again.
        if (m_popover != null)
        {
            m_popover.dismiss();
        }

        m_popover = a_popover;

        // Passing null only dismisses the current popover and returns false.
        return m_popover != null && m_popover.show(a_animate, a_position);
    }

    /**
     * Set the row height.
     *
     * @param a_height the height.
     */
    public void setRowHeight(int a_layoutIndex, int a_height, int a_mode)
    {
        m_screen.setRowHeight(a_layoutIndex, a_height, a_mode);
    }


    /**
     * Gets the title bar image.
     *
     * @return  the title bar image.
     */
    public final IImage getImage()
    {
        return m_image;
    }

    /**
     * Sets the title bar image.
     *
     * @param   a_image  the title bar image.
     */
    public final void setImage(IImage a_image)
    {
        m_image = a_image;
        m_screen.setImage(a_image);
    }

    /**
     * Sets the screens image.
     *
     * @param   a_image  reference
     */
    public final void setImage(ImageReference a_image)
    {
        setImage(a_image.getImage());
    }

    /**
     * Sets the title bar title.
     *
     * @param   a_title  the title bar title string resource.
     */
    public final void setTitle(StringResource a_title)
    {
        setTitle(a_title.getString());
    }

    /**
     * Sets the title bar title.
     *
     * @param   a_title  the title bar title.
     */
    public final void setTitle(String a_title)
    {
        m_title = a_title;
        m_screen.setTitle(a_title);
    }

    /**
     * Gets the title bar title.
     *
     * @return  the title bar title.
     */
    public final String getTitle()
    {
        return m_title;
    }

    /**
     * Sets the status of the wait cursor.
     *
     * @param a_cursor the cursor status to set.
     */
    public final void setWaitCursor(WaitCursor a_cursor)
    {
        m_screen.setWaitCursor(a_cursor);
    }

    /**
     * Sets the title bar type.
     *
     * @param   a_titleBarStyle  the title bar type.
     */
    public final void setTitleBarStyle(TitleBarStyle a_titleBarStyle)
    {
        m_titleBarStyle = a_titleBarStyle;
        m_screen.setTitleBarStyle(a_titleBarStyle);
    }

    /**
     * Gets the title bar type.
     *
     * @return  the title bar type.
     */
    public final TitleBarStyle getTitleBarStyle()
    {
        return m_titleBarStyle;
    }

    /**
     * Show the popup.
     *
     * @param a_popup the popup to display.
     * @param a_animate to animate the display or not.
     */
    public void showPopup(Popup a_popup, boolean a_animate)
    {
        // This defaults to showing from the bottom, with auto position and size and no topmost
        // window.
        showPopup(a_popup, Popup.FROM_BOTTOM, 0, 0, 0, 0, a_animate, false);
    }

    /**
     * Show the popup.
     *
     * @param a_popup the popup to display.
     * @param a_animate to animate the display or not.
     * @param a_background the popup background.
     */
    public void showPopup(Popup a_popup, boolean a_animate, Background a_background)
    {
        showPopup(a_popup, Popup.FROM_BOTTOM, 0, 0, 0, 0, a_animate, false, a_background);
    }

    /**
     * Show the popup.
     *
     * @param a_popup the popup to display.
     * @param a_fromType from where to display the popup.
     * @param a_x the x co-ordinate for the box containing the popup (relative to the screen), or 0 for auto-centered.
     * @param a_y the y co-ordinate for the box containing the popup (relative to the screen), or 0 for auto-centered.
     * @param a_width the width of the box containing the popup, or 0 to auto-size.
     * @param a_height the height of the box containing the popup, or 0 to auto-size.
     * @param a_animate to animate the display or not.
     */
    public void showPopup(Popup a_popup, int a_fromType, int a_x, int a_y, int a_width, int a_height, boolean a_animate)
    {
        showPopup(a_popup, a_fromType, a_x, a_y, a_width, a_height, a_animate, false);
    }

    /**
     * Show the popup.
     *
     * @param a_popup the popup to display.
     * @param a_fromType from where to display the popup.
     * @param a_x the x co-ordinate for the box containing the popup (relative to the screen), or 0 for auto-centered.
     * @param a_y the y co-ordinate for the box containing the popup (relative to the screen), or 0 for auto-centered.
     * @param a_width the width of the box containing the popup, or 0 to auto-size.
     * @param a_height the height of the box containing the popup, or 0 to auto-size.
     * @param a_animate to animate the display or not.
     * @param a_background the popup background.
     */
    public void showPopup(Popup a_popup, int a_fromType, int a_x, int a_y, int a_width, int a_height, boolean a_animate, Background a_background)
    {
        showPopup(a_popup, a_fromType, a_x, a_y, a_width, a_height, a_animate, false, a_background);
    }

    /**
     * Show the popup.
     *
     * @param a_popup the popup to display.
     * @param a_fromType from where to display the popup.
     * @param a_x the x co-ord for the box containing the popup (relative to the screen).
     * @param a_y the y co-ord for the box containing the popup (relative to the screen).
     * @param a_width the width of the box containing the popup.
     * @param a_height the height of the box containing the popup.
     * @param a_animate to animate the display or not.
     * @param a_topmost should the popup exist in a topmost window
     */
    public void showPopup(Popup a_popup, int a_fromType, int a_x, int a_y, int a_width, int a_height, boolean a_animate, boolean a_topmost)
    {
        showPopup(a_popup, a_fromType, a_x, a_y, a_width, a_height, a_animate, a_topmost, null);
    }

    /**
     * Show the popup.
     *
     * @param a_popup the popup to display.
     * @param a_fromType from where to display the popup.
     * @param a_x the x co-ord for the box containing the popup (relative to the screen).
     * @param a_y the y co-ord for the box containing the popup (relative to the screen).
     * @param a_width the width of the box containing the popup.
     * @param a_height the height of the box containing the popup.
     * @param a_animate to animate the display or not.
     * @param a_topmost should the popup exist in a topmost window
     * @param a_background the popup background.
     */
    public void showPopup(Popup a_popup, int a_fromType, int a_x, int a_y, int a_width, int a_height, boolean a_animate, boolean a_topmost, Background a_background)
    {
        if (a_popup != null)
        {
            // Popups follow the same single-owner registration as popovers. setScreen runs only
            // the first time a popup is shown here.
            if (m_popups == null)
            {
                m_popups = new ArrayImpl();
            }
            if (!m_popups.contains(a_popup))
            {
                if (a_popup.getScreen() != null)
                {
                    throw new VScriptRuntimeException("Popup was already added to another screen!", null);
                }
                m_popups.add(a_popup);
                a_popup.setScreen(this);
            }
            else
            {
                // verify the popup's screen is still this screen
                if (a_popup.getScreen() != this)
                {
                    throw new VScriptRuntimeException("Popup was already added to another screen!", null);
                }
            }
        }
        if (m_currentPopup != null)
        {
            // The outgoing popup is hidden with the incoming popup's from type. hide clears
            // m_currentPopup and tells its listeners. Showing the same popup again hides it and
            // then shows it.
            m_currentPopup.hide(a_fromType);
        }
        m_currentPopup = a_popup;
        // A null popup only hides the current one.
        if (m_currentPopup != null)
        {
            // Listeners and activation run before the platform shows the popup.
            m_currentPopup.onShow(true);
            m_screen.showPopup(m_currentPopup.getUIScreen(), a_fromType, a_x, a_y, a_width, a_height, a_animate, a_topmost, a_background);
        }
    }

    /**
     * Show the document.
     *
     * @param a_preview object to show
     * @param a_animate boolean to animate or not'
     */
    public boolean show(DocumentPreview a_preview, boolean a_animate)
    {
       // a_preview must not be null. The preview decides how it is shown and what is returned.
       return a_preview.showPreview(this, a_animate);
    }

    public void destroy()
    {
        // Everything that still calls m_screen has to run before m_screen is nulled below. The
        // full-screen container is dismissed first.
        dismissLastFullScreenContainer();

        // hide current popup
        if (m_currentPopup != null)
        {
            // The popup is hidden, and its listeners are told, before it is destroyed in the loop
            // below.
            m_currentPopup.hide(Popup.NONE);
            m_currentPopup = null;
        }

        // hide current popover
        if (m_popover != null)
        {
            m_popover.dismiss();
            m_popover = null;
        }

        // destroy popups
        if (m_popups != null)
        {
            final int size = m_popups.size();

            // Only Widget entries are destroyed. The list is cleared afterwards, so nothing stays
            // owned by this screen.
            for (int i = 0 ; i < size ; ++i)
            {
                Object element = m_popups.getElement(i);
                if (element instanceof Widget)
                {
                    ((Widget)element).destroy();
                }
            }
            m_popups.clear();
        }

        // destroy screen
        m_screen = null;
        // isValid returns false from here on, and methods that reach the platform screen throw
        // NullPointerException.
        super.destroy();
    }

    public boolean isKeyboardShown()
    {
        return m_screen.isKeyboardShown();
    }

    public boolean hideKeyboard()
    {
        return m_screen.hideKeyboard();
    }

    /**
     * Request that a specific listener is added for a particular type of sequence input.
     * e.g. ALT x y z
     * @param a_sequence the keypad sequence to listen for.
     */
    public void listenForKeypadSequence(String a_sequence)
    {
        // keypad sequences are not listened for on touch screens
        if (!CoreClientUIRegistry.getClientUIFactory().hasTouchScreen())
        {
            m_screen.listenForKeypadSequence(a_sequence);
        }
    }
}
