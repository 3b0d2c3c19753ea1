/*
 * Shows a popup screen with an info icon, the sign-out timeout message and an OK button that
 * closes the screen. The screen's own constructor only sets the id, and
 * _InactivityTimeoutScreen_() must then run to cast the application, create the three controls and
 * register listeners, before the framework's onCreate builds the layout from them. Framework
 * callbacks for create, open, activate, click and styling are passed to the named handlers only
 * when the source is this screen or okBtn. destroy() undoes the listener registrations before the
 * base screen is destroyed.
 */
package GarteNor.InactivityTimeoutScreen;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColor;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.InputEvent;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.ScreenListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;

public class InactivityTimeoutScreen_ extends Screen implements ContainerListener, ScreenListener, com.telrebex.application.toolkit.ui.control.ControlActionListener, com.telrebex.application.toolkit.ui.styles.StyleCallbackListener
{

/**
 * Set only by _InactivityTimeoutScreen_() through a cast of getApplication(). If the application
 * is not a GarteNor_, the cast fails and is reported as "_InactivityTimeoutScreen_". onCreate and
 * the style handler dereference it, so it must be set before either runs.
 */
public GarteNor_ _GarteNor;
public LabelControl messageLabel;

/**
 * Creates no controls; callers must chain _InactivityTimeoutScreen_(), or onCreate and onClick
 * will see null fields.
 */
public InactivityTimeoutScreen_(UIApplication application, String _id)
{
    super(application, _id);
}

/**
 * These screen callbacks are intentionally empty, so orientation, full-screen, input, keyboard and
 * menu events change nothing on this screen.
 */
public void onStartOrientationChange(Screen screen, int orientation)
{
}

public void onOrientationLayoutChange(Screen screen, int orientation)
{
}

public void onEndChangeToFullScreen(Screen screen, Container container)
{
}

public void onInputEvent(Screen screen, InputEvent event)
{
}

public void onScreenKeyboardVisibilityChange(Screen screen, boolean visible)
{
}

public void onScreenOrientationChange(Screen screen, int orientation)
{
}

public void onScreenOrientationChange(Screen screen, int orientation, int previousOrientation)
{
}

public void onMenuDisplay(Screen screen)
{
}

public void onEndChangeFromFullScreen(Screen screen, Container container)
{
}

public void onEndOrientationChange(Screen screen, int orientation)
{
}

public void onBeginChangeToFullScreen(Screen screen, Container container)
{
}

public void onBeginChangeFromFullScreen(Screen screen, Container container)
{
}

/**
 * Own teardown runs before super.destroy(), so listeners are removed while the base screen still
 * exists.
 */
public void destroy()
{
    try
    {
        _D_InactivityTimeoutScreen_();
        super.destroy();
    }
    catch (Throwable e)
    {
        throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("destroy", e);
    }
}

public InactivityTimeoutScreen_
    _D_InactivityTimeoutScreen_()
{
    // Runs outside the try, so an exception from _D_Screen() propagates without the
    // "_D_InactivityTimeoutScreen_" label.
    _D_Screen();
    try
    {
        // Two removals match the two addListener(this) calls made during initialisation, one
        // removal for each registration. okBtn must be non-null here, meaning initialisation must
        // have run.
        removeListener(this);
        removeListener(this);
        okBtn.removeListener(this);
        return this;
    }
    catch (Throwable e)
    {
        throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_D_InactivityTimeoutScreen_", e);
    }
}

public InactivityTimeoutScreen_
    _InactivityTimeoutScreen_()
{
    try
    {
        _GarteNor = (GarteNor_)getApplication();
        // The controls are created here, not in onCreate, because onCreate places them and onClick
        // compares against okBtn by identity.
        messageLabel = new LabelControl(getApplication(), "messageLabel");
        imagePic = new ImageControl(getApplication(), "imagePic");
        okBtn = new BackgroundButtonControl(getApplication(), "okBtn");
        addListener(this);
        addListener(this);
        okBtn.addListener(this);
        // Runs last, after the fields and listeners are in place.
        _I_Screen();
        return this;
    }
    catch (Throwable e)
    {
        throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_InactivityTimeoutScreen_", e);
    }
}

public ImageControl imagePic;
public void InactivityTimeoutScreen__onCreate(Container _source)
{
    try
    {
        // The same backdrop color is set again in onOpen and onActivate, so each entry to the
        // screen shows it.
        setBackColor(ApplicationColor.create(28, 128, 128, 128));
        TablePanel popupPanel = new TablePanel(getApplication(), "popupPanel");
        popupPanel.setBackground(Background.createColorRoundedBackground(Colors_.INGBgTable));
        popupPanel.setColumnWidth(0, 2, 80);
        popupPanel.setVGap(5);
        popupPanel.setHGap(5);
        TablePanel messagePanel = new TablePanel(getApplication(), "messagePanel");
        messagePanel.setHGap(5);
        messagePanel.setVGap(5);
        // _GarteNor.Images and Strings, and the entries read from them, must be non-null
        // here. A null anywhere in these chains is reported as
        // "InactivityTimeoutScreen__onCreate".
        imagePic.setImage(_GarteNor.Images.iconMessageInfo.getImage());
        // The icon sits at the top of its cell beside the label, which can wrap onto several
        // lines.
        messagePanel.add(imagePic, "valign=top");
        messagePanel.add(messageLabel);
        messageLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
        messageLabel.setWordWrapWidth(2, 60);
        messageLabel.setText(_GarteNor.Strings.messageSignOutTimeout.getString());
        popupPanel.add(messagePanel);
        popupPanel.setRowHeight(0, 0, 1);
        // Starts a new row so the button panel goes below the message rather than beside it.
        popupPanel.startNewRow();
        // ButtonPanelEx_ follows the same pattern of construct, then initialise through a chained
        // call.
        ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(getApplication(), "buttonPanel")._ButtonPanelEx_();
        buttonPanel.updateForPopup(true);
        // okBtn already has this screen registered as its listener, so a click on it reaches
        // onClick and then okBtn_onClick.
        buttonPanel.addButton(okBtn, "OK");
        popupPanel.add(buttonPanel, "hfill=fill,vfill=fill");
        add(popupPanel, "halign=center,valign=center");
        setRowHeight(0, 0, 1);
    }
    catch (Throwable e)
    {
        throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("InactivityTimeoutScreen__onCreate", e);
    }
}

public BackgroundButtonControl okBtn;
public void InactivityTimeoutScreen__applyVisualStyle(Widget widget, Stylizable styleReceptor)
{
    try
    {
        // Every style receptor on this screen gets the application's defaultStyle.
        styleReceptor.applyVisualStyle(_GarteNor.defaultStyle);
    }
    catch (Throwable e)
    {
        throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("InactivityTimeoutScreen__applyVisualStyle", e);
    }
}

public void onFocusLost(com.telrebex.application.toolkit.ui.control.Control control)
{
}

public void onFocusGained(com.telrebex.application.toolkit.ui.control.Control control)
{
}

/**
 * Matches by reference, so clicks from any other control are ignored.
 */
public void onClick(com.telrebex.application.toolkit.ui.control.Control control)
{
    if (control == okBtn)
    {
        okBtn_onClick(control);
    }
}

public void onCreate(Container container)
{
    // Events from child containers, such as the panels, are not handled here.
    if (container == this)
    {
        InactivityTimeoutScreen__onCreate(container);
    }
}

public void onOpen(Container container)
{
    if (container == this)
    {
        InactivityTimeoutScreen__onOpen(container);
    }
}

public void onClose(Container container)
{
}

public void onDeactivate(Container container)
{
}

public void InactivityTimeoutScreen__onOpen(Container _source)
{
    try
    {
        setBackColor(ApplicationColor.create(28, 128, 128, 128));
        // Redraws after the background color is reset.
        refresh();
    }
    catch (Throwable e)
    {
        throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("InactivityTimeoutScreen__onOpen", e);
    }
}

public void onActivate(Container container)
{
    if (container == this)
    {
        InactivityTimeoutScreen__onActivate(container);
    }
}

public void InactivityTimeoutScreen__onActivate(Container _source)
{
    try
    {
        setBackColor(ApplicationColor.create(28, 128, 128, 128));
        refresh();
    }
    catch (Throwable e)
    {
        throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("InactivityTimeoutScreen__onActivate", e);
    }
}

public void applyVisualStyle(Widget widget, Stylizable styleReceptor)
{
    if (widget == this)
    {
        InactivityTimeoutScreen__applyVisualStyle(widget, styleReceptor);
    }
}

public void okBtn_onClick(Control _source)
{
    try
    {
        // Closing is the only action; no other state is reset, so a later open runs onOpen again
        // on the same controls.
        close();
    }
    catch (Throwable e)
    {
        throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("okBtn_onClick", e);
    }
}

}
