/*
 * Shows a maintenance notice and lets the user close the whole application from it.
 * _MaintenanceScreen_ must run after the constructor: it creates the label, back action and close
 * button and registers the screen as listener on them and on itself. When the framework reports
 * creation, onCreate lays out a header (banner, separator and divider line) above a scrolling body
 * (image, message label, close button). The close button and the back action both pass through
 * dispatchers to the same shutdown of the owning application, and destroy undoes the listener
 * registrations.
 */
package GarteNor.MaintenanceScreen;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationAction;
import com.telrebex.application.toolkit.ui.ApplicationActionListener;
import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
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
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.StyleCallbackListener;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * The screen acts as its own listener for every implemented interface; only onCreate, onClick,
 * onRun and applyVisualStyle act, and each passes on just events whose source is this screen or
 * one of its own members.
 */
public class MaintenanceScreen_ extends Screen implements ApplicationActionListener, ContainerListener, ScreenListener, ControlActionListener, StyleCallbackListener
{
   /**
    * Set in _MaintenanceScreen_ by casting getApplication(); a host application of another type
    * fails the cast there, and the error is wrapped. Supplies shutdown, styles and images.
    */
   public GarteNor_
      _GarteNor;

   /**
    * Installed as the screen's close action in onCreate, so a close request from the platform ends
    * up in backAction_onRun.
    */
   public ApplicationAction
      backAction;

   public BackgroundButtonControl
      closeBtn;

   public LabelControl
      maintLabel;

   /**
    * Only hands off to Screen; closeBtn, backAction, maintLabel and _GarteNor stay null until
    * _MaintenanceScreen_ is called.
    */
   public MaintenanceScreen_ (UIApplication app, String name)
   {
      super (app, name);
   }

   public void onStartOrientationChange (Screen screen, int newOrientation)
   {

   }

   public void onOrientationLayoutChange (Screen screen, int newOrientation)
   {

   }

   public void onEndChangeToFullScreen (Screen container, Container component)
   {

   }

   public void onInputEvent (Screen c, InputEvent e)
   {

   }

   public void onScreenKeyboardVisibilityChange (Screen screen, boolean newVisibility)
   {

   }

   public void onScreenOrientationChange (Screen screen, int orientation, int requestedOrientation)
   {

   }

   public void onScreenOrientationChange (Screen screen, int orientation)
   {

   }

   public void onMenuDisplay (Screen screen)
   {

   }

   public void onEndChangeFromFullScreen (Screen container, Container component)
   {

   }

   public void onEndOrientationChange (Screen screen, int newOrientation)
   {

   }

   public void onBeginChangeToFullScreen (Screen container, Container component)
   {

   }

   public void onBeginChangeFromFullScreen (Screen container, Container component)
   {

   }

   /**
    * Removes this screen's own listeners before the superclass teardown; any Throwable from either
    * step is rethrown wrapped with the method name.
    */
   public void destroy ()
   {
      try
      {
         _D_MaintenanceScreen_ ();
         super.destroy ();
      }
      catch (Throwable ex)
      {
         throw new VScriptRuntimeException ("destroy", ex);
      }
   }

   /**
    * _D_Screen runs outside the try, so its failures are not wrapped. If _MaintenanceScreen_ never
    * ran, closeBtn is null here and the resulting exception is wrapped.
    */
   public MaintenanceScreen_ _D_MaintenanceScreen_ ()
   {
      _D_Screen ();
      try
      {
         closeBtn.removeListener (this);
         backAction.removeListener (this);
         removeListener ((ScreenListener) this);
         removeListener ((ContainerListener) this);
      }
      catch (Throwable ex)
      {
         throw new VScriptRuntimeException ("_D_MaintenanceScreen_", ex);
      }
      return this;
   }

   /**
    * Creates the members first, then registers this screen on the button, the action and itself,
    * and only then calls _I_Screen. Returns this so the call can be chained onto the constructor.
    */
   public MaintenanceScreen_ _MaintenanceScreen_ ()
   {
      try
      {
         _GarteNor = (GarteNor_) getApplication ();
         maintLabel = new LabelControl (getApplication (), "maintLabel");
         backAction = new ApplicationAction (getApplication (), "backAction");
         closeBtn = new BackgroundButtonControl (getApplication (), "closeBtn");
         closeBtn.addListener (this);
         backAction.addListener (this);
         addListener ((ScreenListener) this);
         addListener ((ContainerListener) this);
         _I_Screen ();
      }
      catch (Throwable ex)
      {
         throw new VScriptRuntimeException ("_MaintenanceScreen_", ex);
      }
      return this;
   }

   /**
    * Shuts down the entire application rather than just closing this screen.
    */
   public void closeBtn_onClick (Control c)
   {
      try
      {
         _GarteNor.shutdown ();
      }
      catch (Throwable ex)
      {
         throw new VScriptRuntimeException ("closeBtn_onClick", ex);
      }
   }

   public void onFocusLost (Control ctrl)
   {

   }

   public void onFocusGained (Control ctrl)
   {

   }

   /**
    * Matches by identity, so clicks from any other control are ignored.
    */
   public void onClick (Control control)
   {
      if (control == closeBtn)
      {
         closeBtn_onClick (control);
      }
   }

   /**
    * Same outcome as the close button: the application shuts down.
    */
   public void backAction_onRun (ApplicationAction sender)
   {
      try
      {
         _GarteNor.shutdown ();
      }
      catch (Throwable ex)
      {
         throw new VScriptRuntimeException ("backAction_onRun", ex);
      }
   }

   public void onRun (ApplicationAction action)
   {
      if (action == backAction)
      {
         backAction_onRun (action);
      }
   }

   /**
    * Ignores creation events from other containers; only this screen's own creation builds the
    * layout.
    */
   public void onCreate (Container container)
   {
      if (container == this)
      {
         MaintenanceScreen__onCreate (container);
      }
   }

   public void onOpen (Container container)
   {

   }

   public void onClose (Container container)
   {

   }

   public void onDeactivate (Container container)
   {

   }

   public void onActivate (Container container)
   {

   }

   /**
    * Every style request for this screen gets the application-wide default style.
    */
   public void MaintenanceScreen__applyVisualStyle (Widget component, Stylizable stylizable)
   {
      try
      {
         stylizable.applyVisualStyle (_GarteNor.defaultStyle);
      }
      catch (Throwable ex)
      {
         throw new VScriptRuntimeException ("MaintenanceScreen__applyVisualStyle", ex);
      }
   }

   /**
    * Builds the header and the scrolling body at creation time; the control fields already exist
    * from _MaintenanceScreen_, and only the layout-only controls are created here as locals.
    */
   public void MaintenanceScreen__onCreate (Container container)
   {
      try
      {
         TablePanel
            menuActionPanel;
         ImageControl
            bannerPic;

         setCloseAction (backAction);
         setSupportedScreenOrientations (1);
         setBackground (Background.createColorRectangleBackground (ApplicationColors.Black));
         bannerPic = new ImageControl (getApplication (), "bannerPic");
         menuActionPanel = new TablePanel (getApplication (), "menuActionPanel");
         bannerPic.setImage (_GarteNor.Images.logoSB.getImage ());
         menuActionPanel.setBackground (_GarteNor.screenHeaderBackground);
         menuActionPanel.setColumnWidth (0, 0, 1);
         menuActionPanel.add (bannerPic, "valign=top,halign=center");
         // Sizes the banner row from the height of the toolbar button image rather than from the
         // banner image.
         menuActionPanel.setRowHeight (0, 1, _GarteNor.Images.toolbarBtnMarkets_u.getImage ().getHeight ());
         menuActionPanel.startNewRow ();
         SeparatorControl
            viewName;

         // viewName is reused: first as a one-high separator row in the header, then as the
         // one-high filler inside linePanel, whose back colour draws the visible divider line.
         viewName = new SeparatorControl (getApplication (), "separator");
         viewName.setHeight (1);
         menuActionPanel.add (viewName, "hfill=fill,vfill=fill");
         menuActionPanel.startNewRow ();
         TablePanel
            linePanel;

         linePanel = new TablePanel (getApplication (), "linePanel");
         linePanel.setBackColor (Colors_.INGOrange);
         viewName = new SeparatorControl (getApplication (), "");
         viewName.setHeight (1);
         linePanel.add (viewName, "hfill=fill,vfill=fill");
         menuActionPanel.add (linePanel, "hfill=fill,vfill=fill");
         // The header is added to the screen before the body, so it sits above the scrolling area.
         add (menuActionPanel, "hfill=fill,vfill=fill");
         ScrollableTablePanel
            maintPanel;

         ImageControl
            maintPic;

         maintPanel = new ScrollableTablePanel (getApplication (), "maintPanel");
         maintPic = new ImageControl (getApplication (), "maintPic");
         maintPic.setImage (_GarteNor.Images.maintPic.getImage ());
         maintPanel.setHGap (5);
         maintPanel.setBackColor (Colors_.INGBgTable);
         maintPanel.setColumnWidth (0, 0, 1);
         maintPanel.add (maintPic, "valign=top,halign=center");
         // startNewRow returns the new row's index, which is passed straight to setRowHeight to
         // make a 15-high spacer. The next startNewRow opens the row for the label; the same
         // pattern repeats before the button.
         maintPanel.setRowHeight (maintPanel.startNewRow (), 1, 15);
         maintPanel.startNewRow ();
         // Wraps the message 20 short of the screen width, e.g. a 320-wide screen wraps at 300.
         maintLabel.setWordWrapWidth (1, ApplicationDevice.getScreenWidth () - 20);
         maintLabel.setFont (_GarteNor.defaultStyle.largeLabelFont);
         maintPanel.add (maintLabel, "hfill=fill,vfill=fill");
         maintPanel.setRowHeight (maintPanel.startNewRow (), 1, 15);
         maintPanel.startNewRow ();
         closeBtn.setImage (_GarteNor.Images.btnCloseApp_u.getImage ());
         closeBtn.setFocusedImage (_GarteNor.Images.btnCloseApp_f.getImage ());
         maintPanel.add (closeBtn, "halign=center");
         int
            row;

         // The row index returned by add makes the height setting apply to the body row rather
         // than the header row.
         row=add (maintPanel, "hfill=fill,vfill=fill");
         setRowHeight (row, 0, 1);
      }
      catch (Throwable ex)
      {
         throw new VScriptRuntimeException ("MaintenanceScreen__onCreate", ex);
      }
   }

   public void applyVisualStyle (Widget component, Stylizable stylizable)
   {
      if (component == this)
      {
         MaintenanceScreen__applyVisualStyle (component, stylizable);
      }
   }

   /**
    * Needs _MaintenanceScreen_ to have run first, since maintLabel is created there; it can be
    * called before or after onCreate because the label exists independently of the layout.
    */
   public void setMessage (String message)
   {
      try
      {
         maintLabel.setText (message);
      }
      catch (Throwable ex)
      {
         throw new VScriptRuntimeException ("setMessage", ex);
      }
   }
}
