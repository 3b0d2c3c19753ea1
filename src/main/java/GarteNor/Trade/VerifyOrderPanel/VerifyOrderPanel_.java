/*
 * Shows a read-only summary of a pending trade for the user to confirm, with an extra funding
 * section when the order uses express funding. Construction takes two steps. The Java constructor
 * only passes the app and name up. Then _VerifyOrderPanel_() builds the child panels, buttons and
 * row lists and registers this object as a listener, and onCreate lays them out. Each call to
 * update reads the validate-order datasets from the shared GarteNor_ application, adds label/value
 * rows through addRow when needed and collapses rows left over from longer earlier results. The
 * three buttons act through the application's main screen and order-entry panel, and destroy
 * removes the listeners registered at setup.
 */
package GarteNor.Trade.VerifyOrderPanel;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.Colors.Colors_;
import GarteNor.DisclaimerLinkPanel.DisclaimerLinkPanel_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableObjectList;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.RichLabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

public class VerifyOrderPanel_ extends ScrollableTablePanel 
	implements ContainerListener, ControlActionListener {

	public void onFocusLost(Control control){};
	public void onFocusGained(Control control){};

	// Global Declarations
	public int viewCount = 0;
	/**
	 * Taken from the first row of the validate-order response in update; if that row set is empty,
	 * the value from the previous update (or null before any) is kept and still sent on submit.
	 */
	public String workflowState;
	/**
	 * Set by update and read by the Previous button to choose which trade view to return to.
	 */
	public boolean isOrderExpressFunding = false;
	
	/**
	 * Each receives two table rows per detail item from addRow: the label/value pair, then a
	 * separator line of height 1.
	 */
	public TablePanel orderPanel;
	public TablePanel fundPanel;
	
	/**
	 * Holds the fund header and fundPanel; made visible only while the current order uses express
	 * funding.
	 */
	public TablePanel fundWrapperPanel;
	public TitleHeaderPanel_ formHeaderPanel , fundHeaderPanel;
	public BackgroundButtonControl backBtn;
	public BackgroundButtonControl submitBtn;
	public BackgroundButtonControl cancelBtn;

	/**
	 * Parallel lists of the controls created by addRow, indexed by item position; labels/values
	 * serve orderPanel and fundLabels/fundValues serve fundPanel. They only grow, so each keeps as
	 * many entries as the longest row set seen so far.
	 */
	public MutableObjectList labels, values, fundLabels, fundValues;
	/**
	 * Set in _VerifyOrderPanel_ by casting the running application; every handler reads shared
	 * datasets and other panels through it.
	 */
	public GarteNor_ _GarteNor;

	/**
	 * Runs from onCreate and lays out, top to bottom, the header, order rows, fund wrapper,
	 * buttons and disclaimer; it relies on the fields created in _VerifyOrderPanel_, which also
	 * registers the listener that delivers this call.
	 */
	public void VerifyOrderPanel__onCreate(final Container container) { try {
		
		setColumnWidth(0, 0, 1);
		add(formHeaderPanel, "hfill=fill");
		startNewRow();
		orderPanel.setBackColor(ApplicationColors.White);
		orderPanel.setHGap(10);
		orderPanel.setColumnWidth(0, 0, 1);
		add(orderPanel, "hfill=fill,vfill=fill");
		startNewRow();
		fundWrapperPanel.setColumnWidth(0, 0, 1);
		fundWrapperPanel.setRowHeight(0, 1, 10);
		fundWrapperPanel.startNewRow();
		fundWrapperPanel.add(fundHeaderPanel, "hfill=fill");
		fundWrapperPanel.startNewRow();
		fundPanel.setBackColor(ApplicationColors.White);
		fundPanel.setHGap(10);
		fundPanel.setColumnWidth(0, 0, 1);
		fundWrapperPanel.add(fundPanel, "hfill=fill,vfill=fill");
		add(fundWrapperPanel, "hfill=fill,vfill=fill");
		startNewRow();
		
		ButtonPanelEx_ buttonPanel= new ButtonPanelEx_(getApplication(),"buttonPanel")._ButtonPanelEx_();
		buttonPanel.setMargin(ApplicationDevice.isBlackberry()?20:30);
		buttonPanel.setLineMargin(10);
		buttonPanel.linePanel.setVisible(false);
		
		// The submit button starts labelled BUY; update relabels it BUY or SELL for each order.
		buttonPanel.addButton(submitBtn, "BUY");	
		buttonPanel.addButton(backBtn, "PREVIOUS");
		buttonPanel.addButton(cancelBtn, "CANCEL");

		if (ApplicationDevice.isBlackberry() && !_GarteNor.isLowResDevice()) {
			
			submitBtn.setHorizontalSpacing(20);
			backBtn.setHorizontalSpacing(20);
			cancelBtn.setHorizontalSpacing(20);
		}
		
		add(buttonPanel, "hfill=fill,vfill=fill");
		startNewRow();
		
		DisclaimerLinkPanel_ disclaimerPanel= new DisclaimerLinkPanel_(getApplication(),"disclaimerPanel")._DisclaimerLinkPanel_();
		
		add(disclaimerPanel, "hfill=fill,vfill=fill");
		
	}
	catch (Throwable e) { throw new VScriptRuntimeException("VerifyOrderPanel__onCreate",e); }
	}
	
	/**
	 * Appends one item to targetPanel and records its label and value controls so update can fill
	 * them by index. Any panel other than orderPanel is treated as the fund panel, so its controls
	 * go to fundLabels/fundValues.
	 */
	public void addRow(final TablePanel targetPanel) { try {
		
		targetPanel.startNewRow();
		
		TablePanel panel= new TablePanel(getApplication(),"panel");
		panel.setColumnWidth(0, 2, 50);
		panel.setColumnWidth(1, 0, 1);
		panel.setVGap(7);
		
		LabelControl lbl = new LabelControl(getApplication(),"lbl");
		lbl.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
		RichLabelControl val= _GarteNor.createAutoFormatRichLabel(45);
		lbl.setWordWrapWidth(2, 45);
		panel.add(lbl, "hfill=fill,valign=center");
		panel.add(val, "hfill=fill,valign=center");
		
		targetPanel.add(panel, "hfill=fill,vfill=fill");
		targetPanel.startNewRow();
		
		TablePanel linePanel= new TablePanel(getApplication(),"linePanel");
		linePanel.setColumnWidth(0, 0, 1);
		SeparatorControl separator= new SeparatorControl(getApplication(),"separator");
		separator.setHeight(1);
		linePanel.add(separator, "hfill=fill,vfill=fill");
		linePanel.setBackColor(Colors_.INGLightGrey);
		
		targetPanel.add(linePanel, "hfill=fill,vfill=fill");
		
		if (targetPanel == orderPanel) {
			labels.addItem(lbl);
			values.addItem(val);
		}
		else {
			fundLabels.addItem(lbl);
			fundValues.addItem(val);
		}
		
	}
	catch (Throwable e) { throw new VScriptRuntimeException("addRow",e); }
	}
	
	public void applyVisualStyle(final Widget widget, final Stylizable style){}
	
	/**
	 * Returns to the express-funding trade view when the shown order used express funding,
	 * otherwise to real-time trades; unlike Cancel, it does not reset the order-entry panel.
	 */
	public void backBtn_onClick(final Control c) { try {
		
		_GarteNor.mainScreen.setViewPanel(_GarteNor.TRADE, isOrderExpressFunding ? _GarteNor.TRADE_EXPRESS_FUNDING : _GarteNor.TRADE_REALTIME_TRADES);
		
	}
	catch (Throwable e) { throw new VScriptRuntimeException("backBtn_onClick",e); }
	}
	
	/**
	 * Clears the order-entry panel first, then goes to real-time trades whatever the funding mode.
	 */
	public void cancelBtn_onClick(final Control c) { try {
		
		_GarteNor.enterOrderPanel.reset();
		_GarteNor.mainScreen.setViewPanel(_GarteNor.TRADE, _GarteNor.TRADE_REALTIME_TRADES);
		
	}
	catch (Throwable e) { throw new VScriptRuntimeException("cancelBtn_onClick",e); }
	}
	
	/**
	 * Listeners are removed before the base class tears the panel down.
	 */
	public void destroy() { try {
		
		_D_VerifyOrderPanel_();
		super.destroy();
		
	}
	catch (Throwable e) { throw new VScriptRuntimeException("destroy",e); }
	}
	
	/**
	 * Removes the four listener registrations made in _VerifyOrderPanel_ and returns this.
	 */
	public VerifyOrderPanel_ _D_VerifyOrderPanel_() { try {
		
		submitBtn.removeListener(this);
		backBtn.removeListener(this);
		removeListener(this);
		cancelBtn.removeListener(this);
		
		return this;
		
	}
	catch (Throwable e) { throw new VScriptRuntimeException("_D_VerifyOrderPanel_",e); }
	}
	
	/**
	 * Only raises the counter; update sets it back to 0, and submit checks whether it is above 0.
	 */
	public void incrementViewCount() { try {
		
		viewCount++;
		
	}
	catch (Throwable e) { throw new VScriptRuntimeException("incrementViewCount",e); }
	}
	
	/**
	 * Dispatch is by identity: only the three buttons are handled and any other control is
	 * ignored.
	 */
	public void onClick(final Control control){
		if (control == submitBtn) submitBtn_onClick(control);
		if (control == backBtn) backBtn_onClick(control);
		if (control == cancelBtn) cancelBtn_onClick(control);
	};
	
	/**
	 * This object also listens to itself, so create events for other containers are ignored.
	 */
	public void onCreate(final Container container){
		if (container == this) VerifyOrderPanel__onCreate(container);
	};
	
	public void onOpen(final Container container){};
	public void onClose(final Container container){};
	public void onDeactivate(final Container container){};
	public void onActivate(final Container container){};
	
	public void submitBtn_onClick(final Control c) { try {
		
		// The first argument is true only if incrementViewCount ran since the last update;
		// workflowState is the value from the last update that found a response row.
		_GarteNor.enterOrderPanel.createOrder(viewCount > 0, workflowState);
		
	}
	catch (Throwable e) { throw new VScriptRuntimeException("submitBtn_onClick",e); }
	}
	
	/**
	 * Refills the panel for the order just validated, so it must follow a fresh validate-order
	 * response, since every value is read from that shared data. Rows are added when needed and
	 * never removed: if a previous order showed 8 items and this one 5, items 0 to 4 are filled
	 * and 5 to 7 are collapsed.
	 */
	public void update(final boolean isExpressFunding) { try {
		
		// A new verify screen starts the count again.
		viewCount = 0;
		isOrderExpressFunding = isExpressFunding;
		
		submitBtn.setText(_GarteNor.enterOrderPanel.isBuyOrder() ? "BUY" : "SELL");
		
		// Retrieve the workflow state
		DataRow row = _GarteNor.vrpcValidateOrder.ValidateOrderResponsePackage.getRowSet().first();
		if (row != null) workflowState = _GarteNor.vrpcValidateOrder.ValidateOrderResponsePackage.WorkflowState.getStringValue(row);
		
		// Set the header text
		String id = isExpressFunding ? "1" : "0";
		row = _GarteNor.vrpcValidateOrder.DetailView.getDetails(id).getRowSet().first();
		if (row != null) {
			String title = _GarteNor.vrpcValidateOrder.DetailView.DetailHeading.getStringValue(row);
			formHeaderPanel.titleLabel.setText(title);
		}
		
		DataRowSet rowset = _GarteNor.vrpcValidateOrder.DetailItem.getDetails(id).getRowSet();
		
		int rowCount = 0;
		
		while (labels.length() < rowset.getSize()) addRow(orderPanel);
		
		// The loop can index by rowCount because addRow was called until labels reached the row
		// set size.
		for (row = rowset.first() ; row != null ; row = rowset.next()) {
			
			LabelControl lbl= (LabelControl) labels.getItem(rowCount);
			RichLabelControl val= (RichLabelControl) values.getItem(rowCount);
			
			String lblText = _GarteNor.vrpcValidateOrder.DetailItem.Label.getStringValue(row);
			lbl.setText(lblText);
			
			String value = _GarteNor.vrpcValidateOrder.DetailItem.Value.getStringValue(row);
			val.setText(_GarteNor.tagify(value));
			val.refresh();
			
			// Each item adds two rows, so the row adjusted for item n is 2n+1 (item 2 gives row
			// 5); it is reset here in case an earlier, longer update collapsed it.
			orderPanel.setRowHeight((rowCount * 2) + 1, 0, 0);
			
			rowCount++;
				
		}
		
		// Collapse any labels beyond the ones used
		for (int i = rowCount ; i < labels.length() ; i++) {
			
			// For example, with 8 existing items and 4 filled, rows 9, 11, 13 and 15 are
			// collapsed.
			orderPanel.setRowHeight((i * 2) + 1, 1, 0);
			
		}
		
		// The fund rows are refreshed only for express-funding orders; otherwise their old content
		// stays and the wrapper is hidden below.
		if (isExpressFunding) {
			
			row = _GarteNor.vrpcValidateOrder.DetailView.getDetails("2").getRowSet().first();
			if (row != null) {
				String title = _GarteNor.vrpcValidateOrder.DetailView.DetailHeading.getStringValue(row);
				fundHeaderPanel.titleLabel.setText(title);
			}
			
			rowset = _GarteNor.vrpcValidateOrder.DetailItem.getDetails("2").getRowSet();
			
			rowCount = 0;
			
			// Set Express Fund Details
			while (fundLabels.length() < rowset.getSize()) addRow(fundPanel);
			
			for (row = rowset.first() ; row != null ; row = rowset.next()) {
				
				LabelControl lbl=  (LabelControl) fundLabels.getItem(rowCount);
				RichLabelControl val= (RichLabelControl) fundValues.getItem(rowCount);
				
				final String lblText = _GarteNor.vrpcValidateOrder.DetailItem.Label.getStringValue(row);
				lbl.setText(lblText);
				
				String value = _GarteNor.vrpcValidateOrder.DetailItem.Value.getStringValue(row);

				// On iPhone, the value of the item labelled exactly "From" gets a different width
				// type before its text is set.
				if (ApplicationDevice.isIPhone() && lblText.equals("From")) {
					val.setWidthType(2, 40);
				}
				
				val.setText(_GarteNor.tagify(value));
				val.refresh();
				
				fundPanel.setRowHeight((rowCount * 2) + 1, 0, 0);
				
				rowCount++;
				
			}
			
			// Collapse any labels beyond the ones used
			for (int i = rowCount ; i < fundLabels.length() ; i++) {
				
				fundPanel.setRowHeight((i * 2) + 1, 1, 0);
				
			}
			
		}
		
		fundWrapperPanel.setVisible(isExpressFunding);
		
		final String s = isExpressFunding ? "Express Funding Verify" : "Verify";
		// The event name is either "Trade Now:Express Funding Verify" or "Trade Now:Verify".
		_GarteNor.sendAnalyticsEvent("Trade", "Trade Now:" + s);
		
		// One refresh of the whole panel after all texts, row heights and visibility have changed.
		refresh();
		
	}
	catch (Throwable e) { throw new VScriptRuntimeException("update",e); }
	}
    
	// Constructor
	public VerifyOrderPanel_(final UIApplication app, final String name) { super(app, name); };
	
	/**
	 * Second construction step, to be called on each new instance before use, because the
	 * constructor leaves the panels, buttons, lists and _GarteNor null.
	 */
	public VerifyOrderPanel_ _VerifyOrderPanel_() { try {
		
		// Throws a wrapped ClassCastException if the running application is not a GarteNor_.
		_GarteNor = (GarteNor_) getApplication();
		
		// Local Instance Definitions
		orderPanel= new TablePanel(getApplication(),"orderPanel");
        fundPanel= new com.telrebex.application.toolkit.ui.panel.TablePanel(getApplication(),"fundPanel");
        fundWrapperPanel= new TablePanel(getApplication(),"fundWrapperPanel");
		
		formHeaderPanel= new TitleHeaderPanel_(getApplication(),"formHeaderPanel")._TitleHeaderPanel_();
        fundHeaderPanel= new TitleHeaderPanel_(getApplication(),"fundHeaderPanel")._TitleHeaderPanel_();
    
		cancelBtn= new BackgroundButtonControl(getApplication(),"cancelBtn");
		
			backBtn= new BackgroundButtonControl(getApplication(),"backBtn");
			
				submitBtn= new BackgroundButtonControl(getApplication(),"submitBtn");
				
					labels= new MutableObjectList();
					values= new MutableObjectList();
					fundLabels= new MutableObjectList();
					fundValues= new MutableObjectList();

				viewCount = 0;
				isOrderExpressFunding = false;

		// Add Listeners
		
		submitBtn.addListener(this);
		
		backBtn.addListener(this);
		
		// Registering on itself is what routes the create event to onCreate and so triggers the
		// layout.
		addListener(this);
		
		cancelBtn.addListener(this);
		
		_I_ScrollableTablePanel();
		
		// Returning this allows construction and setup in one expression, as done here for the
		// header panels.
		return this;
		
	}
	catch (Throwable e) { throw new VScriptRuntimeException("_VerifyOrderPanel_",e); }
	}
	
}
