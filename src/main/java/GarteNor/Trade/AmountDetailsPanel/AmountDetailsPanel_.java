/*
 * Shows a variable-length list of label/value pairs, one per row of a query result, with each pair
 * followed by a thin grey divider. setRows drives it: it grows the panel with addRow until there
 * are at least as many rows as result rows, writes each result row's label and value text into the
 * matching pair, and collapses any surplus rows instead of removing them. The parallel lists
 * labels and values hold the controls, so index i in either list is row i of this panel. The init
 * method must run after construction so that both lists exist and creation events reach onCreate.
 */
package GarteNor.Trade.AmountDetailsPanel;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableObjectList;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

public class AmountDetailsPanel_ extends TablePanel implements ContainerListener{
  public GarteNor_ _GarteNor;
  /**
   * Grows only. Entry i is the label of the panel row added by the i-th addRow call, and it stays
   * in step with values.
   */
  public MutableObjectList labels;
  public MutableObjectList values;
  
  public AmountDetailsPanel_(UIApplication rootApplication, String name) {
    super(rootApplication, name);
  }
  
  public void destroy(){
    try {
      _D_AmountDetailsPanel_();
      super.destroy();
    } catch (Throwable e) {throw new VScriptRuntimeException("destroy",e);
    }
  }
  
  public AmountDetailsPanel_ _D_AmountDetailsPanel_(){
    try {
      this.removeListener(this);
      return this;
    } catch (Throwable e) {throw new VScriptRuntimeException("_D_AmountDetailsPanel_",e);
    }
  }
  
  /**
   * Initialiser called after the constructor. It fills the fields and registers the panel as its
   * own container listener, so its creation event is routed through onCreate below.
   */
  public AmountDetailsPanel_ _AmountDetailsPanel_(){
    try {
      _GarteNor = (GarteNor_)this.getApplication();
      labels = new MutableObjectList();
      values = new MutableObjectList();
      this.addListener(this);
      _I_TablePanel();
      return this;
    } catch (Throwable e) {throw new VScriptRuntimeException("_AmountDetailsPanel_",e);
    }
  }
  
  public void AmountDetailsPanel__onCreate(Container c){
    try {
      this.setColumnWidth(0,0,1);
      this.setBackColor(ApplicationColors.White);
    } catch (Throwable e) {throw new VScriptRuntimeException("AmountDetailsPanel__onCreate",e);
    }
  }
  
  /**
   * Appends one row holding an inner two-column table, with label and value on its first row and a
   * separator of height 1 spanning both columns on its second.
   */
  public void addRow(){
    try {
      TablePanel panel = new TablePanel(this.getApplication(), "panel");
      panel.setHGap(8);
      // Uses a larger vertical gap on high-resolution devices: 11 rather than 7.
      panel.setVGap(_GarteNor.isHighResDevice() ? 11:7);
      panel.setBackColor(ApplicationColors.White);
      panel.setColumnWidth(0,2,40);
      panel.setColumnWidth(1,2,60);
      LabelControl lbl = new LabelControl(this.getApplication(), "lbl");
      lbl.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
      RichLabelControl val = _GarteNor.createAutoFormatRichLabel(45);
      lbl.setWordWrapWidth(2,30);
      val.setFont(_GarteNor.defaultStyle.largeLabelFont);
      panel.add(lbl, "hfill=fill,valign=center");
      panel.add(val, "halign=left,valign=center");
      
      panel.startNewRow();
      TablePanel linePanel = new TablePanel(this.getApplication(), "linePanel");
      TablePanel dividerPanel = new TablePanel(this.getApplication(), "dividerPanel");
      dividerPanel.setColumnWidth(0,0,1);
      linePanel.setColumnWidth(0,0,1);
      SeparatorControl separator = new SeparatorControl(this.getApplication(),"separator");
      separator.setHeight(1);
      dividerPanel.add(separator, "hfill=fill,vfill=fill");
      dividerPanel.setBackColor(Colors_.INGLightGrey);
      
      linePanel.add(dividerPanel, "hfill=fill,vfill=fill");
      panel.add(linePanel, "vfill=fill,colspan=2,hfill=fill,valign=center");
      this.add(panel, "hfill=fill,vfill=fill");
      // Starting a new outer row after every add keeps the outer row index equal to the list
      // index, which setRowHeight in setRows relies on.
      startNewRow();
      labels.addItem(lbl);
      values.addItem(val);
      
    } catch (Throwable e) {throw new VScriptRuntimeException("addRow",e);
    }
  }
  
  public void applyVisualStyle(
    Widget in$widget,
    Stylizable in$slot
  ){

  }
  public void onCreate(Container in$container) {
    if (in$container == this) {
      this.AmountDetailsPanel__onCreate(in$container);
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
   * Reuses existing rows rather than rebuilding them. For example, a first call with 3 result rows
   * adds 3 rows and fills them; a later call with 2 fills rows 0 and 1 and collapses row 2, so the
   * panel itself never shrinks. An empty result fills nothing and collapses every row.
   */
  public void setRows(DataQuery qry){
    try {
      DataRowSet rowset = qry.getRowSet();
      int rowXs = 0;
      DataRow row;
      LabelControl lbl;
      RichLabelControl val;
      rowset.getSize();
      // Runs only while the rowset is longer than any earlier one, creating just the missing rows.
      while(labels.length()<rowset.getSize()){
        addRow();
        rowXs++;
      }
      rowXs = 0;
      int rowX;
      row=rowset.first();
      while(row != null){
        lbl = (LabelControl)labels.getItem(rowXs);
        val = (RichLabelControl)values.getItem(rowXs);
        lbl.setText(_GarteNor.vrpcGetOrderDetail.DetailItem.Label.getStringValue(row));
        val.setText(_GarteNor.tagify(_GarteNor.vrpcGetOrderDetail.DetailItem.Value.getStringValue(row)));
        val.refresh();
        // Mode 0 undoes a collapse left on this row by an earlier, shorter result.
        setRowHeight(rowXs,0,0);
        rowXs++;
        row=rowset.next();
      }
      // collapse rows left over from an earlier, longer result
      for(rowX=rowXs;(rowX<labels.length());rowX++) {
        setRowHeight(rowX,1,0);
      }
      refresh();
    } catch (Throwable e) {throw new VScriptRuntimeException("setRows",e);
    }
  }
}
