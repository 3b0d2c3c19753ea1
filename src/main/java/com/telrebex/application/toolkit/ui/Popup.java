package com.telrebex.application.toolkit.ui;

import com.telrebex.application.toolkit.bl.images.ImageReference;
import com.telrebex.application.toolkit.ui.platform.IImage;
import com.telrebex.application.toolkit.ui.platform.IPopup;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;
import com.telrebex.application.toolkit.ui.styles.VisualStyleHider;
import com.telrebex.clientvdsc.application.strings.StringResource;

/**
 * A container shown over a Screen. It is bound to a screen the first time Screen.showPopup is
 * given it, and it can belong to only one screen.
 */
public class Popup extends Container implements PopupListenerCallback
{
    /**
     * These values equal the POPUP_TYPE_ values below pair by pair, so either set can be passed as
     * a from type or a hide type.
     */
    public static final int NONE        = 0;
    public static final int FROM_TOP    = 1;
    public static final int FROM_BOTTOM = 2;
    public static final int FROM_CENTER = 3;

    public static final int POPUP_TYPE_NONE        = 0;
    public static final int POPUP_TYPE_FROM_TOP    = 1;
    public static final int POPUP_TYPE_FROM_BOTTOM = 2;
    public static final int POPUP_TYPE_FROM_CENTER = 3;

    /** A reference to the ui popup implementation. */
    private IPopup m_popup;

    /** The parent screen, or <code>null</code> if it was not added to a screen yet. */
    private Screen m_screen;

    /** The title bar image. */
    private IImage m_image;

    /** The title bar title. */
    private String m_title;

    /** The title bar style. */
    private TitleBarStyle m_titleBarStyle;

    protected Popup _I_Popup() { return this; }

    protected Popup _D_Popup() { return this; }

    /**
     * Initialise this instance.
     *
     * @param a_application the current application.
     * @param a_eventQueue  the event queue to assign to the screen.
     */
    public Popup(UIApplication a_application, String a_eventQueue)
    {
        super(a_application, a_eventQueue);
        // m_widget and m_popup hold the same platform object, so inherited Container code and this
        // class both act on one popup.
        m_widget = m_popup = getApplication().getUI().createPopup(this);
        // Column 0 gets the same width and mode pair that the Screen constructor gives its own
        // column 0.
        m_popup.setColumnWidth(0, 0, 1);
    }

    /**
     * Gets the screen that contains the popup.
     *
     * @return the screen that contains the popup, or <code>null</code> if it was not added to a screen yet.
     */
    @Override
    public Screen getScreen()
    {
        return m_screen;
    }

    /**
     * Sets the screen that contains the popup.
     *
     * @param a_screen the screen that contains the popup.
     */
    @Override
    public void setScreen(Screen a_screen)
    {
        m_screen = a_screen;
        // The screen is stored before onCreate runs, so creation code can already reach it through
        // getScreen.
        onCreate();
    }

    public void hide(int a_hideType)
    {
        // This does nothing, and tells no listener, until the popup is added to a screen. It also
        // does nothing after destroy.
        if (m_screen != null)
        {
            // Only this popup's own entry is cleared. A different popup recorded as current on the
            // screen stays in place.
            if (m_screen.m_currentPopup == this)
            {
                m_screen.m_currentPopup = null;
            }
            // Listeners are told before the platform popup is hidden.
            onShow(false);
            m_popup.hide(a_hideType);
        }
    }

    public IPopup getUIScreen()
    {
        return m_popup;
    }

    protected void beforeCreate()
    {
        setVisualStyle(new VisualStyleHider(getApplication().getVisualStyle()));
    }

    public void addListener(PopupListener a_listener)
    {
        super.addListener(a_listener);
    }

    public void removeListener(PopupListener a_listener)
    {
        super.removeListener(a_listener);
    }

    public void onInputEvent(InputEvent a_event)
    {
        for (ContainerListener listener : getListeners())
        {
            if (listener instanceof PopupListener)
            {
                // A failing listener is logged, and the remaining listeners are still called.
                try
                {
                    ((PopupListener) listener).onInputEvent(this, a_event);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.callInputEvent", e);
                }
            }
        }
    }

    /**
     * On show, activation comes before the listeners. On hide, deactivation comes after them.
     * Every listener therefore sees the popup active.
     */
    public void onShow(boolean a_show)
    {
        if (a_show)
            onActivate();
        for (ContainerListener listener : getListeners())
        {
            if (listener instanceof PopupListener)
            {
                try
                {
                    ((PopupListener) listener).onShow(m_screen, this, a_show);
                }
                catch (Exception e)
                {
                    getLog().println(70, "Exception in Screen.callInputEvent", e);
                }
            }
        }
        if (!a_show)
            onDeactivate();
    }

    public boolean isValid()
    {
        // This returns false after destroy, which nulls m_popup.
        return m_popup != null && !m_popup.isDisposed();
    }

    public final void add(Drawable a_drawable, String a_css_parameters)
    {
        // The child is registered with the container before it goes into the platform layout.
        addChild(a_drawable);
        m_popup.add(a_drawable.getDrawable(), a_css_parameters);
    }

    /**
     * Start a new row.
     *
     * @return the total number of rows in this table.
     */
    public int startNewRow()
    {
        return m_popup.startNewRow();
    }

    /**
     * Set the column width.
     *
     * @param a_column the column to set the width to.
     * @param a_width the width.
     */
    public void setColumnWidth(int a_column, int a_width, int a_mode)
    {
        m_popup.setColumnWidth(a_column, a_width, a_mode);
    }

    /**
     * Set the row height.
     *
     * @param a_row  the row to set the height of.
     * @param a_height the height.
     */
    public void setRowHeight(int a_row, int a_height, int a_mode)
    {
        m_popup.setRowHeight(a_row, a_height, a_mode);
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
        // The value is cached here so that getImage never has to query the platform popup.
        m_image = a_image;
        m_popup.setImage(a_image);
    }

    /**
     * Sets the popup's image.
     *
     * @param   a_image  reference
     */
    public final void setImage(ImageReference a_image)
    {
        // a_image must not be null.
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
        m_popup.setTitle(a_title);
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
     * Sets the title bar type.
     *
     * @param   a_titleBarStyle  the title bar type.
     */
    public final void setTitleBarStyle(TitleBarStyle a_titleBarStyle)
    {
        m_titleBarStyle = a_titleBarStyle;
        m_popup.setTitleBarStyle(a_titleBarStyle);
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

    public void destroy()
    {
        // The inherited teardown runs while the platform popup still exists.
        super.destroy();

        if (m_popup != null)
        {
            // Once disposed, m_popup is null. isValid then returns false, and methods that reach
            // the platform popup throw NullPointerException.
            m_popup.dispose();
            m_popup = null;
        }
        m_screen = null;
    }
}
