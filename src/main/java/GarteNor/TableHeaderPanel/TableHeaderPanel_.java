package GarteNor.TableHeaderPanel;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;

/**
 * Header row for a table. Each column is one cell in headerPanel, and a one-pixel line sits below
 * the row. Columns are appended with addColumn.
 */
public class TableHeaderPanel_ extends com.telrebex.application.toolkit.ui.panel.TablePanel implements com.telrebex.application.toolkit.ui.ContainerListener {

 public GarteNor_ _GarteNor;
 public com.telrebex.application.toolkit.ui.panel.TablePanel headerPanel;
 public int columnCount;
 

	public TableHeaderPanel_(UIApplication app, String name) {
		super(app, name);
	}

	@Override
	public void destroy() {
		try {
		_D_TableHeaderPanel_();
		super.destroy();
		}
		catch (Throwable t) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("destroy", t);
		}
	}

	/**
	 * Teardown counterpart of _TableHeaderPanel_. destroy runs it before the superclass, so this
	 * panel stops listening to its own container events first.
	 */
	public TableHeaderPanel_ _D_TableHeaderPanel_() {
		try {
		this.removeListener(this);
		return this;
		}
		catch (Throwable t) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_D_TableHeaderPanel_", t);
		}
	}

	/**
	 * Initializer to call after construction. It sets headerPanel and _GarteNor, which
	 * addColumn and the layout code dereference. It also registers this object as its own
	 * listener, which is what routes creation to TableHeaderPanel__onCreate. Any failure is
	 * rethrown wrapped with the method name.
	 */
	public TableHeaderPanel_ _TableHeaderPanel_() {
		try {
		this._GarteNor = (GarteNor_)getApplication();
		this.headerPanel = new com.telrebex.application.toolkit.ui.panel.TablePanel(getApplication(), "headerPanel");
		this.columnCount = 0;
		this.addListener(this);
		_I_TablePanel();
		return this;
		}
		catch (Throwable t) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_TableHeaderPanel_", t);
		}
	}

	/**
	* Adds a Column to the Header
	*
	* @param caption
	*        the caption that appears above the column
	* @param colWidth
	*        the width of the column in the header
	* @param tableButton
	*        the button used as column caption, or null for a button that can't be clicked
	* @param applyAlignmentSort
	*        whether the caption is a toggle/sort button
	* @param colAlignment
	*        the horizontal text alignment of the caption
	* @return the number of columns after adding this one
	*/
	public int addColumn(String caption, int colWidth, BackgroundButtonControl tableButton, boolean applyAlignmentSort, int colAlignment) {
		try {
		// create panel that represents one column of the header and its separators
		TablePanel columnPanel = new TablePanel(this.getApplication(), "columnPanel");
		// Index of the caption button within columnPanel. It is 0 for the first column, and 2 once
		// the 5-pixel spacer and the divider take cells 0 and 1.
		int columnPanelColIdx = 0;
		// add a column separator for columns other than the first
		if (this.columnCount > 0) {
			SeparatorControl separatorCtrl = new SeparatorControl(this.getApplication(), "");
			separatorCtrl.setWidth(5);
			columnPanel.add(separatorCtrl);
			TablePanel separatorPanel = new TablePanel(this.getApplication(), "pipePanel");
			separatorPanel.setBackColor(Colors_.INGLightGrey);
			SeparatorControl columnSeparatorCtrl = new SeparatorControl(this.getApplication(), "");
			columnSeparatorCtrl.setWidth(1);
			// The divider gets the header row height so the line spans the whole row.
			columnSeparatorCtrl.setHeight(this._GarteNor.defaultStyle.rowHeightNonClickable);
			separatorPanel.add(columnSeparatorCtrl);
			columnPanel.add(separatorPanel, "hfill=fill,vfill=fill");
			columnPanelColIdx = columnPanelColIdx + 2;
		}
		// if no button is provided, create a button that can't be clicked
		if (tableButton == null) {
			tableButton = new BackgroundButtonControl(this.getApplication(), "");
			tableButton.setEnabled(false);
			tableButton.setImage(this._GarteNor.Images.btnNoToggle_u.getImage());
			tableButton.setFocusedImage(this._GarteNor.Images.btnNoToggle_u.getImage());
		}
		if (applyAlignmentSort) {
			tableButton.setImage(this._GarteNor.Images.btnToggle_u.getImage());
			tableButton.setFocusedImage(this._GarteNor.Images.btnToggle_f.getImage());
			if (ApplicationDevice.isBlackberry()) {
				// use orange text color for the focused button on BlackBerry devices
				tableButton.setFocusedForeColor(Colors_.INGOrange);
			} else {
				tableButton.setFocusedForeColor(ApplicationColors.Black);
			}
		} else {
			// Without sorting the caption is disabled, even a button passed in by the caller.
			tableButton.setEnabled(false);
		}
		tableButton.setText(caption);
		tableButton.setFont(this._GarteNor.defaultStyle.labelValueFont);
		tableButton.setForeColor(ApplicationColors.Black);
		// Disabled captions keep black text, so clickable and non-clickable headers read alike.
		tableButton.setDisabledForeColor(ApplicationColors.Black);
		tableButton.setHorizontalTextAlignment(colAlignment);
		tableButton.setHorizontalSpacing(3);

		if (applyAlignmentSort) {
			// add additional left spacing if caption is a toggle/sort button
			tableButton.setLeftSpacing(6);
		}
		columnPanel.add(tableButton, "hfill=fill,vfill=fill,halign=left,valign=center");
		// Uses the tracked index so the setting lands on the button cell, not on a separator cell.
		columnPanel.setColumnWidth(columnPanelColIdx, 0, 1);

		columnPanel.setRowHeight(0, 1, this._GarteNor.defaultStyle.rowHeightNonClickable);
		this.headerPanel.add(columnPanel, "hfill=fill,vfill=fill");
		// The count before incrementing is the index of the cell just added to headerPanel, so the
		// increment must come after this call.
		this.headerPanel.setColumnWidth(this.columnCount, 1, colWidth);

		this.columnCount++;
		// Returns the new count, so the first call returns 1.
		return this.columnCount;
		}
		catch (Throwable t) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("addColumn", t);
		}
	}

	/**
	 * Lays out two rows: headerPanel with a 5-pixel horizontal gap in row 0, then a one-pixel
	 * light grey line.
	 */
	public void TableHeaderPanel__onCreate(Container source) {
		try {
		this.setColumnWidth(0, 0, 1);
		this.setBackColor(Colors_.INGBgTable);
		TablePanel headerPadPanel = new TablePanel(this.getApplication(), "panel");
		headerPadPanel.setHGap(5);
		headerPadPanel.add(this.headerPanel, "hfill=fill,vfill=fill");
		this.add(headerPadPanel, "hfill=fill,vfill=fill");
		this.headerPanel.setRowHeight(0, 1, this._GarteNor.defaultStyle.rowHeightNonClickable);
		this.setRowHeight(0, 1, this._GarteNor.defaultStyle.rowHeightNonClickable);
		// Ends row 0 so the separator line goes below the header, not beside it.
		this.startNewRow();
		TablePanel separatorPanel = new TablePanel(this.getApplication(), "linePanel");
		separatorPanel.setBackColor(Colors_.INGLightGrey);
		SeparatorControl separatorCnt = new SeparatorControl(this.getApplication(), "separator");
		separatorCnt.setHeight(1);
		separatorPanel.add(separatorCnt, "hfill=fill,vfill=fill");
		this.add(separatorPanel, "hfill=fill,vfill=fill");
		}
		catch (Throwable t) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("TableHeaderPanel__onCreate", t);
		}
	}

	public void applyVisualStyle(com.telrebex.application.toolkit.ui.Widget widget, com.telrebex.application.toolkit.ui.styles.Stylizable style) {
	}

	/**
	* Builds the header layout when this panel itself is created.
	*/
	public void onCreate(Container source) {
		if (source == this) {
			TableHeaderPanel__onCreate(source);
		}
	}

	public void onOpen(Container source) {
		
	}

	public void onClose(Container source) {
		
	}

	public void onActivate(Container source) {
		
	}

	public void onDeactivate(Container source) {
		
	}
}
