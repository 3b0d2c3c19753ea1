/*
 * Shows a list of label/value entries inside an inner table panel and fills them from the rows of
 * a query. The _TransferDetailsPanel_ initializer creates the inner panel and two parallel lists,
 * then registers the panel as its own container listener, so that creation runs the layout in
 * TransferDetailsPanel__onCreate. setRows adds entries with addRow until there is one for each
 * row. It writes each row's label and tagified value from one of three sources chosen by location,
 * then sets the separator row heights. destroy detaches the listener before the base teardown
 * runs.
 */
package GarteNor.MoneyTransfer.TransferDetailsPanel;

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

public class TransferDetailsPanel_ extends TablePanel implements ContainerListener {
  public GarteNor_ _GarteNor;
  /**
   * Created by the initializer but placed into this panel only on creation; each entry adds two
   * rows to it, a content row followed by a separator row.
   */
  public TablePanel		detailsPanel;
  /**
   * Parallel to values: item i of each list holds the label and value controls of the same entry,
   * added together in addRow; neither list is ever shrunk.
   */
  public MutableObjectList		labels;
  public MutableObjectList		values;


  public TransferDetailsPanel_(UIApplication app, String name) {
    super(app, name);}


  	/**
  	 * Any Throwable from the teardown, including one from the base destroy, is rethrown wrapped
  	 * with the method name, as in every method here.
  	 */
  	public void destroy(){
		try {
			
			// The own teardown runs first, so the listener is removed while the base panel is
			// still intact.
			_D_TransferDetailsPanel_();
			super.destroy();
			return;
		}
		catch(Throwable _t_fini2_0) {
			throw new VScriptRuntimeException("destroy", _t_fini2_0);
		}
	}

	public TransferDetailsPanel_ _D_TransferDetailsPanel_(){
		try {
			
			this.removeListener(this);
			return this;
		}
		catch(Throwable _t_fini_0) {
			throw new VScriptRuntimeException("_D_TransferDetailsPanel_", _t_fini_0);
		}
	}

	/**
	 * Run this before addRow or setRows, because both use the lists, the inner panel and
	 * _GarteNor set here. Registering as listener is what makes onCreate lay out the
	 * panel.
	 */
	public TransferDetailsPanel_ _TransferDetailsPanel_(){
		try {
			
			// The cast throws a ClassCastException, wrapped below, if the application is not a
			// GarteNor_; addRow and setRows reach fonts, the label factory and the data sources
			// through this reference.
			_GarteNor = (GarteNor_)this.getApplication();
			labels = new MutableObjectList();
			values = new MutableObjectList();
			detailsPanel = new TablePanel(getApplication(), "detailsPanel");
			this.addListener(this);
			this._I_TablePanel();
			return this;
		}
		catch(Throwable _t_init_0) {
			throw new VScriptRuntimeException("_TransferDetailsPanel_", _t_init_0);
		}
	}

	/**
	 * Reached from onCreate only for this panel's own creation event.
	 */
	public void TransferDetailsPanel__onCreate(Container container){
		try {
			
			setColumnWidth(0, 0, 1);
			
			detailsPanel.setBackColor(ApplicationColors.White);
			detailsPanel.setHGap(10);
			detailsPanel.setColumnWidth(0, 0, 1);
			this.add(detailsPanel, "hfill=fill,vfill=fill");
			
			return;
		}
		catch(Throwable _t_0) {
			throw new VScriptRuntimeException("TransferDetailsPanel__onCreate", _t_0);
		}
	}

	public void addRow(){
		try {
			
			// Each call appends two rows to detailsPanel, the content row here and the separator
			// row below.
			detailsPanel.startNewRow();
			
			TablePanel panel = new TablePanel(getApplication(), "panel");
			panel.setColumnWidth(0, 2, 40);
			panel.setColumnWidth(1, 0, 1);
			panel.setVGap(5);
			
			LabelControl lbl = new LabelControl(getApplication(), "lbl");
			lbl.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
			
			RichLabelControl val = _GarteNor.createAutoFormatRichLabel(45);
			lbl.setWordWrapWidth(2, 35);
			
			// Added label first, then value, to fill the two columns whose widths are set above.
			panel.add(lbl, "hfill=fill,valign=center");
			panel.add(val, "hfill=fill,valign=center");
			detailsPanel.add(panel, "hfill=fill,vfill=fill");
			
			detailsPanel.startNewRow();
			
			TablePanel linePanel = new TablePanel(getApplication(), "linePanel");
			linePanel.setColumnWidth(0, 0, 1);
			
			SeparatorControl hr = new SeparatorControl(getApplication(), "separator");
			hr.setHeight(1);
			linePanel.add(hr, "hfill=fill,vfill=fill");
			linePanel.setBackColor(Colors_.INGLightGrey);
			detailsPanel.add(linePanel, "hfill=fill,vfill=fill");
			
			// The lists gain their items only after both rows exist, so a failure earlier leaves
			// the lists unchanged even though rows may already sit in detailsPanel.
			labels.addItem(lbl);
			values.addItem(val);
			
			return;
		}
		catch(Throwable _t_0) {
			throw new VScriptRuntimeException("addRow", _t_0);
		}
	}

	
	/* Implementations for com.telrebex.application.toolkit.ui.ContainerListener */
	public void onClose(Container container) {
		
	}
	public void onCreate(Container container) {
		// The identity check keeps creation events from other containers from laying out this
		// panel.
		if (container == this) TransferDetailsPanel__onCreate(container);
	}
	public void onOpen(Container container) {
		
	}
	public void onDeactivate(Container container) {
		
	}
	public void onActivate(Container container) {
		
	}
	/* End ContainerListener implementation */
	
	public void setRows(DataQuery qry, int location){
		try {
			
			// Fills one entry per row of qry. Example: a 3-row set with 5 existing entries adds no
			// entries, fills entries 0 to 2 and leaves entries 3 and 4 with their old text.
			DataRowSet rows = qry.getRowSet();
			int numRows = 0;
			rows.getSize();
			// Grows but never shrinks the entry count: with 2 existing entries and 4 rows, addRow
			// runs twice; with more entries than rows, nothing is added.
			while (labels.length() < rows.getSize()) {
				
				addRow();
				numRows++;
			}
			
			int index = 0;

			DataRow row = rows.first();
			// index counts the rows read and ends equal to their number, which the loop below
			// takes as the first unused entry.
			for (index = 0; row != null; row = rows.next(), index++) {
				
				LabelControl lbl = (LabelControl)labels.getItem(index);
				RichLabelControl val = (RichLabelControl)values.getItem(index);
				
				// A location other than 0, 1 or 2 matches no case, so the entry keeps its previous
				// text but is still refreshed.
				switch(location) {
					case 0:
						lbl.setText(_GarteNor.vrpcGetDeposit.DetailItem.Label.getStringValue(row));
						val.setText(_GarteNor.tagify(_GarteNor.vrpcGetDeposit.DetailItem.Value.getStringValue(row)));
						/* case: vrpcGetDeposit */
					break;
					case 1:
						lbl.setText(_GarteNor.vrpcGetRecurringDeposit.DetailItem.Label.getStringValue(row));
						val.setText(_GarteNor.tagify(_GarteNor.vrpcGetRecurringDeposit.DetailItem.Value.getStringValue(row)));
						/* case: vrpcGetRecurringDeposit */
					break;
					case 2:
						lbl.setText(_GarteNor.vrpcGetDisbursement.DetailItem.Label.getStringValue(row));
						val.setText(_GarteNor.tagify(_GarteNor.vrpcGetDisbursement.DetailItem.Value.getStringValue(row)));
						/* case: vrpcGetDisbursement */
					break;
				}
				
				val.refresh();
				// Each entry occupies two rows of detailsPanel, so the separator of entry index is
				// row index*2+1; for index 2 that is row 5.
				detailsPanel.setRowHeight( index * 2 + 1, 0, 0);
				
			}
			
			// collapse the separator rows of unused entries
			for(int i = index; i < labels.length(); i++) {
				// With 3 rows and 5 entries, i runs over 3 and 4 and touches rows 7 and 9.
				detailsPanel.setRowHeight( i * 2 + 1, 1, 0);
			}
			
			this.refresh();
			return;
		}
		catch(Throwable _t_0) {
			throw new VScriptRuntimeException("setRows", _t_0);
		}
	}

	public void applyVisualStyle(Widget widget, Stylizable stylizable) {
		
	}

}
