/*
 * A start screen that, after `_StartScreen_` runs, owns a menu and an exit action, and registers
 * itself as a listener on both the action and its own container events. On creation it labels the
 * exit action, attaches the menu only on BlackBerry devices, and uses the application's splash
 * image as the background. Running the exit action logs out if needed, then shuts the application
 * down. `destroy` removes both listeners before the base teardown. Every failure is rethrown as a
 * `VScriptRuntimeException` tagged with the method's name.
 */
package GarteNor.StartScreen;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationAction;
import com.telrebex.application.toolkit.ui.ApplicationActionListener;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Screen;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.menu.Menu;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class StartScreen_ extends Screen implements ApplicationActionListener, ContainerListener {

  public GarteNor_ _GarteNor;
  public Menu mainMenu;
  public ApplicationAction shutdownAction;

  public StartScreen_(UIApplication application, String name) {
    super(application, name);
  }

  @Override
  public void destroy() {
    try {
      _D_StartScreen_();
      super.destroy();
    } catch (Throwable e) {
      throw new VScriptRuntimeException("destroy", e);
    }
  }

  /**
   * Undoes the listener registration from `_StartScreen_`, so `shutdownAction` must already exist
   * when this runs.
   */
  public StartScreen_ _D_StartScreen_() {
    _D_Screen();
    try {
      shutdownAction.removeListener(this);
      this.removeListener(this);
      return this;
    } catch (Throwable e) {
      throw new VScriptRuntimeException("_D_StartScreen_", e);
    }
  }

  /**
   * Must run before the screen is created or the action is run, since `onCreate` and
   * `shutdownAction_onRun` both read `_GarteNor` and `shutdownAction` set here.
   */
  public StartScreen_ _StartScreen_() {
    try {
      // Throws, wrapped below, unless the owning application is a GarteNor_.
      _GarteNor = (GarteNor_) getApplication();
      mainMenu = new Menu(getApplication(), "mainMenu");
      shutdownAction = new ApplicationAction(getApplication(), "shutdownAction");
      shutdownAction.addListener(this);
      this.addListener(this);
      _I_Screen();
      return this;
    } catch (Throwable e) {
      throw new VScriptRuntimeException("_StartScreen_", e);
    }
  }

  @Override
  public void onRun(ApplicationAction source) {
    // Compares by identity, so any other action delivered to this listener is ignored.
    if (source == shutdownAction) {
      shutdownAction_onRun(source);
    }
  }

  @Override
  public void applyVisualStyle(Widget widget, Stylizable stylizable) {}

  public void StartScreen__onCreate(Container source) {
    try {
      setSupportedScreenOrientations(1);
      shutdownAction.setText("Exit");
      // On other devices the exit action gets its text but is never placed in a menu.
      if (ApplicationDevice.isBlackberry()) {
        mainMenu.add(shutdownAction);
        mainMenu.setText("Menu");
        setMenu(mainMenu);
      }
      setBackground(Background.createImageRectangleBackground(_GarteNor.Images.SplashImage.getImage(), 1, 1));
    } catch (Throwable e) {
      throw new VScriptRuntimeException("StartScreen__onCreate", e);
    }
  }

  @Override
  public void onCreate(Container source) {
    // The screen listens to itself, so only its own create event triggers setup.
    if (source == this) {
      StartScreen__onCreate(source);
    }
  }

  @Override
  public void onOpen(Container source) {}

  @Override
  public void onClose(Container source) {}

  @Override
  public void onDeactivate(Container source) {}

  @Override
  public void onActivate(Container source) {}

  public void shutdownAction_onRun(ApplicationAction source) {
    try {
      // Logout is skipped when no user is logged in, but shutdown runs either way.
      if (_GarteNor.isLoggedIn()) {
        _GarteNor.logout();
      }
      _GarteNor.shutdown();
    } catch (Throwable e) {
      throw new VScriptRuntimeException("shutdownAction_onRun", e);
    }
  }
}
