/*
 * Builds and refreshes a scrollable balances screen with an account selector above three titled
 * sections (account, cash and margin balances), each holding label/value rows. The init method
 * _BalancesPanel_ creates the controls and registers this object as listener, so it must run
 * before the creation event; _D_BalancesPanel_ undoes that registration when the panel is
 * destroyed. Creation events lay out the selector and the empty sections, and picker changes
 * switch the application's context account. Each call to update reads the application's balance
 * row sets and, per section, adds row widgets on demand, fills them and collapses surplus ones, so
 * the widgets are reused across updates.
 */
package GarteNor.Accounts.BalancesPanel;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;
import GarteNor.TitleHeaderPanel.TitleHeaderPanel_;

import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableObjectList;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.ScrollableTablePanel;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

///////////////////////////////////////////////////////////////////////////////
/// Generated class BalancesPanel
/// 
///////////////////////////////////////////////////////////////////////////////
public class BalancesPanel_
       extends ScrollableTablePanel
       implements ContainerListener, ValueControlActionListener
{



	/**
	 * Only hands off to the superclass; every control field stays null until _BalancesPanel_ runs.
	 */
	public BalancesPanel_(UIApplication argApplication, String argName)
	{
		super(argApplication, argName);
	}


	/**
	 * Listener registrations are removed before the superclass teardown, and any failure is
	 * rethrown as a VScriptRuntimeException tagged "destroy".
	 */
	public void destroy()
	{
		try 
		{
			_D_BalancesPanel_();
			super.destroy();
		}
		catch (Throwable err)
		{
			throw new VScriptRuntimeException("destroy", err);
		}
	}


	public BalancesPanel_ _D_BalancesPanel_()
	{
		try 
		{
			// Undoes both registrations made in _BalancesPanel_; calling this before init leaves
			// acctPicker null, and the resulting exception is wrapped like any other failure.
			acctPicker.removeListener(this);
			removeListener(this);

			return this;
		}
		catch (Throwable err)
		{
			throw new VScriptRuntimeException("_D_BalancesPanel_", err);
		}
	}



	///////////////////////////////////////////////////////////////////////////
	/// Constructor
	/// 
	///////////////////////////////////////////////////////////////////////////
	public BalancesPanel_ _BalancesPanel_()
	{
		try 
		{
			/// Create variables.
			/// 
			_GarteNor = (GarteNor_)getApplication();
			// The nine lists below are parallel per section: item i of the panel, label and value
			// lists all belong to the same data row, which addRow keeps true by appending to all
			// three together.
			acctPicker = new PickerControl(getApplication(), "acctPicker");
			accountLabel = new LabelControl(getApplication(), "accountLabel");
			acctPanel = new TablePanel(getApplication(), "acctPanel");
			cashPanel = new TablePanel(getApplication(), "cashPanel");
			marginPanel = new TablePanel(getApplication(), "marginPanel");
			acctPanels = new MutableObjectList();
			acctLabels = new MutableObjectList();
			acctValues = new MutableObjectList();
			cashPanels = new MutableObjectList();
			cashLabels = new MutableObjectList();
			cashValues = new MutableObjectList();
			marginPanels = new MutableObjectList();
			marginLabels = new MutableObjectList();
			marginValues = new MutableObjectList();

			/// setListener.
			/// 
			acctPicker.addListener(this);
			// Registering as its own container listener is what routes the creation event to
			// BalancesPanel__onCreate.
			addListener(this);

			_I_ScrollableTablePanel();
		}
		catch (Throwable err)
		{
			throw new VScriptRuntimeException("_BalancesPanel_", err);
		}

		// Returns this so construction and init can be chained in one expression, as addPanel does
		// with TitleHeaderPanel_.
		return this;
	}


	///////////////////////////////////////////////////////////////////////////
	/// Event - onValueChange for control acctPicker
	/// This event handler is executed every time a new item is selected in
	/// the drop down.  It first checks to make sure that some account 
	/// index is actually selected in the control, then checks to see if the account is actually
	/// changing.  If both checks pass, the context account is changed.
	/// 
	///////////////////////////////////////////////////////////////////////////
	public void acctPicker_onValueChange(Control sender)
	{
		try 
		{
			// A negative index means nothing is selected, so no account change is attempted.
			if(acctPicker.getSelectedIndex() >=0)
			{
				// The picker index is used directly as the context account ID, so the picker order
				// must match the ID order; re-selecting the current account (index 2 while the
				// context is already 2) does nothing.
				if(_GarteNor.selectedContextAccountID != acctPicker.getSelectedIndex())
					_GarteNor.changeContextAccount(acctPicker.getSelectedIndex());
			}
		}
		catch (Throwable err)
		{
			throw new VScriptRuntimeException("acctPicker_onValueChange", err);
		}
	}

	public void onFocusLost(Control control) {}
	public void onFocusGained(Control control) {}
	public void onClick(Control control) {}
	/**
	 * Only value changes from acctPicker are dispatched; changes from any other control are
	 * ignored.
	 */
	public void onValueChange(Control control)
	{
			if(control ==  this.acctPicker)
				acctPicker_onValueChange(control);
	}


	///////////////////////////////////////////////////////////////////////////
	/// BalancesPanel onCreate request.
	/// 
	///////////////////////////////////////////////////////////////////////////
	public void BalancesPanel__onCreate(Container container)
	{
		try 
		{
			setColumnWidth(0,0,1);

			acctPicker.setBackground(_GarteNor.pickerBackground);
			acctPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);

			TablePanel selectorPanel = new TablePanel(getApplication(), "selectorPanel");
			selectorPanel.setBackColor(Colors_.INGBgTable);
			selectorPanel.setHGap(10);
			selectorPanel.setVGap(5);
			selectorPanel.setColumnWidth(0,0,0);
			// The picker column is 45 wide on BlackBerry and 75 otherwise, and the selector row is
			// the picker background image height plus 10.
			selectorPanel.setColumnWidth(1,2,ApplicationDevice.isBlackberry() ? 45 : 75 );
			selectorPanel.setRowHeight(0,1,_GarteNor.Images.bgPicker_u.getImage().getHeight()+10);
			accountLabel.setText("");
			accountLabel.setFont(_GarteNor.defaultStyle.largeTableFont);
			// The label starts hidden and empty; update decides whether the label or the picker is
			// shown.
			accountLabel.setVisible(false);
			selectorPanel.add(accountLabel,"hfill=fill,halign=left");
			selectorPanel.add(acctPicker,"hfill=fill");
			add(selectorPanel,"hfill=fill,vfill=fill");

			// A spacer row of height 5 separates the selector from the balance sections.
			int iRow = startNewRow();
			setRowHeight(iRow,1,5);




			/// Set the styles for the data table.
			/// 
			if (ApplicationDevice.isBlackberry()) 
			{
				// bgRect is later used for every data row except the last, and bgRound for the
				// last, so both must be set here before update runs.
				bgRect = Background.createVerticalTiledImageRectangleBackground(_GarteNor.Images.bgTableShortFull_u.getImage(), 1 ,1);
				bgRound = Background.createVerticalTiledImageRectangleBackground(_GarteNor.Images.bgTableRoundedFull_u.getImage(), 1, 13);
			} 
			else 
			{
				bgRect = _GarteNor.tableBackgroundShort_u;
				bgRound = _GarteNor.tableRoundedBackground_u;
			}



			/// Add each balance panel to the scrollable table panel.
			/// 
			addPanel(acctPanel,"Account Balances",false);
			// The first section gets no divider; the cash and margin sections are each preceded by
			// a gap row of height 10.
			addPanel(cashPanel,"Cash Balances",true);
			addPanel(marginPanel,"Margin Balances",true);



			// On BlackBerry a button showing the empty animation image is appended as the final
			// row.
			if(ApplicationDevice.isBlackberry())
			{
				startNewRow();
				BackgroundButtonControl button = new BackgroundButtonControl(getApplication(),"button");
				button.setImage(_GarteNor.Images.emptyAnimation.getImage());
				button.setFocusedImage(_GarteNor.Images.emptyAnimation.getImage());
				add(button);
			}
		}
		catch (Throwable err)
		{
			throw new VScriptRuntimeException("BalancesPanel__onCreate", err);
		}
	}


	///////////////////////////////////////////////////////////////////////////
	/// addPanel
	/// 
	///////////////////////////////////////////////////////////////////////////
	public void addPanel(TablePanel panel,String title,boolean addDivider)
	{
		try 
		{
			// The gap row is created and sized in one step because startNewRow returns the new row
			// index.
			if(addDivider)
			{
				setRowHeight(startNewRow(),1,10);
			}
			startNewRow();
			panel.setColumnWidth(0,0,1);
			// The header occupies row 0 of the section panel, so the data rows that addRow appends
			// later sit at rows 1, 2, and so on.
			TitleHeaderPanel_ headerPanel = new TitleHeaderPanel_(getApplication(),"headerPanel")._TitleHeaderPanel_();
			headerPanel.titleLabel.setText(title);
			panel.add(headerPanel,"hfill=fill");
			add(panel,"hfill=fill,vfill=fill");
		}
		catch (Throwable err)
		{
			throw new VScriptRuntimeException("addPanel", err);
		}
	}


	///////////////////////////////////////////////////////////////////////////
	/// addRow - Adds a data row panel to each TablePanel of the form data.
	/// Each row consists of a divider line and a data row with a label and a value.
	/// 
	///////////////////////////////////////////////////////////////////////////
	public void addRow(TablePanel targetPanel, MutableObjectList panelArray, MutableObjectList labelArray, MutableObjectList valueArray)
	{
		try 
		{
			/// Create the variables.
			/// 
			targetPanel.startNewRow();
			// Each row panel has two rows: row 0 holds a divider spanning both columns, and row 1
			// holds the label and value; updateSection later resizes both rows.
			TablePanel panel = new TablePanel(getApplication(), "panel");
			TablePanel divider = new TablePanel(getApplication(), "divider");
			divider.setBackColor(Colors_.INGDarkGrey);
			divider.setColumnWidth(0,0,1);
			SeparatorControl separator = new SeparatorControl(getApplication(),"separator");
			separator.setHeight(2);
			divider.add(separator,"hfill=fill");
			panel.add(divider,"colspan=2,hfill=fill,vfill=fill");
			panel.startNewRow();
			panel.setColumnWidth(0,0,1);
			panel.setColumnWidth(1,0,0);
			panel.setHGap(10);
			LabelControl lbl = new LabelControl(getApplication(), "lbl");
			lbl.setFont(_GarteNor.defaultStyle.largeTableFont);
			LabelControl val = new LabelControl(getApplication(), "val");
			val.setFont(_GarteNor.defaultStyle.largeTableCellFont);
			panel.add(lbl,"hfill=fill,valign=center");
			panel.add(val,"hfill=fill,valign=center");
			// This initial divider-row height is overridden by updateSection, which sets row 0 to
			// 2 or 0.
			panel.setRowHeight(0,1,_GarteNor.defaultStyle.rowHeightLarge);

			/// Add the panel to the form and add it's containing controls to the arrays for later use.
			/// 
			targetPanel.add(panel,"hfill=fill,valign=bottom");
			// All three lists are appended together to keep them parallel; nothing ever removes
			// items, so the lists only grow.
			panelArray.addItem(panel);
			labelArray.addItem(lbl);
			valueArray.addItem(val);
		}
		catch (Throwable err)
		{
			throw new VScriptRuntimeException("addRow", err);
		}
	}


	///////////////////////////////////////////////////////////////////////////
	/// applyVisualStyle
	/// 
	///////////////////////////////////////////////////////////////////////////
	public void applyVisualStyle(Widget argWidget, Stylizable argStylizable)
	{
	}


	///////////////////////////////////////////////////////////////////////////
	/// Event - onCreate for panel BalancesPanel
	/// 
	///////////////////////////////////////////////////////////////////////////
	public void onCreate(Container container)
	{
			// Creation events from other containers are ignored.
			if(container ==  this)
				BalancesPanel__onCreate(container);
	}

	public void onOpen(Container container) {}
	public void onClose(Container container) {}
	public void onDeactivate(Container container) {}
	public void onActivate(Container container) {}


	///////////////////////////////////////////////////////////////////////////
	/// update - Displays all the data for the panel.
	/// 
	/// This subroutine first fills the account picker, showing either the picker
	/// or a plain label when there is only one account.  It then updates the
	/// account, cash and margin balance sections from the balances data.
	/// 
	///////////////////////////////////////////////////////////////////////////
	public void update()
	{
		try 
		{
			// The picker is refilled on every update and reselected from the stored context
			// account ID.
			_GarteNor.setPickerElements(acctPicker,_GarteNor.contextAccountDisplayNames);
			acctPicker.setSelectedIndex(_GarteNor.selectedContextAccountID);
			// With more than one account the picker is shown; with exactly one, a plain label
			// shows its name; with none, neither branch runs and visibility stays as before.
			if(_GarteNor.contextAccountDisplayNames.length() > 1)
			{
				acctPicker.setVisible(true);
				accountLabel.setVisible(false);
			}
			else if (_GarteNor.contextAccountDisplayNames.length() == 1)
			{
				accountLabel.setText(_GarteNor.contextAccountDisplayNames.getItem(0));
				acctPicker.setVisible(false);
				accountLabel.setVisible(true);
			}			
					
			// Each section is updated independently from its own row set in the balances detail
			// item.
			updateSection(_GarteNor.vrpcGetBalances.DetailItem.getAccountBalances().getRowSet(),acctPanel,acctPanels,acctLabels,acctValues);
			updateSection(_GarteNor.vrpcGetBalances.DetailItem.getCashBalances().getRowSet(),cashPanel,cashPanels,cashLabels,cashValues);
			updateSection(_GarteNor.vrpcGetBalances.DetailItem.getMarginBalances().getRowSet(),marginPanel,marginPanels,marginLabels,marginValues);
			// Runs once after all three sections have changed.
			refresh();
		}
		catch (Throwable err)
		{
			throw new VScriptRuntimeException("update", err);
		}
	}


	///////////////////////////////////////////////////////////////////////////
	/// updateSection
	/// 
	///////////////////////////////////////////////////////////////////////////
	public void updateSection(DataRowSet rowset, TablePanel targetPanel, MutableObjectList panelArray, MutableObjectList labelArray, MutableObjectList valueArray)
	{
		try 
		{
			/// If we have data, display the panel.
			/// 
			if (rowset.getSize() != 0)
			{
				targetPanel.setVisible(true);
				/// Verify that there are enough rows already added to the array, and if not add them.
				/// 
				while(labelArray.length() < rowset.getSize())
					addRow(targetPanel,panelArray,labelArray,valueArray);


				/// Step through each row and set the text to match the data row values.
				/// 
				int rowCount = 0;
				// Walks the row set with first/next until null, and rowCount indexes the parallel
				// lists.
				for(DataRow row=rowset.first();row != null; row = rowset.next())
				{
					LabelControl lbl = (LabelControl) labelArray.getItem(rowCount);
					LabelControl val = (LabelControl) valueArray.getItem(rowCount);
					lbl.setText(_GarteNor.vrpcGetBalances.DetailItem.Label.getStringValue(row));
					val.setText(_GarteNor.vrpcGetBalances.DetailItem.Value.getStringValue(row));
					// Offset by one because row 0 of the section panel holds the header.
					targetPanel.setRowHeight(rowCount+1,1,_GarteNor.defaultStyle.rowHeightLarge);
					TablePanel panel = (TablePanel) panelArray.getItem(rowCount);

					// Only a row labelled exactly "Total Account Value" (case-sensitive) shows its
					// divider line at height 2; every other row collapses its divider to 0.
					if(lbl.getText().equals("Total Account Value"))
						panel.setRowHeight(0,1,2);
					else
						panel.setRowHeight(0,1,0);

					panel.setRowHeight(1,1,_GarteNor.defaultStyle.rowHeightLarge);
					// The last data row gets the rounded background: with 4 rows, indexes 0 to 2
					// get bgRect and index 3 gets bgRound.
					panel.setBackground(rowCount < rowset.getSize() - 1 ? bgRect :bgRound);
					rowCount++;
				}
				
				
				/// Collapse the remaining unused rows.
				/// 
				for(int i = rowCount;i < labelArray.length();i++)
				{
					targetPanel.setRowHeight(i + 1,1,0);
				}
			}
			else
				targetPanel.setVisible(false);
		}
		catch (Throwable err)
		{
			throw new VScriptRuntimeException("updateSection", err);
		}
	}


	/**
	 * Set in _BalancesPanel_ by casting the application, so this panel only works inside a
	 * GarteNor_ application.
	 */
	public GarteNor_ _GarteNor;
	/**
	 * Per-section lists filled only by addRow; index i refers to data row i of that section.
	 */
	public MutableObjectList acctPanels;
	public MutableObjectList acctLabels;
	public MutableObjectList acctValues;
	public MutableObjectList cashPanels;
	public MutableObjectList cashLabels;
	public MutableObjectList cashValues;
	public MutableObjectList marginPanels;
	public MutableObjectList marginLabels;
	public MutableObjectList marginValues;


	/**
	 * Section container whose row 0 is the title header and whose later rows are the data row
	 * panels.
	 */
	public TablePanel acctPanel;


	public TablePanel cashPanel;


	public TablePanel marginPanel;


	/**
	 * Assigned in BalancesPanel__onCreate and read by updateSection, so update must follow the
	 * creation event.
	 */
	public Background bgRect;
	public Background bgRound;
	/**
	 * Shown when there are several accounts; its selected index is treated as the context account
	 * ID.
	 */
	public PickerControl acctPicker;
	/**
	 * Shown instead of the picker when exactly one account exists.
	 */
	public LabelControl accountLabel;

}
