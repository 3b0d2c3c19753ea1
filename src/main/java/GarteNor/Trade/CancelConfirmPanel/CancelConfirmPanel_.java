/*
 * Builds a confirmation panel shown after an order-cancel request: a fixed explanatory message, a
 * reference line, and a rounded bottom panel beneath them. The reference line's control is created
 * in the init method and laid out in the creation handler. Only update gives it text, reading the
 * order number from the application's cancel-order request object. update must run after the init
 * method, because the label is null until then.
 */
package GarteNor.Trade.CancelConfirmPanel;

import GarteNor.RoundedEdgesPanel.RoundedEdgesPanel_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelConfirmPanel_ extends TablePanel implements ContainerListener{
  public GarteNor_ _GarteNor;
  public LabelControl referenceLabel;
  
  public CancelConfirmPanel_(UIApplication rootApplication, String name) {
    super(rootApplication, name);
  }
  
  public void destroy(){
    try {
      _D_CancelConfirmPanel_();
      super.destroy();
    } catch (Throwable e) {throw new VScriptRuntimeException("destroy",e);
    }
  }
  
  public CancelConfirmPanel_ _D_CancelConfirmPanel_(){
    try {
      this.removeListener(this);
      return this;
    } catch (Throwable e) {throw new VScriptRuntimeException("_D_CancelConfirmPanel_",e);
    }
  }
  
  /**
   * Creates referenceLabel here, before layout, so update can set its text whether or not the
   * panel has been created yet.
   */
  public CancelConfirmPanel_ _CancelConfirmPanel_(){
    try {
      _GarteNor = (GarteNor_)this.getApplication();
      referenceLabel = new LabelControl(this.getApplication(), "referenceLabel");
      this.addListener(this);
      _I_TablePanel();
      return this;
    } catch (Throwable e) {throw new VScriptRuntimeException("_CancelConfirmPanel_",e);
    }
  }
  
  public void CancelConfirmPanel__onCreate(Container c){
    try {
      TablePanel panel = new TablePanel(this.getApplication(), "panel");
      panel.setBackColor(ApplicationColors.White);
      panel.setHGap(5);
      panel.setVGap(5);
      LabelControl label = new LabelControl(this.getApplication(), "label");
      label.setFont(_GarteNor.defaultStyle.largeLabelFont);
      // This message is fixed; only the reference line below changes.
      label.setText("Your request to cancel this order has been sent.  You can check Order Status page to verify that the cancellation has been completed.");
      label.setWordWrapWidth(2,95);
      panel.add(label, "hfill=fill,vfill=fill");
      panel.startNewRow();
      referenceLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);

      referenceLabel.setWordWrapWidth(2,95);
      // Added with no layout options, unlike the message above, and left empty until update is
      // called.
      panel.add(referenceLabel);
      this.add(panel, "hfill=fill,vfill=fill");
      this.startNewRow();
      // The bottom panel sits on its own row of this panel, below the message panel.
      RoundedEdgesPanel_ bottomPanel = new RoundedEdgesPanel_(this.getApplication(), "bottomPanel")._RoundedEdgesPanel_();
      this.add(bottomPanel, "hfill=fill,vfill=fill");
    } catch (Throwable e) {throw new VScriptRuntimeException("CancelConfirmPanel__onCreate",e);
    }
  }
  
  public void applyVisualStyle(
    Widget in$widget,
    Stylizable in$slot
  ){

  }
  public void onCreate(Container in$container) {
    if (in$container == this) {
      this.CancelConfirmPanel__onCreate(in$container);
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
   * Must be called again for each new cancel request, because the text is not refreshed on its
   * own. A null order number appears as the word null through string concatenation.
   */
  public void update(){
    try {
      String number = _GarteNor.vrpcCancelOrder.requestedOrderNumber;
      referenceLabel.setText("Note: All cancellations are subject to prior execution. The reference number for this cancellation request is #" + number + ".");
    } catch (Throwable e) {throw new VScriptRuntimeException("update",e);
    }
  }
}
