/*
 * A popup that lets the user choose an order-status filter and a time-period filter, then reloads
 * orders with them. After the constructor, _FilterPopup_ must be called: it creates the controls,
 * registers this object as listener on itself and both buttons, and runs popup setup. When the
 * framework reports creation, onCreate lays the controls out and preselects each picker from the
 * statusValue and periodValue held by the application's orderStatusPanel. OK writes the two
 * selected indices back to that panel, calls its getOrders, and hides the popup; CANCEL only hides
 * it. destroy unregisters the listeners before the base teardown.
 */
package GarteNor.Trade.FilterPopup;

import GarteNor.ButtonPanelEx.ButtonPanelEx_;
import GarteNor.RoundedEdgesPanel.RoundedEdgesPanel_;
import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.ui.ApplicationColors;
import com.telrebex.application.toolkit.ui.ApplicationDevice;
import com.telrebex.application.toolkit.ui.Background;
import com.telrebex.application.toolkit.ui.Container;
import com.telrebex.application.toolkit.ui.ContainerListener;
import com.telrebex.application.toolkit.ui.Popup;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.application.toolkit.ui.Widget;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.application.toolkit.ui.control.BackgroundButtonControl;
import com.telrebex.application.toolkit.ui.control.Control;
import com.telrebex.application.toolkit.ui.control.ControlActionListener;
import com.telrebex.application.toolkit.ui.control.LabelControl;
import com.telrebex.application.toolkit.ui.control.PickerControl;
import com.telrebex.application.toolkit.ui.control.SeparatorControl;
import com.telrebex.application.toolkit.ui.panel.TablePanel;
import com.telrebex.application.toolkit.ui.styles.Stylizable;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class FilterPopup_
    extends Popup
    implements ContainerListener,
        ControlActionListener
{
    /**
     * Application instance cast to GarteNor_ in _FilterPopup_; it supplies picker backgrounds,
     * fonts, setPickerElements and the orderStatusPanel that stores the filter values.
     */
    public GarteNor_ _GarteNor;
    public TablePanel optionsPanel;
    public LabelControl orderStatus;
    public LabelControl timePeriod;
    public PickerControl orderStatusPicker;
    public PickerControl timePeriodPicker;
    public TablePanel orderPanel;
    public TablePanel timePeriodPanel;
    public BackgroundButtonControl cancelBtn;
    public BackgroundButtonControl okBtn;


    public FilterPopup_(UIApplication app, String aUniqueID) {
        super(app, aUniqueID);
    }
    
    /**
     * Runs the subclass teardown before the base destroy so listeners are removed while the
     * buttons still exist; any failure is rethrown wrapped in VScriptRuntimeException.
     */
    @Override
    public void destroy()
    {
        try
        {
            _D_FilterPopup_();
            super.destroy();
        }
        catch(Throwable e)
        {
            throw new VScriptRuntimeException("destroy", e);
        }
    }
    
    /**
     * Expects _FilterPopup_ to have run; if okBtn or cancelBtn is still null, removeListener
     * throws and the error is wrapped.
     */
    public FilterPopup_ _D_FilterPopup_()
    {
        _D_Popup();
        
        try
        {
            removeListener(this);
            okBtn.removeListener(this);
            cancelBtn.removeListener(this);
            
            return this;
        }
        catch(Throwable e)
        {
            throw new VScriptRuntimeException("_D_FilterPopup_", e);
        }
    }
    /**
     * Second-stage initializer, separate from the constructor. It must run before onCreate,
     * because FilterPopup__onCreate uses every field set here, starting with _GarteNor. It returns
     * this so it can be chained after new.
     */
    public FilterPopup_ _FilterPopup_()
    {
        try
        {
            this._GarteNor = (GarteNor_)this.getApplication();

            this.optionsPanel = new TablePanel(this.getApplication(), "optionsPanel");
            this.orderStatus = new LabelControl(this.getApplication(), "orderStatus");
            this.timePeriod = new LabelControl(this.getApplication(), "timePeriod");
            this.orderStatusPicker = new PickerControl(this.getApplication(), "orderStatusPicker");
            this.timePeriodPicker = new PickerControl(this.getApplication(), "timePeriodPicker");
            this.orderPanel = new TablePanel(this.getApplication(), "orderPanel");
            this.timePeriodPanel = new TablePanel(this.getApplication(), "timePeriodPanel");
            this.cancelBtn = new BackgroundButtonControl(this.getApplication(), "cancelBtn");
            this.okBtn = new BackgroundButtonControl(this.getApplication(), "okBtn");

            // Registering on the popup itself routes onCreate to this class; registering on the
            // buttons routes their clicks to onClick.
            this.addListener(this);
            this.okBtn.addListener(this);
            this.cancelBtn.addListener(this);

            this._I_Popup();
            return this;
        }
        catch(Throwable e)
        {
            throw new VScriptRuntimeException("_FilterPopup_", e);
        }
    }
    
    @Override
    public void onFocusLost(Control sender)
    {
    }
    
    @Override
    public void onFocusGained(Control sender)
    {
    }
    
    /**
     * Dispatches by identity. The two checks are independent, but a sender can equal only one
     * button, so at most one handler runs; clicks from other controls are ignored.
     */
    @Override
    public void onClick(Control sender)
    {
        if (sender == okBtn) okBtn_onClick(sender);
        if (sender == cancelBtn) cancelBtn_onClick(sender);
    }
    
    /**
     * Builds the layout only; the field controls must already exist. A single popupPanel holds
     * three rows: a rounded top strip, the options panel, and the button panel. That panel is
     * centred in the popup's single stretching row and column.
     */
    public void FilterPopup__onCreate(Container sender)
    {
        try
        {
            this.setColumnWidth(0, 0, 1);
            TablePanel popupPanel = new TablePanel(this.getApplication(), "popupPanel");
            if (ApplicationDevice.isBlackberry())
            {
                popupPanel.setColumnWidth(0, 0, 0);
            }
            else 
            {
                popupPanel.setColumnWidth(0, 2, 90);
            }
            popupPanel.setHGap(5);
            RoundedEdgesPanel_ bottomPanel = (new RoundedEdgesPanel_(this.getApplication(), "bottomPanel"))._RoundedEdgesPanel_();
            bottomPanel.setIsRoundedTop(true);
            popupPanel.add(bottomPanel, "hfill=fill,vfill=fill");
            popupPanel.startNewRow();
            this.optionsPanel.setBackground(Background.createColorRectangleBackground(ApplicationColors.White));
            this.optionsPanel.setColumnWidth(0, 0, 1);
            this.optionsPanel.setVGap(5);
            this.orderStatusPicker.setBackground(this._GarteNor.pickerBackground);
            this.orderStatusPicker.setFocusedBackground(this._GarteNor.pickerFocusedBackground);
            this.timePeriodPicker.setBackground(this._GarteNor.pickerBackground);
            this.timePeriodPicker.setFocusedBackground(this._GarteNor.pickerFocusedBackground);
            // Picker index is the stored value: 0 Any status, 1 Open, 2 Canceled, 3 Posted. So a
            // saved statusValue of 2 reopens the popup with Canceled selected.
            MutableList status = new MutableList();
            status.addItem("Any status");
            status.addItem("Open");
            status.addItem("Canceled");
            status.addItem("Posted");
            this._GarteNor.setPickerElements(this.orderStatusPicker, status);
            this.orderStatusPicker.setSelectedIndex(this._GarteNor.orderStatusPanel.statusValue);
            // Same index mapping for the period: 0 Last 30 days, 1 Last 60 days, 2 Last 6 months.
            MutableList period = new MutableList();
            period.addItem("Last 30 days");
            period.addItem("Last 60 days");
            period.addItem("Last 6 months");
            this._GarteNor.setPickerElements(this.timePeriodPicker, period);
            this.timePeriodPicker.setSelectedIndex(this._GarteNor.orderStatusPanel.periodValue);
            // Columns 0 to 3 match the four cells added below (separator, label, picker,
            // separator). Columns 0 and 3 get identical settings, so the spacers on both sides
            // match. timePeriodPanel repeats the same four settings so the two rows line up.
            this.orderPanel.setVGap(5);
            this.orderPanel.setColumnWidth(0, 1, 10);
            this.orderPanel.setColumnWidth(1, 2, 30);
            this.orderPanel.setColumnWidth(2, 0, 1);
            this.orderPanel.setColumnWidth(3, 1, 10);
            this.timePeriodPanel.setVGap(5);
            this.timePeriodPanel.setColumnWidth(0, 1, 10);
            this.timePeriodPanel.setColumnWidth(1, 2, 30);
            this.timePeriodPanel.setColumnWidth(2, 0, 1);
            this.timePeriodPanel.setColumnWidth(3, 1, 10);
            this.orderStatus.setText("Order Status");
            this.orderStatus.setFont(this._GarteNor.defaultStyle.largeLabelValueFont);
            this.orderPanel.add(new SeparatorControl(this.getApplication(), ""));
            this.orderPanel.add(this.orderStatus, "halign=left");
            this.orderPanel.add(this.orderStatusPicker, "halign=left,hfill=fill");
            this.orderPanel.add(new SeparatorControl(this.getApplication(), ""));
            this.timePeriod.setText("Time Period");
            this.timePeriod.setFont(this._GarteNor.defaultStyle.largeLabelValueFont);
            this.timePeriodPanel.add(new SeparatorControl(this.getApplication(), ""));
            this.timePeriodPanel.add(this.timePeriod, "halign=left,vfill=fill");
            this.timePeriodPanel.add(this.timePeriodPicker, "halign=left,hfill=fill");
            this.timePeriodPanel.add(new SeparatorControl(this.getApplication(), ""));
            this.optionsPanel.add(this.orderPanel, "hfill=fill,vfill=fill");
            this.optionsPanel.startNewRow();
            this.optionsPanel.add(this.timePeriodPanel, "hfill=fill,vfill=fill");
            popupPanel.add(this.optionsPanel, "hfill=fill");
            popupPanel.startNewRow();
            ButtonPanelEx_ buttonPanel = (new ButtonPanelEx_(this.getApplication(), "buttonPanel"))._ButtonPanelEx_();
            buttonPanel.setMargin(30);
            buttonPanel.setLineMargin(10);
            buttonPanel.addButton(this.okBtn, "OK");
            // On devices where isBlackberry is false, CANCEL goes on a new row below OK; otherwise
            // both buttons share one row.
            if (!ApplicationDevice.isBlackberry())
            {
                buttonPanel.startNewRow();
            }
            buttonPanel.addButton(this.cancelBtn, "CANCEL");
            popupPanel.add(buttonPanel, "hfill=fill");
            this.add(popupPanel, "halign=center,valign=center");
            this.setRowHeight(0, 0, 1);
        }
        catch(Throwable e)
        {
            throw new VScriptRuntimeException("FilterPopup__onCreate", e);
        }
    }
    
    @Override
    public void applyVisualStyle(Widget sender, Stylizable style)
    {
    }
    
    public void cancelBtn_onClick(Control sender)
    {
        try
        {
            this.hide(0);
        }
        catch(Throwable e)
        {
            throw new VScriptRuntimeException("cancelBtn_onClick", e);
        }
    }
    
    /**
     * Order matters: both indices are stored before getOrders runs, so the reload reads the new
     * filter values. Choosing Open and Last 60 days stores statusValue 1 and periodValue 1. The
     * popup hides only if the reload did not throw; otherwise the exception is wrapped and the
     * popup stays open.
     */
    public void okBtn_onClick(Control sender)
    {
        try
        {
            this.orderStatusPicker.getChoice(this.orderStatusPicker.getSelectedIndex());
            this.timePeriodPicker.getChoice(this.timePeriodPicker.getSelectedIndex());
            this._GarteNor.orderStatusPanel.statusValue = this.orderStatusPicker.getSelectedIndex();
            this._GarteNor.orderStatusPanel.periodValue = this.timePeriodPicker.getSelectedIndex();
            this._GarteNor.orderStatusPanel.getOrders();
            this.hide(0);
        }
        catch(Throwable e)
        {
            throw new VScriptRuntimeException("okBtn_onClick", e);
        }
    }
    
    /**
     * Reacts only when the popup itself is created, since the popup registers itself as a
     * container listener.
     */
    @Override
    public void onCreate(Container sender)
    {
        if (sender == this) FilterPopup__onCreate(sender);
    }
    
    @Override
    public void onOpen(Container sender)
    {
    }
    
    @Override
    public void onClose(Container sender)
    {
    }
    
    @Override
    public void onDeactivate(Container sender)
    {
    }
    
    @Override
    public void onActivate(Container sender)
    {
    }
    
}
