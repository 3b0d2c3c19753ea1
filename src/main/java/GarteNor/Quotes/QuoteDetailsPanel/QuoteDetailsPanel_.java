/*
 * Shows a table of label/value rows filled from a query's row set, adding rows when there are too
 * few and collapsing surplus ones. After construction, _QuoteDetailsPanel_ must run before any
 * other method: it caches the application, creates the two parallel label lists and registers the
 * panel as its own container listener. The create event then reaches QuoteDetailsPanel__onCreate,
 * which sets the column and background. setRows is the data entry point: it calls addRow until
 * there are enough rows, writes text taken from the vrpcGetDetailQuote fields, and collapses rows
 * it did not fill. destroy unregisters the listener before the base teardown.
 */
package GarteNor.Quotes.QuoteDetailsPanel;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableObjectList;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;

public class QuoteDetailsPanel_
    extends TablePanel
    implements ContainerListener
{
    /**
     * labels and values are parallel: index i in each holds the caption and value controls of the
     * same row. Only addRow appends, always to both lists, and nothing removes items, so both
     * lists always have the same length.
     */
    public MutableObjectList labels;
    public MutableObjectList values;

    public QuoteDetailsPanel_(UIApplication a, String n)
    {
        super(a,n);
    }

    public void destroy()
    {
        try
        {
            // Unregisters the listener before the base panel is torn down; as in the other wrapped
            // methods, any failure is rethrown as VScriptRuntimeException tagged with the method
            // name.
            _D_QuoteDetailsPanel_();
            super.destroy();
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("destroy", t);
        }
    }

    public QuoteDetailsPanel_ _D_QuoteDetailsPanel_()
    {
        try
        {
            QuoteDetailsPanel_ _this = this;
            _this.removeListener(this);
            return _this;
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("_D_QuoteDetailsPanel_", t);
        }
    }

    /**
     * setRows and addRow dereference labels, values and _GarteNor, so this initializer has to run
     * before either of them, or they fail with a null reference.
     */
    public QuoteDetailsPanel_ _QuoteDetailsPanel_()
    {
        try
        {
            QuoteDetailsPanel_ _this = this;
            _this._GarteNor = (GarteNor_)_this.getApplication();
            _this.labels = new MutableObjectList();
            _this.values = new MutableObjectList();
            // Registration is what makes onCreate below receive the create event for this panel.
            _this.addListener(this);
            _this._I_TablePanel();
            return _this;
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("_QuoteDetailsPanel_", t);
        }
    }

    public GarteNor_ _GarteNor;

    public void QuoteDetailsPanel__onCreate(Container obj)
    {
        try
        {
            QuoteDetailsPanel_ _this = this;
            _this.setColumnWidth(0,0,1);
            _this.setBackColor(ApplicationColors.White);
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("QuoteDetailsPanel__onCreate", t);
        }
    }

    public void addRow(boolean _white)
    {
        try
        {
            QuoteDetailsPanel_ _this = this;
            // A new table row is started before the nested panel is added, which is why setRows
            // addresses data row i as panel row i+1.
            _this.startNewRow();
            TablePanel panel = new TablePanel(_this.getApplication(),"panel");
            panel.setHGap(8);
            // Row spacing depends on the device: a vertical gap of 11 on high-resolution devices,
            // otherwise 7.
            panel.setVGap(_this._GarteNor.isHighResDevice() ? 11 : 7);
            panel.setBackColor(_white ? ApplicationColors.White : Colors_.INGBgTable);
            panel.setColumnWidth(0,0,1);
            panel.setColumnWidth(1,0,0);
            LabelControl lbl = new LabelControl(_this.getApplication(),"lbl");
            lbl.setFont(_this._GarteNor.defaultStyle.quoteDetailsFont);
            LabelControl val = new LabelControl(_this.getApplication(),"val");
            val.setFont(_this._GarteNor.defaultStyle.quoteDetailsBoldFont);
            // The label cell fills the remaining width and the value cell is right-aligned, so
            // values line up along the right edge.
            panel.add(lbl,"hfill=fill,valign=center");
            panel.add(val,"halign=right,valign=center");
            _this.add(panel,"hfill=fill,vfill=fill");
            _this.labels.addItem(lbl);
            _this.values.addItem(val);
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("addRow", t);
        }
    }

    public void applyVisualStyle(final Widget obj, final Stylizable _sty)
    {
    }

    public void onCreate(final Container obj)
    {
        // The listener may be notified for other containers; setup runs only for this panel's own
        // create event.
        if(obj == this)
        {
            QuoteDetailsPanel__onCreate(obj);
        }
    }

    public void onOpen(final Container obj)
    {
    }

    public void onClose(final Container obj)
    {
    }

    public void onDeactivate(final Container obj)
    {
    }

    public void onActivate(final Container obj)
    {
    }

    /**
     * Example: with 2 existing rows and 5 data rows, i starts at 2, so rows 2 and 4 are added
     * white and row 3 tinted. All 5 are filled. A later call with 3 data rows fills 3 and
     * collapses panel rows 4 and 5. If rs.first() returns null, every existing row is collapsed.
     */
    public void setRows(DataQuery qry)
    {
        try
        {
            QuoteDetailsPanel_ _this = this;
            DataRowSet rs = qry.getRowSet();
            int i = _this.labels.length();
            // The loop condition reads labels.length(), which addRow increases; i only tracks the
            // parity of the stripe.
            while( _this.labels.length()<rs.getSize())
            {
                // Stripes alternate by table row index, starting white with row 0.
                _this.addRow(i%2==0);
                i++;
            }
            i = 0;
            DataRow qd = rs.first();
            while((qd!=null))
            {
                LabelControl lbl = (LabelControl)_this.labels.getItem(i);
                LabelControl val = (LabelControl)_this.values.getItem(i);
                lbl.setText(_this._GarteNor.vrpcGetDetailQuote.DetailItem.Label.getStringValue(qd));
                val.setText(_this._GarteNor.vrpcGetDetailQuote.DetailItem.Value.getStringValue(qd));
                // Restores full height, because a previous call with fewer data rows may have
                // collapsed this row. addRow starts a new row first, so data row i is panel row i+1.
                _this.setRowHeight(i+1,0,0);
                i++;
                qd = rs.next();
            }
            // collapse rows left over from an earlier, larger result set
            while(i<_this.labels.length())
            {
                _this.setRowHeight(i+1,1,0);
                i++;
            }
            _this.refresh();
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("setRows", t);
        }
    }

}
