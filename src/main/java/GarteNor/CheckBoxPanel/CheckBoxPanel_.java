/*
 * Keeps a checkbox made from one image button: a boolean flag records the state, and setChecked
 * swaps the button's normal and focused images between the checked and unchecked images held by
 * the application. After construction, _CheckBoxPanel_ creates the button and registers the panel
 * as listener on both the button and itself. The panel's own onCreate event then adds the button
 * and shows it unchecked. A click travels onClick, then checkBtn_onClick, then setChecked with the
 * inverted flag. destroy removes both registrations before the base teardown, and every failure is
 * rethrown as a VScriptRuntimeException named after its method.
 */
package GarteNor.CheckBoxPanel;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationFont;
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

public class CheckBoxPanel_ extends TablePanel implements ContainerListener, ControlActionListener
{
  
  /**
   * Assigning this field directly leaves the button images as they were; only setChecked keeps the
   * flag and the images in step.
   */
  public boolean isChecked;
  public BackgroundButtonControl checkBtn;
  public GarteNor_ _GarteNor;

  public CheckBoxPanel_(UIApplication application, String id)
  {
    super(application, id);
    
  }

  /**
   * Listeners are removed before the base destroy runs, so no click or container event reaches a
   * panel that is half torn down.
   */
  public void destroy() {
    try{ 
      _D_CheckBoxPanel_();
      super.destroy();
    }catch (Throwable e) {
      throw new VScriptRuntimeException("destroy", e);
    }  
  }

  /**
   * Undoes both registrations made in _CheckBoxPanel_. If that initializer never ran, checkBtn is
   * null and the failure is rethrown wrapped.
   */
  public CheckBoxPanel_ _D_CheckBoxPanel_() {
    try{ 
      checkBtn.removeListener(this);
      removeListener(this);
      return this;
    }catch (Throwable e) {
      throw new VScriptRuntimeException("_D_CheckBoxPanel_", e);
    }  
  }

  /**
   * Must run after the constructor and before the panel is shown or destroyed. Until then checkBtn
   * and _GarteNor are null, so setChecked or teardown would fail. Returns this so it can
   * be chained onto construction.
   */
  public CheckBoxPanel_ _CheckBoxPanel_() {
    try{ 
      _GarteNor = (GarteNor_)getApplication();
      checkBtn = new BackgroundButtonControl(getApplication(),"checkBtn");
      // Only the flag is set here; the button gets no image until onCreate calls setChecked.
      isChecked=false;
      checkBtn.addListener(this);
      // Self-registration is what lets the panel's own creation event reach
      // CheckBoxPanel__onCreate.
      addListener(this);
      _I_TablePanel();
      return this;
    }catch (Throwable e) {
      throw new VScriptRuntimeException("_CheckBoxPanel_", e);
    }  
  }

  public void onFocusLost(Control control) { 
  }

  public void onFocusGained(Control control) { 
  }

  /**
   * Clicks from any other control are ignored, so only the button toggles the state.
   */
  public void onClick(Control control) {
    if(control == checkBtn) {
      checkBtn_onClick(control);
    }
  }

  public boolean getChecked(){
    try{ 
      return isChecked;
    }catch (Throwable e) {
      throw new VScriptRuntimeException("getChecked", e);
    }  
  }

  /**
   * setChecked(false) runs at creation, so any state set between initialization and creation is
   * reset to unchecked.
   */
  public void CheckBoxPanel__onCreate(Container c) {
    try{ 
      add(checkBtn);
      setChecked(false);
      checkBtn.setHorizontalSpacing(0);
    }catch (Throwable e) {
      throw new VScriptRuntimeException("CheckBoxPanel__onCreate", e);
    }  
  }

  public void applyVisualStyle(Widget widget, Stylizable style) { 
  }

  /**
   * Example: with isChecked false, a click calls setChecked(true) and the checked images are
   * shown.
   */
  public void checkBtn_onClick(Control c) {
    try{ 
      setChecked( !(isChecked));
    }catch (Throwable e) {
      throw new VScriptRuntimeException("checkBtn_onClick", e);
    }  
  }

  public void onCreate(Container container) {
    if(container == this) {
      CheckBoxPanel__onCreate( container);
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

  /**
   * The flag is stored before the image branch reads it; refresh then redraws. Passing the current
   * value still resets the images and refreshes.
   */
  public void setChecked(boolean checked) {
    try{ 
      isChecked = checked;
      
      if (isChecked)
      {
        checkBtn.setImage(_GarteNor.Images.checkBoxChecked_u.getImage());
        checkBtn.setFocusedImage(_GarteNor.Images.checkBoxChecked_f.getImage());
      }else{
        checkBtn.setImage(_GarteNor.Images.checkBoxUnchecked_u.getImage());
        checkBtn.setFocusedImage(_GarteNor.Images.checkBoxUnchecked_f.getImage());
      }
      refresh();
    }catch (Throwable e) {
      throw new VScriptRuntimeException("setChecked", e);
    }  
  }

  /**
   * The font goes to the button, not to the panel, and fails wrapped if called before
   * _CheckBoxPanel_.
   */
  public void setFont(ApplicationFont font){
    try
    {
      checkBtn.setFont(font);
    }catch (Throwable e) {
      throw new VScriptRuntimeException("setFont", e);
    }  
  }

}
