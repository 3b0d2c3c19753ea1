/*
 * Pops up a centred message box with an icon, a formatted message and a single OK button. Callers
 * run the init method, then setMessage to choose the text and icon; the creation handler builds
 * the layout around the controls the init method made. Pressing OK hides the popup and asks the
 * main screen to load order status. Teardown unregisters both listeners after the popup's own
 * teardown.
 */
package GarteNor.Trade.CancelErrorFlyout;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Popup;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.ImageControl;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelErrorFlyout_ extends Popup implements ContainerListener, ControlActionListener{
  public GarteNor_ _GarteNor;
  public ImageControl imagePic;
  public RichLabelControl messageLabel;
  public BackgroundButtonControl okBtn;
  
  public CancelErrorFlyout_(UIApplication rootApplication, String name) {
    super(rootApplication, name);
  }
  
  public void destroy(){
    try {
      _D_CancelErrorFlyout_();
      super.destroy();
    } catch (Throwable e) {throw new VScriptRuntimeException("destroy",e);
    }
  }
  
  /**
   * Popup teardown runs first and outside the try, so its exceptions are not wrapped under this
   * method's name.
   */
  public CancelErrorFlyout_ _D_CancelErrorFlyout_(){
    _D_Popup();
    try {
      okBtn.removeListener(this);
      this.removeListener(this);
      return this;
    } catch (Throwable e) {throw new VScriptRuntimeException("_D_CancelErrorFlyout_",e);
    }
  }
  
  /**
   * Controls are created here rather than in the creation handler, so setMessage can be called
   * before the popup is laid out.
   */
  public CancelErrorFlyout_ _CancelErrorFlyout_(){
    try {
      _GarteNor = (GarteNor_)this.getApplication();
      messageLabel = _GarteNor.createAutoFormatRichLabel(60);
      imagePic = new ImageControl(this.getApplication(), "imagePic");
      okBtn = new BackgroundButtonControl(this.getApplication(), "okBtn");
      okBtn.addListener(this);
      this.addListener(this);
      _I_Popup();
      return this;
    } catch (Throwable e) {throw new VScriptRuntimeException("_CancelErrorFlyout_",e);
    }
  }
  
  public void onFocusLost(Control control){
  }
  
  public void onFocusGained(Control control){
  }
  
  /**
   * Only the OK button is wired to this listener, so clicks from other controls are ignored.
   */
  public void onClick(Control c) {
    if (c == this.okBtn) {
      this.okBtn_onClick(c);
    }
  }
  
  public void CancelErrorFlyout__onCreate(Container c){
    try {
      this.setColumnWidth(0,0,1);
      TablePanel popupPanel = new TablePanel(this.getApplication(), "popupPanel");
      popupPanel.setBackground(Background.createColorRoundedBackground(Colors_.INGBgTable));
      popupPanel.setColumnWidth(0,2,80);
      popupPanel.setVGap(5);
      popupPanel.setHGap(5);
      TablePanel messagePanel = new TablePanel(this.getApplication(), "messagePanel");
      messagePanel.setHGap(5);
      messagePanel.setVGap(5);
      
      TablePanel picPanel = new TablePanel(this.getApplication(), "picPanel");
      // Sets the picture panel's vertical gap to 5 on BlackBerry devices and 7 elsewhere.
      picPanel.setVGap(ApplicationDevice.isBlackberry() ? 5:7);
      picPanel.add(imagePic, "hfill=fill");
      messagePanel.add(picPanel, "valign=top");
      messagePanel.add(messageLabel, "hfill=fill,vfill=fill");
      
      
      messageLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
      
      popupPanel.add(messagePanel);
      popupPanel.setRowHeight(0,0,1);
     
      popupPanel.startNewRow();
      ButtonPanelEx_ buttonPanel = new ButtonPanelEx_(this.getApplication(), "buttonPanel")._ButtonPanelEx_();
      buttonPanel.updateForPopup(true);
      // okBtn already has this flyout as its listener from the init method; the button panel only
      // hosts it.
      buttonPanel.addButton(okBtn, "OK");
      popupPanel.add(buttonPanel, "hfill=fill,vfill=fill");
      
      this.add(popupPanel, "halign=center,valign=center");
      this.setRowHeight(0,0,1);
    } catch (Throwable e) {throw new VScriptRuntimeException("CancelErrorFlyout__onCreate",e);
    }
  }
  
  public void applyVisualStyle(
    Widget in$widget,
    Stylizable in$slot
  ){

  }
  public void onCreate(Container in$container) {
    if (in$container == this) {
      this.CancelErrorFlyout__onCreate(in$container);
    }    
  }  
  public void onOpen(Container in$container) {
  }  
  public void onClose(Container in$container) {
  }  
  public void onDeactivate(Container in$container) {
  }  
  public void onActivate(Container in$container) {
  }  
  
  /**
   * hide(0) closes the popup before the order-status call, so the reload starts with the flyout
   * already dismissed.
   */
  public void okBtn_onClick(Control sender){
    try {
      this.hide(0);
      _GarteNor.mainScreen.getOrderStatus();
    } catch (Throwable e) {throw new VScriptRuntimeException("okBtn_onClick",e);
    }
  }
  
  /**
   * type selects the icon: 0 is info, 1 is warning and 2 is error. Any other value leaves the
   * image as it was. The message is passed through tagify before it is displayed.
   */
  public void setMessage(String message, int type){
    try {
      messageLabel.setText(_GarteNor.tagify(message));
    
      switch (type) {
        
        case 0:
        //info
          imagePic.setImage(_GarteNor.Images.iconMessageInfo.getImage());
          break;
        case 1:
        //warning
          imagePic.setImage(_GarteNor.Images.iconMessageWarning.getImage());
          break;
        case 2:
        //error
          imagePic.setImage(_GarteNor.Images.iconMessageError.getImage());
          break;
      }
    } catch (Throwable e) {throw new VScriptRuntimeException("setMessage",e);
    }
  }
}
