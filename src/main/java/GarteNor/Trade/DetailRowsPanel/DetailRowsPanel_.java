/*
 * Lists label/value pairs from an order-detail query in a table that grows on demand and never
 * removes rows. `_DetailRowsPanel_` creates the lists and the inner `detailsPanel`, and `onCreate`
 * places `detailsPanel`. `setRows` calls `addRow` until there are enough rows for the query, then
 * writes each data row into the controls at the matching index. Rows left over from an earlier,
 * longer call are collapsed rather than removed. `labels` and `values` are parallel lists, so
 * index i always refers to the same table row in both.
 */
package GarteNor.Trade.DetailRowsPanel;

import GarteNor.Colors.Colors_;

import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DetailRowsPanel_ extends com.telrebex.application.toolkit.ui.panel.TablePanel implements com.telrebex.application.toolkit.ui.ContainerListener
{

	public com.telrebex.application.toolkit.ui.panel.TablePanel detailsPanel;

	/**
	 * Holds the `LabelControl` of each built row, in build order. Its length is the number of rows
	 * built so far, which `setRows` uses to decide how many to add.
	 */
	public com.telrebex.application.toolkit.ui.collections.MutableObjectList labels;

	/**
	 * Holds the `RichLabelControl` value of each built row, at the same index as its label in
	 * `labels`.
	 */
	public com.telrebex.application.toolkit.ui.collections.MutableObjectList values;

	public GarteNor.GarteNor_ _GarteNor;

	/**
	 * Only calls the base constructor; the lists and `detailsPanel` are null until
	 * `_DetailRowsPanel_` runs.
	 */
	public DetailRowsPanel_(com.telrebex.application.toolkit.ui.UIApplication app, java.lang.String name)
	{
		super(app, name);
	}

	public void destroy()
	{
		try
		{
			_D_DetailRowsPanel_();

			super.destroy();

		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("destroy",e);
		}
	}

	public DetailRowsPanel_ _D_DetailRowsPanel_()
	{
		try
		{
			removeListener(this);
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_D_DetailRowsPanel_",e);
		}
	}

	public DetailRowsPanel_ _DetailRowsPanel_()
	{
		try
		{
			_GarteNor = (GarteNor.GarteNor_) getApplication();
			labels = new com.telrebex.application.toolkit.ui.collections.MutableObjectList();
			values = new com.telrebex.application.toolkit.ui.collections.MutableObjectList();
			detailsPanel = new com.telrebex.application.toolkit.ui.panel.TablePanel(getApplication(),"detailsPanel");
			addListener(this);
			_I_TablePanel();
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_DetailRowsPanel_",e);
		}
	}

	public void DetailRowsPanel__onCreate(com.telrebex.application.toolkit.ui.Container container)
	{
		try
		{
			setColumnWidth(0, 0, 1);
			detailsPanel.setBackColor(com.telrebex.application.toolkit.ui.ApplicationColors.White);
			detailsPanel.setHGap(10);
			detailsPanel.setColumnWidth(0, 0, 1);
			add(detailsPanel, "hfill=fill,vfill=fill");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("DetailRowsPanel__onCreate",e);
		}
	}

	public void addRow()
	{
		try
		{
			// Each call starts two `detailsPanel` rows, one for the label/value pair and one for
			// the separator line, so `setRows` addresses item i through row index i*2+1.
			detailsPanel.startNewRow();
			TablePanel panel = new TablePanel(getApplication(),"panel");
			panel.setColumnWidth(0, 2, 40);
			panel.setColumnWidth(1, 0, 1);
			panel.setVGap(5);
			com.telrebex.application.toolkit.ui.control.LabelControl lbl = new com.telrebex.application.toolkit.ui.control.LabelControl(getApplication(),"lbl");
			lbl.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
			com.telrebex.application.toolkit.ui.control.RichLabelControl val = _GarteNor.createAutoFormatRichLabel(55);
			// On BlackBerry and iPhone the value label's vertical gap is set to zero; other
			// devices keep the default.
			if ( com.telrebex.application.toolkit.ui.ApplicationDevice.isBlackberry() || com.telrebex.application.toolkit.ui.ApplicationDevice.isIPhone() )
			{
				val.setVGap(0);
			}
			lbl.setWordWrapWidth(2, 35);
			panel.add(lbl, "hfill=fill,valign=center");
			panel.add(val, "hfill=fill,valign=center");
			detailsPanel.add(panel, "hfill=fill,vfill=fill");
			detailsPanel.startNewRow();
			TablePanel linePanel = new TablePanel(getApplication(),"linePanel");
			linePanel.setColumnWidth(0, 0, 1);
			com.telrebex.application.toolkit.ui.control.SeparatorControl separator = new com.telrebex.application.toolkit.ui.control.SeparatorControl(getApplication(),"separator");
			separator.setHeight(1);
			linePanel.add(separator, "hfill=fill,vfill=fill");
			linePanel.setBackColor(Colors_.INGLightGrey);
			detailsPanel.add(linePanel, "hfill=fill,vfill=fill");
			// Controls are appended after being placed, keeping list index equal to the order in
			// which rows were built.
			labels.addItem(lbl);
			values.addItem(val);	
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("addRow",e);
		}
	}

	public void applyVisualStyle(com.telrebex.application.toolkit.ui.Widget w, com.telrebex.application.toolkit.ui.styles.Stylizable style)
	{	
	}

	public void onCreate(com.telrebex.application.toolkit.ui.Container c)
	{
		if (c == this)
		{DetailRowsPanel__onCreate(c);
		}
	}

	public void onOpen(com.telrebex.application.toolkit.ui.Container c)
	{	
	}

	public void onClose(com.telrebex.application.toolkit.ui.Container c)
	{	
	}

	public void onDeactivate(com.telrebex.application.toolkit.ui.Container c)
	{	
	}

	public void onActivate(com.telrebex.application.toolkit.ui.Container c)
	{	
	}

	public void setRows(com.telrebex.common.toolkit.bl.datasource.DataQuery qry)
	{
		try
		{
			com.telrebex.common.toolkit.bl.datasource.DataRowSet rowset = qry.getRowSet();
			int num = 0;
			rowset.getSize();
			// Grows only: with 3 rows built and 5 query rows, `addRow` runs twice; with 5 built
			// and 3 query rows, nothing is added.
			while ( labels.length() < rowset.getSize() )
			{
				addRow();
				num++;
			}
			int rowCount = 0;
			// Walks the rowset in order, using the running count as the index into both lists,
			// which the loop above guarantees are long enough.
			for ( com.telrebex.common.toolkit.bl.datasource.DataRow row = rowset.first(); row != null; row = rowset.next() )
			{
				com.telrebex.application.toolkit.ui.control.LabelControl lbl = (com.telrebex.application.toolkit.ui.control.LabelControl)(labels.getItem(rowCount));
				com.telrebex.application.toolkit.ui.control.RichLabelControl val = (com.telrebex.application.toolkit.ui.control.RichLabelControl)(values.getItem(rowCount));
				// Column values are read through the `vrpcGetOrderDetail.DetailItem` accessors
				// rather than anything taken from `qry`, so `qry` rows must carry those columns.
				lbl.setText(_GarteNor.vrpcGetOrderDetail.DetailItem.Label.getStringValue(row));
				val.setText(_GarteNor.tagify(_GarteNor.vrpcGetOrderDetail.DetailItem.Value.getStringValue(row)));
				val.refresh();
				// Every filled row gets `setRowHeight(i*2+1, 0, 0)`, which restores a row
				// collapsed by an earlier, shorter call.
				detailsPanel.setRowHeight(rowCount*2+1, 0, 0);
				rowCount++;
			}
			int i = rowCount;
			// Unused rows get `setRowHeight(i*2+1, 1, 0)`: with 5 rows built and 3 filled, rows at
			// indices 7 and 9 are collapsed.
			while ( i < labels.length() )
			{
				detailsPanel.setRowHeight(i*2+1, 1, 0);
				i++;
			}
			// Refreshes once, after all text and row heights are set.
			refresh();
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("setRows",e);
		}
	}

}
