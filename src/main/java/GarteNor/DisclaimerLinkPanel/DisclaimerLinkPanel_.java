/*
 * Shows a single left-aligned text button, labelled from the application's strings, that opens a
 * new disclaimer screen when clicked. _DisclaimerLinkPanel_ must run after the constructor: it
 * creates the button and registers the panel as listener on both the button and itself. The
 * panel's own creation event then lays out the panel and styles and adds the button. destroy
 * removes both registrations before the base teardown, and each failure is rethrown as a
 * VScriptRuntimeException named after its method.
 */
package GarteNor.DisclaimerLinkPanel;

import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerScreen.DisclaimerScreen_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DisclaimerLinkPanel_ extends TablePanel implements ContainerListener, ControlActionListener
{
  
  public BackgroundButtonControl linkBtn;
  public GarteNor_ _GarteNor;

  public DisclaimerLinkPanel_(UIApplication application, String id)
  {
    super(application, id);
    
  }

  public void destroy() {
    try{ 
      _D_DisclaimerLinkPanel_();
      super.destroy();
    }catch (Throwable e) {
      throw new VScriptRuntimeException("destroy", e);
    }  
  }

  /**
   * Mirrors the two addListener calls in the initializer; if the initializer never ran, linkBtn is
   * null and the failure comes back wrapped.
   */
  public DisclaimerLinkPanel_ _D_DisclaimerLinkPanel_() {
    try{ 
      linkBtn.removeListener(this);
      removeListener(this);
      return this;
    }catch (Throwable e) {
      throw new VScriptRuntimeException("_D_DisclaimerLinkPanel_", e);
    }  
  }

  /**
   * Must run after the constructor. linkBtn and _GarteNor are null until then, and both
   * onCreate and teardown rely on them.
   */
  public DisclaimerLinkPanel_ _DisclaimerLinkPanel_() {
    try{ 
      _GarteNor = (GarteNor_)getApplication();
      linkBtn = new BackgroundButtonControl(getApplication(),"linkBtn");
      linkBtn.addListener(this);
      // Self-registration routes this panel's creation event to DisclaimerLinkPanel__onCreate.
      addListener(this);
      _I_TablePanel();
      return this;
    }catch (Throwable e) {
      throw new VScriptRuntimeException("_DisclaimerLinkPanel_", e);
    }  
  }

  public void onFocusLost(Control control) { 
  }

  public void onFocusGained(Control control) { 
  }

  public void onClick(Control control) {
    if(control == linkBtn) {
      linkBtn_onClick(control);
    }
  }

  public void DisclaimerLinkPanel__onCreate(Container container) {
    try{ 
      // The same column setup that the disclaimer screen applies to its body panel.
      setColumnWidth(0, 0, 1);
      setHGap(5);
      setVGap(2);
      linkBtn.setText(_GarteNor.Strings.labelDisclaimerLink.getString());
      linkBtn.setHorizontalTextAlignment(0);
      linkBtn.setHorizontalSpacing(0);
      linkBtn.setFont(_GarteNor.defaultStyle.smallFont);
      // The text is grey normally and turns orange while the button has focus.
      linkBtn.setForeColor(Colors_.INGGreyDisclaimer);
      linkBtn.setFocusedForeColor(Colors_.INGOrange);
      add(linkBtn,"halign=left");
    }catch (Throwable e) {
      throw new VScriptRuntimeException("DisclaimerLinkPanel__onCreate", e);
    }  
  }

  public void applyVisualStyle(Widget widget, Stylizable style) { 
  }

  /**
   * Each click builds a fresh screen. Its initializer has to run first because it creates
   * headerPanel, which is then given the new screen as its parent before the push.
   */
  public void linkBtn_onClick(Control c) {
    try{ 
      DisclaimerScreen_ disclaimerScreen  = (new DisclaimerScreen_(getApplication(),"disclaimerScreen"))._DisclaimerScreen_();
      disclaimerScreen.headerPanel.setParentScreen(disclaimerScreen);
      disclaimerScreen.push(0,false);
    }catch (Throwable e) {
      throw new VScriptRuntimeException("linkBtn_onClick", e);
    }  
  }

  /**
   * Acts only on this panel's own creation event, not on that of any other container.
   */
  public void onCreate(Container container) {
    if(container == this) {
      DisclaimerLinkPanel__onCreate( container);
    }
  }

  public void onOpen(Container container) { 
  }

  public void onClose(Container container) { 
  }

  public void onDeactivate(Container container) { 
  }

  public void onActivate(Container container) { 
  }

}
