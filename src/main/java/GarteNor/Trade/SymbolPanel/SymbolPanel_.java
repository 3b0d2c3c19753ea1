/*
 * Builds the symbol header of an order-entry screen: in buy mode the user types a symbol (with a
 * button to search for one), and in sell mode the user picks a symbol from a list of held symbols.
 * When the entry settles, the panel asks the main screen for a quote. The price then shows on a
 * coloured button that opens a quote flyout. `_SymbolPanel_` must run after the constructor to
 * create the controls and register the listeners, `onCreate` then builds the backgrounds and
 * layout, and `destroy` removes the listeners. Quote data enters only through
 * `setQuoteFlyoutValues` (for the flyout) and `updateQuote` (for the button and label).
 * `currentSymbol` and the parallel `symbols`/`positions` lists are the state shared between
 * handlers.
 */
package GarteNor.Trade.SymbolPanel;

import GarteNor.Colors.Colors_;
import GarteNor.GarteNor_;
import GarteNor.Trade.QuoteFlyout.QuoteFlyout_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.EditControl;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.control.ValueControlActionListener;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Acts as its own listener for container and control events; each dispatch method compares the
 * control reference against the fields to route the event to the matching handler.
 */
public class SymbolPanel_ extends TablePanel implements ContainerListener, ControlActionListener, ValueControlActionListener {
    /**
     * Set in `_SymbolPanel_` by casting the application; every handler reaches other screens
     * through it, so none can run before that initializer.
     */
    public GarteNor_ _GarteNor;
    public SymbolPanel_ _this;
    
    /**
     * Free-text entry shown in buy mode; its text is forced to upper case on every value change.
     */
    public EditControl symbolField;
    /**
     * Sell-mode choices, filled by `update`; index 0 is treated as "nothing selected" by
     * `symbolPicker_onValueChange`.
     */
    public PickerControl symbolPicker;
    public BackgroundButtonControl findBtn; //mag glass
    /**
     * Shows the price; it is hidden by `clearSymbolField` and by an emptied field, and shown again
     * only by `updateQuote`.
     */
    public BackgroundButtonControl quoteBtn;
    public LabelControl quoteLabel;
    /**
     * `buyPanel` holds the field and the find button, `sellPanel` holds the picker, and
     * `controlPanel` stacks them in rows 0 and 1 so `setAction` can collapse one row.
     */
    public TablePanel buyPanel;
    public TablePanel sellPanel;
    public TablePanel controlPanel;
   
    /**
     * Quote values stored by `setQuoteFlyoutValues` and read only when the quote button builds a
     * flyout.
     */
    public String price;
    public String symbolDescription;
    public String change;
    public String percentChange;
    public String bid;
    public String ask;
    public String volume;
    public String quoteInfo;
    /**
     * Parallel to `symbols`: the item at index i is the share quantity shown for picker choice i.
     */
    public MutableList positions;
    /**
     * Last symbol a quote was requested for; the empty string means none, so the first non-empty
     * entry always triggers a request.
     */
    public String currentSymbol;
    public MutableList symbols;

    /**
     * The `_u` backgrounds are applied as the normal background and the `_f` ones as the focused
     * background; `updateQuote` picks the up, neutral or down pair.
     */
    public Background bgBtnUp_u;
    public Background bgBtnUp_f;
    public Background bgBtnNeutral_u;
    public Background bgBtnNeutral_f;
    public Background bgBtnDown_u;
    public Background bgBtnDown_f;
    
    /**
     * Built with the no-arrow cap widths instead of the arrow ones.
     */
    public Background bgBtnNone_u;
    public Background bgBtnNone_f;
    
    /**
     * Only hands off to the superclass; the child controls stay null until `_SymbolPanel_` is
     * called.
     */
    public SymbolPanel_(UIApplication application, String name) {
        super(application, name);
    }

    /**
     * Removes the listeners before the superclass tears the panel down; any failure is rethrown
     * wrapped with the method name.
     */
    public void destroy()
    {
        try {
            _D_SymbolPanel_();
            super.destroy();
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("destroy", ex);
        }
    }

    /**
     * Undoes each listener registration made in `_SymbolPanel_`, on the panel itself and on each
     * child control, and returns this for chaining.
     */
    public SymbolPanel_ _D_SymbolPanel_() {
        try {
            
            this.removeListener(this);
            quoteBtn.removeListener(this);
            symbolField.removeListener(this);
            symbolField.removeListener(this);
            findBtn.removeListener(this);
            symbolPicker.removeListener(this);
            return this;
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("_D_SymbolPanel_", ex);
        }
    }

    /**
     * Second-stage initializer, used in the same chained style as `QuoteFlyout_` below: it creates
     * the child controls but does not place them, since layout waits for the `onCreate` event this
     * registration makes the panel receive.
     */
    public SymbolPanel_ _SymbolPanel_()  {
        try {
            _GarteNor = (GarteNor_)getApplication();
            controlPanel = new TablePanel(getApplication(), "controlPanel");
            buyPanel = new TablePanel(getApplication(), "buyPanel");
            sellPanel = new TablePanel(getApplication(), "sellPanel");
            symbolField = new EditControl(getApplication(), "symbolField");
            symbolPicker = new PickerControl(getApplication(), "symbolPicker");
            findBtn = new BackgroundButtonControl(getApplication(), "findBtn");
            quoteBtn = new BackgroundButtonControl(getApplication(), "quoteBtn");
            quoteLabel = new LabelControl(getApplication(), "quoteLabel");
            // Starting from the empty string guarantees that the first typed symbol differs and
            // fetches a quote.
            currentSymbol = "";
            addListener(this);
            quoteBtn.addListener(this);
            symbolField.addListener(this);
            symbolField.addListener(this);
            findBtn.addListener(this);
            symbolPicker.addListener(this);
            _I_TablePanel();
            return this;
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("_SymbolPanel_", ex);
        }
    }

    public void onValueChange(Control control)
    {
        if(control == symbolField)
            symbolField_onValueChange(control);
        if(control == symbolPicker)
            symbolPicker_onValueChange(control);
    }

    /**
     * Quotes are requested only when focus leaves the field, not on each keystroke.
     */
    public void onFocusLost(Control control)
    {
        if(control == symbolField)
            symbolField_onFocusLost(control);
    }

    public void onFocusGained(Control control) {
    }

    public void onClick(Control control)
    {
        if(control == findBtn)
            findBtn_onClick(control);
        if(control == quoteBtn)
            quoteBtn_onClick(control);
    }

    /**
     * Layout is done here rather than in the initializer; it needs the application's images,
     * styles and device class, and it runs once, when this container reports creation.
     */
    public void SymbolPanel__onCreate(Container container)
    {
        try {
            
            // Cap widths depend on the device class: high-res takes the first value, low-res the
            // second, and any other device the third. For example, a low-res device gets arrow
            // caps of 7 and 18 and no-arrow caps of 10 and 11.
            int arrowCapL;
            
            if(_GarteNor.isHighResDevice())
                arrowCapL = 13;
            else if(_GarteNor.isLowResDevice())
                arrowCapL = 7;
            else
                arrowCapL = 17;
            
            int arrowCapR;
            
            if(_GarteNor.isHighResDevice())
                arrowCapR = 36;
            else if(_GarteNor.isLowResDevice())
                arrowCapR = 18;
            else
                arrowCapR = 25;
            
            int noArrowCapL;
            
            if(_GarteNor.isHighResDevice())
                noArrowCapL = 18;
            else if(_GarteNor.isLowResDevice())
                noArrowCapL = 10;
            else
                noArrowCapL = 17;
            
            int noArrowCapR;
            
            if(_GarteNor.isHighResDevice())
                noArrowCapR = 19;
            else if(_GarteNor.isLowResDevice())
                noArrowCapR = 11;
            else
                noArrowCapR = 18;

            // Each up, down and neutral pair tiles its image with the arrow cap widths; only the
            // none pair uses the no-arrow widths.
            bgBtnUp_u = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.btnQuoteUp_u.getImage(), arrowCapL, arrowCapR);
            bgBtnUp_f = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.btnQuoteUp_f.getImage(), arrowCapL, arrowCapR);
            bgBtnDown_u = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.btnQuoteDown_u.getImage(), arrowCapL, arrowCapR);
            bgBtnDown_f = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.btnQuoteDown_f.getImage(), arrowCapL, arrowCapR);
            bgBtnNeutral_u = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.btnQuoteNeutral_u.getImage(), arrowCapL, arrowCapR);
            bgBtnNeutral_f = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.btnQuoteNeutral_f.getImage(), arrowCapL, arrowCapR);
            bgBtnNone_u = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.btnQuoteNone_u.getImage(), noArrowCapL, noArrowCapR);
            bgBtnNone_f = Background.createHorizontalTiledImageRectangleBackground(_GarteNor.Images.btnQuoteNone_f.getImage(), noArrowCapL, noArrowCapR);
             
            
            symbolPicker.setBackground(_GarteNor.pickerBackground);
            symbolPicker.setFocusedBackground(_GarteNor.pickerFocusedBackground);
            
            findBtn.setImage(_GarteNor.Images.btnMagGlass_u.getImage());
            findBtn.setFocusedImage(_GarteNor.Images.btnMagGlass_f.getImage());
            
            // Column 1 is later reset by `updateQuote` to (1, 1, 3) for long prices or back to (1,
            // 1, 10); the value here is the short-price default.
            setColumnWidth(0, 2, 30);
            setColumnWidth(1, 1, 10);
            setColumnWidth(2, 0, 1);
            
            buyPanel.setColumnWidth(0, 0, 1);
            
            symbolField.setFont(_GarteNor.defaultStyle.largeLabelFont);
            // Buy row: the field stretches, followed by a 3-wide separator and the magnifier
            // button.
            buyPanel.add(symbolField, "halign=left,hfill=fill");
            SeparatorControl separator = new SeparatorControl(getApplication(), "separator");
            separator.setWidth(3);
            buyPanel.add(separator);
            buyPanel.add(findBtn);
            
            sellPanel.setColumnWidth(0, 0, 1);
            sellPanel.add(symbolPicker, "halign=left,hfill=fill");
            
            // Row 0 holds `buyPanel` and row 1 holds `sellPanel`; the row-1 height set here is the
            // buy-mode value, and `setAction` rewrites both rows.
            controlPanel.add(buyPanel, "halign=left,hfill=fill");
            controlPanel.startNewRow();
            controlPanel.add(sellPanel, "halign=left,hfill=fill");
            controlPanel.setColumnWidth(0, 2, 30);
            controlPanel.setRowHeight(1, 1, 0);
            
            add(controlPanel, "halign=left,hfill=fill");
            
            SeparatorControl separator1 = new SeparatorControl(getApplication(), "");
            separator1.setHeight(1);
            add(separator1, "hfill=fill");
            
            // Wrapping the button in its own panel lets it be centred in the outer table while
            // still filling its wrapper.
            TablePanel quoteBtnPanel = new TablePanel(getApplication(), "quoteBtnPanel");
            quoteBtnPanel.setColumnWidth(0, 0, 0);
            quoteBtnPanel.add(quoteBtn, "halign=left,hfill=fill");
            add(quoteBtnPanel, "halign=center");
            // 15 matches the short-price spacing that `updateQuote` restores.
            quoteBtn.setHorizontalSpacing(15);
            quoteBtn.setHorizontalTextAlignment(0);
            quoteBtn.setFont(_GarteNor.defaultStyle.largeLabelValueFont);
            
            // The quote text goes on its own row spanning all three outer columns, below the
            // controls and the button.
            startNewRow();
            quoteLabel.setFont(_GarteNor.defaultStyle.smallFont);
            quoteLabel.setForeColor(Colors_.INGGrey);
            add(quoteLabel, "colspan=3,halign=left,hfill=fill");

        } catch(Throwable ex) {
            throw new VScriptRuntimeException("SymbolPanel__onCreate", ex);
        }
    }

    public void applyVisualStyle(Widget widget, Stylizable stylizable) {
    }

    /**
     * Clears `currentSymbol` as well as the text, so re-entering the same symbol fetches a fresh
     * quote, and hides the quote widgets so no earlier quote stays visible.
     */
    public void clearSymbolField()
    {
        try {
            
            symbolField.setText("");
            currentSymbol = "";
            quoteBtn.setVisible(false);
            quoteLabel.setVisible(false);
            refresh();
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("clearSymbolField", ex);
        }
    }

    /**
     * Switches the main view to the find-symbol panel and seeds that panel with the field's
     * current text in upper case.
     */
    public void findBtn_onClick(Control control)
    {
        try {

            _GarteNor.mainScreen.setViewPanel(_GarteNor.QUOTES, _GarteNor.QUOTES_FIND_SYMBOL, 0, false);
            _GarteNor.getFindSymbolPanel().setTargetMode(1, symbolField.getText().toUpperCase());
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("findBtn_onClick", ex);
        }
    }

    /**
     * Ignores creation events from other containers.
     */
    public void onCreate(Container container)
    {
        if(container == this)
            SymbolPanel__onCreate(container);
    }

    public void onOpen(Container container) {
    }

    public void onClose(Container container) {
    }

    public void onDeactivate(Container container) {
    }

    public void onActivate(Container container) {
    }

    /**
     * Builds a new flyout on each click, filled from the values last stored by
     * `setQuoteFlyoutValues`, and shows it as a popup on the main screen.
     */
    public void quoteBtn_onClick(Control control)
    {
        try {
            
            QuoteFlyout_ flyoutPopup = new QuoteFlyout_(getApplication(), "flyoutPopup")._QuoteFlyout_();
            flyoutPopup.update(symbolDescription, price, change, percentChange, bid, ask, volume, quoteInfo);
            _GarteNor.mainScreen.showPopup(flyoutPopup, 0, 0, 1, 0, 1, false);
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("quoteBtn_onClick", ex);
        }
    }

    /**
     * Returns to buy mode, which also clears the field, and moves the picker back to its first
     * entry when it has any.
     */
    public void reset()
    {
        try {
            setAction(true);
            if(symbolPicker.getSize() > 0)
                symbolPicker.setSelectedIndex(0);
            
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("reset", ex);
        }
    }

    /**
     * Shows one row and hides the other, swapping the middle row-height values between rows 0 and
     * 1. Either way, the symbol field is cleared, so switching modes drops the previous quote.
     */
    public void setAction(boolean isBuy)
    {
        try {
            
            if(isBuy)
            {
                buyPanel.setVisible(true);
                sellPanel.setVisible(false);
                controlPanel.setRowHeight(0, 0, 0);
                controlPanel.setRowHeight(1, 1, 0);
            }
            else
            {
                buyPanel.setVisible(false);
                sellPanel.setVisible(true);
                controlPanel.setRowHeight(0, 1, 0);
                controlPanel.setRowHeight(1, 0, 0);
            }
            
            clearSymbolField();
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("setAction", ex);
        }
    }

    /**
     * Only stores the values; the button and label are changed separately, by `updateQuote`.
     */
    public void setQuoteFlyoutValues(String symbolDesc, String priceA, String changeA, String percentChangeA, String bidA, String askA, String volumeA, String quoteInfoA)
    {
        try {
            
            price = priceA;
            symbolDescription = symbolDesc;
            change = changeA;
            percentChange = percentChangeA;
            bid = bidA;
            ask = askA;
            volume = volumeA;
            quoteInfo = quoteInfoA;
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("setQuoteFlyoutValues", ex);
        }
    }

    /**
     * The text is trimmed first, so an entry of spaces counts as empty.
     */
    public void symbolField_onFocusLost(Control control)
    {
        try {
            
            String symbol = symbolField.getText().trim();
            
            if(symbol.length() > 0)
            {
                // Example: typing "IBM" and leaving the field requests a quote and records "IBM";
                // leaving it again unchanged sends no second request, because `currentSymbol`
                // already matches.
                if(!symbol.equals(currentSymbol))
                {
                    currentSymbol = symbol;
                    _GarteNor.mainScreen.getEnterOrderQuote(symbol);
                }
            }
            else
            {
                // An empty entry hides the quote widgets and refreshes both this panel and the
                // order panel, since the layout changes; `currentSymbol` is kept.
                quoteBtn.setVisible(false);
                quoteLabel.setVisible(false);
                refresh();
                _GarteNor.enterOrderPanel.refresh();
            }
            
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("symbolField_onFocusLost", ex);
        }
    }

    /**
     * Rewrites the field with its upper-cased text on every value change, so both the focus-loss
     * request and the find button see upper-case input.
     */
    public void symbolField_onValueChange(Control control)
    {
        try {
            _GarteNor.toUpperCase("", symbolField.getText());
            symbolField.setText(_GarteNor.toUpperCase("", symbolField.getText()));
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("symbolField_onValueChange", ex);
        }
    }

    public void symbolPicker_onValueChange(Control control)
    {
        try {
            
            // Index 0 is the "nothing selected" entry that `update` and `reset` select, so only
            // later indexes pick a holding.
            if(symbolPicker.getSelectedIndex() > 0)
            {
                // The same index is read from `positions` and from the picker choices, which
                // relies on both lists being kept in step by `update`.
                String qty = positions.getItem(symbolPicker.getSelectedIndex());
                
                _GarteNor.enterOrderPanel.numSharesPanel.setQty(qty);
                _GarteNor.enterOrderPanel.numSharesPanel.numberLabel.setText("You own " + qty + " shares");
                _GarteNor.enterOrderPanel.numSharesPanel.numberLabel.setVisible(true);
                
                String symbol = symbolPicker.getChoice(symbolPicker.getSelectedIndex());
                _GarteNor.mainScreen.getEnterOrderQuote(symbol);
            }
            else
            {
                // With no holding selected, the quantity is cleared and the share panel is
                // switched via `setAction(true)`.
                _GarteNor.enterOrderPanel.numSharesPanel.setQty(null);
                _GarteNor.enterOrderPanel.numSharesPanel.setAction(true);
            }
            refresh();
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("symbolPicker_onValueChange", ex);
        }
    }

    /**
     * Stores both lists even when they are empty, but fills and resets the picker only when there
     * is at least one symbol; with an empty list the picker keeps its previous entries.
     */
    public void update(MutableList symbolList, MutableList positionList)
    {
        try {

            symbols = symbolList;
            positions = positionList;
                
            //reset to nothing selected
            if(symbols.length() > 0)
            {
                _GarteNor.setPickerElements(symbolPicker, symbols);
                symbolPicker.setSelectedIndex(0);
                // The label is filled from the quantity at index 0, matching the index selected
                // just above.
                String qty = positions.getItem(0);
                _GarteNor.enterOrderPanel.numSharesPanel.numberLabel.setText("You own " + qty + " shares");
                
            }
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("update", ex);
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the values used here are not stored
     * for the flyout.
     */
    public void updateQuote(String price, String change, String quoteInfo)
    {
        try {
            
            //button background and text colour: red when down, black when unchanged, green when up
            if(change.indexOf("-") != -1)
            {
                quoteBtn.setBackground(bgBtnDown_u);
                quoteBtn.setFocusedBackground(bgBtnDown_f);
                quoteBtn.setForeColor(ApplicationColors.Red);
                quoteBtn.setFocusedForeColor(ApplicationColors.Red);
            }
            else if(change.equals("$0.00") || change.equals("$0.0000") || change.equals("0.00"))
            {
                quoteBtn.setBackground(bgBtnNeutral_u);
                quoteBtn.setFocusedBackground(bgBtnNeutral_f);
                quoteBtn.setForeColor(ApplicationColors.Black);
                quoteBtn.setFocusedForeColor(ApplicationColors.Black);
            }
            else
            {
                quoteBtn.setBackground(bgBtnUp_u);
                quoteBtn.setFocusedBackground(bgBtnUp_f);
                quoteBtn.setForeColor(ApplicationColors.Green);
                quoteBtn.setFocusedForeColor(ApplicationColors.Green);
            }
            
            // The threshold is 8 characters on BlackBerry and 7 elsewhere. For example, "$123.45"
            // (7 characters) gets the tight spacing on other devices but keeps the wide spacing on
            // BlackBerry.
            int LENGTH;
            
            if(ApplicationDevice.isBlackberry())
                LENGTH = 8;
            else
                LENGTH = 7;
            
            //tighter spacing for long prices
            if(price.length() >= LENGTH)
            {
                // The tight spacing pairs with narrowing column 1 from 10 to 3, giving a long
                // price more room.
                quoteBtn.setHorizontalSpacing(6);
                setColumnWidth(1, 1, 3);
            }
            else
            {
                quoteBtn.setHorizontalSpacing(15);
                setColumnWidth(1, 1, 10);
            }

      
            quoteBtn.setText(price + "    ");
            
            quoteLabel.setText(quoteInfo);
            
            // The button and label become visible only here; both panels are refreshed so the new
            // sizes and colours take effect.
            quoteBtn.setVisible(true);
            quoteLabel.setVisible(true);
            refresh();
            _GarteNor.enterOrderPanel.refresh();
        } catch(Throwable ex) {
            throw new VScriptRuntimeException("updateQuote", ex);
        }
    }
}
