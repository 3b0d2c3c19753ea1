/*
 * Shows caption/value pairs from a detail-quote result as striped table rows. After construction,
 * _MutualFundPanel_ must be called to create the two lists and register the panel as its own
 * listener. The create event then adds a one-pixel top separator and opens the next row. setRows
 * grows the panel with addRow until there are enough rows for the result, fills them in order, and
 * collapses surplus rows instead of removing them.
 */
package GarteNor.Quotes.MutualFundPanel;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableObjectList;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

public class MutualFundPanel_ extends TablePanel implements ContainerListener
{
	public GarteNor_ _GarteNor;

	/**
	 * labels and values are parallel lists: addRow appends one control to each, so index n in both
	 * belongs to the same displayed row.
	 */
	public MutableObjectList labels;
	public MutableObjectList values;

	public MutualFundPanel_(UIApplication application, String name)
	{
		super(application, name);
	}

	public void destroy()
	{
		try
		{
			_D_MutualFundPanel_();
			super.destroy();
		}
		catch (Throwable scriptException)
		{
			throw new VScriptRuntimeException("destroy", scriptException);
		}
	}

	public MutualFundPanel_ _D_MutualFundPanel_()
	{
		try
		{
			removeListener(this);
		}
		catch (Throwable scriptException)
		{
			throw new VScriptRuntimeException("_D_MutualFundPanel_", scriptException);
		}
		return this;
	}

	public MutualFundPanel_ _MutualFundPanel_()
	{
		try
		{
			this._GarteNor = (GarteNor_)this.getApplication();
			
			this.labels = new MutableObjectList();
			this.values = new MutableObjectList();
			
			this.addListener((ContainerListener)this);
			this._I_TablePanel();
		}
		catch (Throwable scriptException)
		{
			throw new VScriptRuntimeException("_MutualFundPanel_", scriptException);
		}
		return this;
	}

	public void MutualFundPanel__onCreate(Container container)
	{
		try
		{
			this.setColumnWidth(0, 0, 1);
			this.setBackColor(Colors_.INGLightGrey);
			SeparatorControl separator = new SeparatorControl(this.getApplication(), "separator");
			separator.setHeight(1);
			
			this.add(separator, "hfill=fill");
			this.startNewRow();
			
		}
		catch (Throwable scriptException)
		{
			throw new VScriptRuntimeException("MutualFundPanel__onCreate", scriptException);
		}
	}

	/**
	 * Appends one row: an outer table holding a caption cell, a one-pixel vertical separator and a
	 * value cell. Each inner cell is padded by 10 horizontally, and vertically by 11 on
	 * high-resolution devices or 7 otherwise. isEven selects white, otherwise the table background
	 * colour, so that consecutive rows alternate.
	 */
	public void addRow(boolean isEven)
	{
		try
		{
			// The row is opened before adding, so the row that onCreate opened stays empty.
			this.startNewRow();
			
			TablePanel panel = new TablePanel(this.getApplication(), "panel");
			
			panel.setBackColor(Colors_.INGLightGrey);
			panel.setColumnWidth(0, 2, 30);
			panel.setColumnWidth(1, 1, 1);
			panel.setColumnWidth(2, 0, 1);
			
			LabelControl lbl = new LabelControl(this.getApplication(), "lbl");
			
			lbl.setFont(this._GarteNor.defaultStyle.quoteDetailsFont);			
			
			TablePanel lblPanel = new TablePanel(this.getApplication(), "lblPanel");
			
			lblPanel.setBackColor(isEven ? ApplicationColors.White : Colors_.INGBgTable);
			
			lblPanel.setHGap(10);
			lblPanel.setVGap(this._GarteNor.isHighResDevice() ? 11 : 7);
			lblPanel.add(lbl, "halign=left,valign=center");
			
			LabelControl val = new LabelControl(this.getApplication(), "val");
			
			val.setFont(this._GarteNor.defaultStyle.quoteDetailsBoldFont);
			
			TablePanel valPanel = new TablePanel(this.getApplication(), "valPanel");
			
			valPanel.setBackColor(isEven ? ApplicationColors.White : Colors_.INGBgTable);
			valPanel.setHGap(10);
			valPanel.setVGap(this._GarteNor.isHighResDevice() ? 11 : 7);
			valPanel.add(val, "halign=left,valign=center");
			
			SeparatorControl separator = new SeparatorControl(this.getApplication(), "separator");
			
			separator.setWidth(1);
			panel.add(lblPanel, "hfill=fill,vfill=fill");
			panel.add(separator, "hfill=fill,vfill=fill");
			panel.add(valPanel, "hfill=fill,vfill=fill");
			
			this.add(panel, "hfill=fill,vfill=fill");
			labels.addItem(lbl);
			values.addItem(val);
		}
		catch (Throwable scriptException)
		{
			throw new VScriptRuntimeException("addRow", scriptException);
		}
	}

	public void applyVisualStyle(Widget widget, Stylizable stylizable)
	{
	}

	public void onCreate(Container container)
	{
		if (container == this)
		{
			this.MutualFundPanel__onCreate(container);
		}
	}

	public void onOpen(Container container)
	{
	}

	public void onClose(Container container)
	{
	}

	public void onDeactivate(Container container)
	{
	}

	public void onActivate(Container container)
	{
	}

	public void setRows(DataQuery data)
	{
		try
		{
			DataRowSet rowset;
			DataRow row;
			// Continue the alternating row colours after the rows that already exist
			int num = this.labels.length();
			
			rowset = data.getRowSet();
			
			// The panel only ever grows. For example, with 3 existing rows and a 5-row result,
			// rows are added with num 3 and 4, which gives isEven false and then true and
			// continues the existing stripes.
			while (this.labels.length() < rowset.getSize()) 
			{
				addRow(num % 2 == 0);
				num++;
			}
			
			// An empty rowset yields a null first row, so nothing is filled and the loop below
			// hides every existing row.
			row = rowset.first();
			int rowcount = 0;
			
			while (row != null) 
			{
				LabelControl lbl = (LabelControl)this.labels.getItem(rowcount);
				LabelControl val = (LabelControl)this.values.getItem(rowcount);
				
				// Each text is read from the current row through the Label and Value columns of
				// the application's detail-quote result definition.
				lbl.setText(this._GarteNor.vrpcGetDetailQuote.DetailItem.Label.getStringValue(row));
				val.setText(this._GarteNor.vrpcGetDetailQuote.DetailItem.Value.getStringValue(row));
				// Restores rows that an earlier, shorter result hid. Data row n is panel row n + 2,
				// after the separator row and the empty row that onCreate starts.
				this.setRowHeight(rowcount + 2, 0, 0);
				
				row = rowset.next();
				rowcount++;
			}
			
			// Hide rows left over from an earlier, longer result
			for (int i = rowcount; i < labels.length(); i++) 
			{
				// For example, 5 existing rows followed by a 3-row result collapse panel rows 5
				// and 6; their labels keep the old text but are not shown.
				this.setRowHeight(i + 2, 1, 0);
			}
			
			// Lays the panel out again once, after all texts and row heights have changed.
			this.refresh();
		}
		catch (Throwable scriptException)
		{
			throw new VScriptRuntimeException("setRows", scriptException);
		}
	}

}
