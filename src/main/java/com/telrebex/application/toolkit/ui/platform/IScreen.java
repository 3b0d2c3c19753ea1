/*
 * Declares the peer of a whole screen. Its content is built in rows, as in a table panel, and the
 * screen is pushed and closed with transition codes. It also handles the keyboard, full-screen
 * presentation of another container, a title bar with its actions, image, title and style, a wait
 * cursor, supported orientations and popups.
 */
package com.telrebex.application.toolkit.ui.platform;

import com.telrebex.application.toolkit.ui.ActionWidget;
import com.telrebex.application.toolkit.ui.ApplicationAction;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.WaitCursor;
import com.telrebex.application.toolkit.ui.menu.Menu;
import com.telrebex.application.toolkit.ui.styles.TitleBarStyle;

/**
 * Platform peer of a toolkit Screen. Sizes use the TableLayout types: 0 weight, 1 pixels, 2 percent.
 */
public interface IScreen extends IContainer
{
    public void add(IDrawable drawable, String constraints);

    public int startNewRow();

    public void setColumnWidth(int column, int type, int value);

    public void setRowHeight(int row, int type, int value);

    public void push(int transitionCode, boolean showTitleBar, boolean disableInput);

    public void close(int transitionCode);

    public boolean hideKeyboard();

    public boolean isKeyboardShown();

    /**
     * Shows another container full screen with separate start and end transitions, two durations
     * and a background. dismissFullScreen takes a container to remove, and both calls return a
     * boolean.
     */
    public boolean presentFullScreen(IContainer container, int initialTransition, int endTransition, int transitionDuration, int animationDuration, Background background);

    public boolean dismissFullScreen(IContainer container);

    public void listenForKeypadSequence(String keySequence);

    public void showTitleBar(boolean show, boolean immediate);

    public boolean isTitleBarShown();

    public void setCloseAction(ApplicationAction closeAction);

    public ApplicationAction getCloseAction();

    public void setLeftTitleBarAction(ApplicationAction action);

    public void setRightTitleBarAction(ActionWidget widget);

    public void setMenuDisplayable(boolean displayable);

    public Menu getMenu();

    public void setImage(IImage image);

    public IImage getImage();

    public void setTitle(String title);

    public String getTitle();

    public void setTitleBarStyle(TitleBarStyle titleBarStyle);

    public TitleBarStyle getTitleBarStyle();

    public void setWaitCursor(WaitCursor waitCursor);

    public WaitCursor getWaitCursor();

    /**
     * Orientations are kept per event type, so the getter takes the same eventType that the setter
     * was given.
     */
    public void setSupportedScreenOrientations(int eventType, int supportedOrientations);

    public int getSupportedScreenOrientations(int eventType);

    /**
     * heightType and widthType are paired with height and width, like the type and value pairs of
     * setColumnWidth and setRowHeight. The two flags set whether a touch or the back key dismisses
     * the popup.
     */
    public void showPopup(IPopup popup, int position, int heightType, int height, int widthType, int width, boolean dismissOnTouch, boolean dismissOnBack, Background background);

    public Background getBackground();
}
