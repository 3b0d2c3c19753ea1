/*
 * Builds a table panel for entering a share quantity, with a "Sell All" check box that is visible
 * only in sell mode. Setup takes two steps: the constructor only calls the superclass, then
 * _SharesPanel_ creates the child controls and registers the panel as listener on itself, the
 * check button and the number field. onCreate lays these controls out, and onClick and
 * onValueChange route events to the check-box and field handlers. Checking the box copies the
 * quantity stored by setQty into the field. reset, setAction and setChecked let callers drive the
 * visible state.
 */
package GarteNor.Trade.SharesPanel;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.NumericEditControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.application.toolkit.StringUtils;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class SharesPanel_ extends TablePanel implements ContainerListener, ControlActionListener, ValueControlActionListener {

 public GarteNor_ _GarteNor;
 public SharesPanel_ _this;
 public TablePanel checkBoxPanel;
 public BackgroundButtonControl checkBtn;
 /**
  * Mirrors the image shown on checkBtn, so write it only through setChecked to keep the two in
  * step.
  */
 public boolean isChecked;
 public NumericEditControl numberField;
 public LabelControl numberLabel;
 public LabelControl sellAllLabel;
 /**
  * Set by setQty and copied into numberField when the box is checked; null means no quantity is
  * known, which keeps numberLabel hidden in setAction.
  */
 public String sharesQuantity;

 public SharesPanel_(UIApplication VSCApplication, String VSCName) {
  super(VSCApplication, VSCName);
 }

 public void destroy() {
  try {
   _D_SharesPanel_();
   super.destroy();
  } catch (Throwable e) {
   throw new VScriptRuntimeException("destroy", e);
  }
 }

 /**
  * Undoes the three listener registrations made in _SharesPanel_; it dereferences checkBtn and
  * numberField, so running it before _SharesPanel_ fails inside the try and is rethrown wrapped.
  */
 public SharesPanel_ _D_SharesPanel_() {
  try {
   this.removeListener(this);
   this.checkBtn.removeListener(this);
   this.numberField.removeListener(this);
   return this;
  } catch (Throwable e) {
   throw new VScriptRuntimeException("_D_SharesPanel_", e);
  }
 }

 /**
  * Must run after the constructor and before onCreate, because onCreate uses every control and
  * _GarteNor assigned here.
  */
 public SharesPanel_ _SharesPanel_() {
  try {
   this._GarteNor = (GarteNor_)this.getApplication();
   this.numberField = new NumericEditControl(this.getApplication(), "numberField");
   this.checkBtn = new BackgroundButtonControl(this.getApplication(), "checkBtn");
   this.isChecked = false;
   this.numberLabel = new LabelControl(this.getApplication(), "numberLabel");
   this.checkBoxPanel = new TablePanel(this.getApplication(), "checkBoxPanel");
   this.sellAllLabel = new LabelControl(this.getApplication(), "sellAllLabel");
   this.sharesQuantity = null;
   this.addListener(this);
   this.checkBtn.addListener(this);
   this.numberField.addListener(this);
   this._I_TablePanel();
   return this;
  } catch (Throwable e) {
   throw new VScriptRuntimeException("_SharesPanel_", e);
  }
 }

 public void onValueChange(Control control) {
  if (control == numberField) {
   numberField_onValueChange(control);
  }
 }

 public void onFocusLost(Control control) {
 }

 public void onFocusGained(Control control) {
 }

 public void onClick(Control control) {
  if (control == checkBtn) {
   checkBtn_onClick(control);
  }
 }

 /**
  * Row one puts numberField in column 0 and checkBoxPanel (a 10-wide separator, the button and the
  * "Sell All" label) in column 1; row two holds numberLabel across both columns.
  */
 public void SharesPanel__onCreate(Container container) {
  try {
   checkBtn.setImage(_GarteNor.Images.checkBoxUnchecked_u.getImage());
   checkBtn.setFocusedImage(_GarteNor.Images.checkBoxUnchecked_f.getImage());
   checkBtn.setHorizontalSpacing(0);
   setColumnWidth(0, 2, 30);
   setColumnWidth(1, 0, 1);
   SeparatorControl separator = new SeparatorControl(this.getApplication(), "separator");
   separator.setWidth(10);
   checkBoxPanel.add(separator);
   checkBoxPanel.add(checkBtn, "valign=top");
   sellAllLabel.setFont(_GarteNor.defaultStyle.largeLabelFont);
   sellAllLabel.setText("Sell All");
   checkBoxPanel.add(sellAllLabel, "valign=bottom,hfill=fill");
   numberField.setFont(_GarteNor.defaultStyle.largeLabelFont);
   add(numberField, "hfill=fill");
   add(checkBoxPanel, "hfill=fill");
   startNewRow();
   numberLabel.setFont(_GarteNor.defaultStyle.smallFont);
   numberLabel.setForeColor(Colors_.INGGrey);
   add(numberLabel, "colspan=2,halign=left,hfill=fill");
  } catch (Throwable e) {
   throw new VScriptRuntimeException("SharesPanel__onCreate", e);
  }
 }

 public void applyVisualStyle(Widget widget, Stylizable stylizableObject) {
 }

 public void checkBtn_onClick(Control control) {
  try {
   // The field is filled only when the box becomes checked; unchecking leaves whatever text is
   // already there.
   setChecked(!isChecked); 
   if(isChecked)
    numberField.setText(sharesQuantity);
  } catch (Throwable e) {
   throw new VScriptRuntimeException("checkBtn_onClick", e);
  }
 }

 public void numberField_onValueChange(Control control) {
  try {
   // Any edit clears the Sell All check while the application's enterOrderPanel is non-null.
   if(_GarteNor.enterOrderPanel != null)
    this.setChecked(false);
   String value = numberField.getText();
   
   // Drop the last typed character unless it is a digit or a decimal point
   if(value.length() != 0) {
    String value1 = value.substring(0, value.length() - 1);
    String value2 = value.substring(value.length() - 1, value.length());

    if(StringUtils.indexOfNonDigit(value2) != -1 && !value2.equals(".") ){
     numberField.setText(value1);
    }
   }
  } catch (Throwable e) {
   throw new VScriptRuntimeException("numberField_onValueChange", e);
  }
 }

 public void onCreate(Container widget) {
  if (widget == this) {
   SharesPanel__onCreate(widget);
  }
 }

 public void onOpen(Container widget) {
 }

 public void onClose(Container widget) {
 }

 public void onDeactivate(Container widget) {
 }

 public void onActivate(Container widget) {
 }

 /**
  * Returns to buy mode with an empty field; setAction(true) runs before sharesQuantity is cleared,
  * which is harmless since buy mode hides numberLabel whatever the quantity.
  */
 public void reset(){
  try {
   numberField.setText(""); 
   numberLabel.setVisible(false);
   this.setChecked(false);
   this.setAction(true);
   this.sharesQuantity = null;
  } catch (Throwable e) {
   throw new VScriptRuntimeException("reset", e);
  }
 }
 public void setAction(boolean isBuy){
  try {
   checkBoxPanel.setVisible(!isBuy);
   // For example, after setQty("100"), setAction(false) shows the label and setAction(true) hides
   // it; with no quantity stored it stays hidden in both modes.
   numberLabel.setVisible((sharesQuantity != null) && !isBuy);
   refresh();
  } catch (Throwable e) {
   throw new VScriptRuntimeException("setAction", e);
  }
 }
 /**
  * Swaps both the normal and focused images so the button matches the flag, then refreshes the
  * panel.
  */
 public void setChecked(boolean value){
  try {
   isChecked = value;
   
   if(isChecked){
    checkBtn.setImage(_GarteNor.Images.checkBoxChecked_u.getImage());
    checkBtn.setFocusedImage(_GarteNor.Images.checkBoxChecked_f.getImage());
   }
   else {
    checkBtn.setImage(_GarteNor.Images.checkBoxUnchecked_u.getImage());
    checkBtn.setFocusedImage(_GarteNor.Images.checkBoxUnchecked_f.getImage());
   }
   refresh();
  } catch (Throwable e) {
   throw new VScriptRuntimeException("setChecked", e);
  }
 }
 /**
  * Only stores the value; numberLabel visibility changes on the next setAction call, not here.
  */
 public void setQty(String qty){
  try {
   sharesQuantity = qty;
  } catch (Throwable e) {
   throw new VScriptRuntimeException("setQty", e);
  }
 }

}
