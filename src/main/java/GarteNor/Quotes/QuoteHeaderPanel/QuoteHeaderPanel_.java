/*
 * Builds a quote header: a bold symbol label, a word-wrapped description label and an
 * exchange-type line, all on an image-based background. _QuoteHeaderPanel_ must run first: it
 * caches the application, creates the three labels and registers the panel as its own listener.
 * The create event then triggers QuoteHeaderPanel__onCreate, which styles the labels and lays them
 * out in two rows of an inner headerPanel. update rewrites only the description and exchange-type
 * texts. destroy removes the listener before the base teardown.
 */
package GarteNor.Quotes.QuoteHeaderPanel;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class QuoteHeaderPanel_
    extends TablePanel
    implements ContainerListener
{
    public LabelControl symbolLabel;

    public LabelControl symbolDescLabel;

    public LabelControl exchangeTypeLabel;

    public QuoteHeaderPanel_(UIApplication a, String n)
    {
        super(a,n);
    }

    public QuoteHeaderPanel_ _this;

    public void destroy()
    {
        try
        {
            _D_QuoteHeaderPanel_();
            super.destroy();
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("destroy", t);
        }
    }

    public QuoteHeaderPanel_ _D_QuoteHeaderPanel_()
    {
        try
        {
            QuoteHeaderPanel_ _this = this;
            _this.removeListener(this);
            return _this;
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("_D_QuoteHeaderPanel_", t);
        }
    }

    public QuoteHeaderPanel_ _QuoteHeaderPanel_()
    {
        try
        {
            QuoteHeaderPanel_ _this = this;
            _this._GarteNor = (GarteNor_)_this.getApplication();
            _this.symbolDescLabel = new LabelControl(_this.getApplication(),"symbolDescLabel");
            _this.exchangeTypeLabel = new LabelControl(_this.getApplication(),"exchangeTypeLabel");
            _this.symbolLabel = new LabelControl(_this.getApplication(),"symbolLabel");
            // onCreate below only fires for this panel after this registration.
            _this.addListener(this);
            _this._I_TablePanel();
            return _this;
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("_QuoteHeaderPanel_", t);
        }
    }

    public GarteNor_ _GarteNor;

    public void QuoteHeaderPanel__onCreate(Container obj)
    {
        try
        {
            QuoteHeaderPanel_ _this = this;
            // On BlackBerry, row 0 is given a fixed height equal to the header image's height, h.
            // On other devices it is left flexible and the inner panel instead receives insets of
            // (7,0,7,0).
            int h = _this._GarteNor.Images.bgTableHeaderDoubleLight.getImage().getHeight();
            _this.setColumnWidth(0,0,1);
            TablePanel headerPanel = new TablePanel(_this.getApplication(),"headerPanel");
            if(ApplicationDevice.isBlackberry())
            {
                _this.setRowHeight(0,1,h);
            }
            else
            {
                _this.setRowHeight(0,0,1);
                headerPanel.setInsets(7,0,7,0);
            }
            // The caps are half the header image's height minus 3 (a 40-pixel image gives 17 for
            // both). They are passed with the two zero arguments as the fixed slices of the 9-part
            // image, so the band between them stretches with the panel.
            int quoteTopCap = _this._GarteNor.Images.bgTableHeaderDoubleLight.getImage().getHeight()/2 - 3;
            int quoteBottomCap = quoteTopCap;
            Background headerBackground = Background.create9PartImageRectangleBackground(_this._GarteNor.Images.bgTableHeaderDoubleLight,0,0,quoteTopCap,quoteBottomCap);
            // BlackBerry uses the application's shared quoteHeaderBackground rather than the
            // 9-part background built above.
            if(ApplicationDevice.isBlackberry())
            {
                _this.setBackground(_this._GarteNor.quoteHeaderBackground);
            }
            else
            {
                _this.setBackground(headerBackground);
            }
            SeparatorControl separator = new SeparatorControl(_this.getApplication(),"separator");
            separator.setWidth(10);
            _this.symbolLabel.setFont(_this._GarteNor.defaultStyle.titleBoldFont);
            _this.symbolLabel.setForeColor(ApplicationColors.Black);
            _this.symbolDescLabel.setFont(_this._GarteNor.defaultStyle.titleFont);
            _this.symbolDescLabel.setForeColor(ApplicationColors.Black);
            _this.symbolDescLabel.setWordWrapWidth(2,83);
            // First row: a 10-wide spacer, then the symbol, then the description. Second row: a
            // matching spacer, then the exchange label spanning two columns, so it starts under
            // the symbol and extends under the description.
            headerPanel.add(separator);
            headerPanel.add(_this.symbolLabel,"valign=top,halign=left");
            headerPanel.add(_this.symbolDescLabel,"valign=top,halign=left");
            headerPanel.startNewRow();
            SeparatorControl separator1 = new SeparatorControl(_this.getApplication(),"");
            separator1.setWidth(10);
            _this.exchangeTypeLabel.setFont(_this._GarteNor.defaultStyle.subTitleFont);
            _this.exchangeTypeLabel.setForeColor(ApplicationColors.Black);
            headerPanel.add(separator1);
            headerPanel.add(_this.exchangeTypeLabel,"colspan=2,valign=center,halign=left");
            // The inner panel fills the width and is centred vertically in row 0, whose height was
            // set above according to the device.
            _this.add(headerPanel,"hfill=fill,valign=center");
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("QuoteHeaderPanel__onCreate", t);
        }
    }

    public void applyVisualStyle(final Widget obj, final Stylizable _sty)
    {
    }

    public void onCreate(final Container obj)
    {
        // Layout is built only when the create event concerns this panel itself.
        if(obj == this)
        {
            QuoteHeaderPanel__onCreate(obj);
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
     * Only the description and exchange-type texts change; the symbol label's text is not touched
     * here.
     */
    public void update(String symbolDesc, String exchType)
    {
        try
        {
            QuoteHeaderPanel_ _this = this;
            _this.symbolDescLabel.setText(symbolDesc);
            _this.exchangeTypeLabel.setText(exchType);
        }
        catch(Throwable t)
        {
            throw new VScriptRuntimeException("update", t);
        }
    }

}
