/*
 * Shows a quote's last price and its change in two tinted cells side by side, separated by a
 * 1-wide separator, with a 1-high separator row underneath. _QuoteInfoPanel_ must run first: it
 * caches the application, creates the price and change labels and registers the panel as its own
 * listener. The create event then builds the layout through QuoteInfoPanel__onCreate. update
 * formats the incoming strings through application helpers and combines the absolute and
 * percentage change into a single label. destroy unregisters the listener before the base
 * teardown.
 */
package GarteNor.Quotes.QuoteInfoPanel;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class QuoteInfoPanel_
    extends TablePanel
    implements ContainerListener
{
    public LabelControl priceLabel;

    public LabelControl changeLabel;

    public QuoteInfoPanel_(UIApplication a, String n)
    {
        super(a,n);
    }

    public void destroy()
    {
        try
        {
            _D_QuoteInfoPanel_();
            super.destroy();
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("destroy", t);
        }
    }

    public QuoteInfoPanel_ _D_QuoteInfoPanel_()
    {
        try
        {
            QuoteInfoPanel_ _this = this;
            _this.removeListener(this);
            return _this;
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("_D_QuoteInfoPanel_", t);
        }
    }

    public QuoteInfoPanel_ _QuoteInfoPanel_()
    {
        try
        {
            QuoteInfoPanel_ _this = this;
            _this._GarteNor = (GarteNor_)_this.getApplication();
            _this.priceLabel = new LabelControl(_this.getApplication(),"priceLabel");
            _this.changeLabel = new LabelControl(_this.getApplication(),"changeLabel");
            // Without this registration, onCreate would never reach the layout code below.
            _this.addListener(this);
            _this._I_TablePanel();
            return _this;
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("_QuoteInfoPanel_", t);
        }
    }

    public GarteNor_ _GarteNor;

    public void QuoteInfoPanel__onCreate(Container obj)
    {
        try
        {
            QuoteInfoPanel_ _this = this;
            // The outer panel's grey background shows through the separator cells, so both
            // separators appear as grey lines between and below the tinted cells.
            _this.setBackColor(Colors_.INGGrey);
            TablePanel pricePanel = new TablePanel(_this.getApplication(),"pricePanel");
            pricePanel.setBackColor(Colors_.INGBgTable);
            pricePanel.setHGap(5);
            pricePanel.setVGap(3);
            LabelControl label = new LabelControl(_this.getApplication(),"label");
            // Caption texts are fixed English strings. Only priceLabel and changeLabel are updated
            // later.
            label.setText("Last Price");
            label.setFont(_this._GarteNor.defaultStyle.labelValueFont);
            pricePanel.add(label,"halign=left,valign=center");
            _this.priceLabel.setFont(_this._GarteNor.defaultStyle.labelValueFont);
            pricePanel.add(_this.priceLabel,"halign=right,valign=center");
            pricePanel.setColumnWidth(0,0,0);
            pricePanel.setColumnWidth(0,0,1);
            _this.add(pricePanel,"hfill=fill,vfill=fill,valign=center");
            SeparatorControl separator = new SeparatorControl(_this.getApplication(),"separator");
            separator.setWidth(1);
            _this.add(separator);
            TablePanel changePanel = new TablePanel(_this.getApplication(),"changePanel");
            changePanel.setBackColor(Colors_.INGBgTable);
            changePanel.setHGap(5);
            changePanel.setVGap(3);
            LabelControl label1 = new LabelControl(_this.getApplication(),"");
            label1.setText("Change");
            label1.setFont(_this._GarteNor.defaultStyle.labelValueFont);
            changePanel.add(label1,"halign=left,valign=center");
            _this.changeLabel.setFont(_this._GarteNor.defaultStyle.labelValueFont);
            changePanel.add(_this.changeLabel,"halign=right,valign=center");
            changePanel.setColumnWidth(0,0,0);
            changePanel.setColumnWidth(0,0,1);
            _this.add(changePanel,"hfill=fill,vfill=fill,halign=right,valign=center");
            // Outer columns: column 0 holds pricePanel, column 1 the 1-wide separator, and column
            // 2 changePanel. The bottom separator spans all three.
            _this.setColumnWidth(0,2,50);
            _this.setColumnWidth(1,1,1);
            _this.setColumnWidth(2,0,1);
            // startNewRow returns the index of the new row, and that index is used to give the row
            // its height.
            int row = _this.startNewRow();
            _this.setRowHeight(row,1,1);
            SeparatorControl separator1 = new SeparatorControl(_this.getApplication(),"");
            separator1.setHeight(1);
            _this.add(separator1,"colspan=3");
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("QuoteInfoPanel__onCreate", t);
        }
    }

    public void applyVisualStyle(final Widget obj, final Stylizable _sty)
    {
    }

    public void onCreate(final Container obj)
    {
        // Layout runs only for this panel's own create event, not for other containers reported to
        // the listener.
        if(obj == this)
        {
            QuoteInfoPanel__onCreate(obj);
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
     * Example: if the first formatChangeValue call leaves text A in changeLabel and the second
     * leaves B, the label ends up showing "A / B". Any other settings on the label are whatever
     * the second call left.
     */
    public void update(String lastPrice, String lastChange, String percentChange)
    {
        try
        {
            QuoteInfoPanel_ _this = this;
            // The price is passed through the application's currency formatter before it is
            // displayed.
            String priceText = _this._GarteNor.getCurrencyValue(lastPrice);
            _this.priceLabel.setText(priceText);
            String changeText = _this._GarteNor.getFormattedDouble(lastChange);
            // formatChangeValue writes into the label, so its text is read back after each call
            _this._GarteNor.formatChangeValue(changeText,false,_this.changeLabel);
            String displayValue = _this.changeLabel.getText();
            String percentChangeText = _this._GarteNor.getFormattedDouble(percentChange);
            _this._GarteNor.formatChangeValue(percentChangeText,true,_this.changeLabel);
            displayValue += (" / "+_this.changeLabel.getText());
            _this.changeLabel.setText(displayValue);
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("update", t);
        }
    }

}
