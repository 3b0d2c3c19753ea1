/*
 * Defines a data-source object with twelve string attributes describing one order's status. Each
 * attribute gets its row value through getCallbackValue, which dispatches by identity to a
 * per-attribute method. Nine of those methods return null. The three OptionDescriptionLine methods
 * instead split the row's Description value into up to three lines. _OrderStatusVO_ must run
 * before any lookup, because it creates every attribute and registers this object as listener.
 * _D_OrderStatusVO_ clears those registrations.
 */
package GarteNor.Trade.OrderStatusVO;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.bl.VirtualObject;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class OrderStatusVO_ extends VirtualObject implements DataSourceAttributeListener {
    public StringAttribute Date;
    public StringAttribute Action;
    public StringAttribute Symbol;
    public StringAttribute Status;
    public StringAttribute Description;
    public StringAttribute Amount;
    public StringAttribute Contracts;
    public StringAttribute Shares;
    public StringAttribute OrderNumber;
    public StringAttribute OptionDescriptionLine1;
    public StringAttribute OptionDescriptionLine2;
    public StringAttribute OptionDescriptionLine3;
    public GarteNor_ _GarteNor;

    
    public OrderStatusVO_(UIApplication application, String uid) {
        super(application, uid);
    }

    /**
     * Each comparison is against the field instance, so a null field (before _OrderStatusVO_)
     * matches nothing here and the call falls through to the superclass.
     */
    public java.lang.Object getCallbackValue(DataSourceAttribute attribute, DataRow row) {

        if (attribute == Date)
                return Date_getCallbackValue(row);
        if (attribute == Action)
                return Action_getCallbackValue(row);
        if (attribute == Symbol)
                return Symbol_getCallbackValue(row);
        if (attribute == Status)
                return Status_getCallbackValue(row);
        if (attribute == Description)
                return Description_getCallbackValue(row);
        if (attribute == Amount)
                return Amount_getCallbackValue(row);
        if (attribute == Contracts)
                return Contracts_getCallbackValue(row);
        if (attribute == Shares)
                return Shares_getCallbackValue(row);
        if (attribute == OrderNumber)
                return OrderNumber_getCallbackValue(row);
        if (attribute == OptionDescriptionLine1)
                return OptionDescriptionLine1_getCallbackValue(row);
        if (attribute == OptionDescriptionLine2)
                return OptionDescriptionLine2_getCallbackValue(row);
        if (attribute == OptionDescriptionLine3)
                return OptionDescriptionLine3_getCallbackValue(row);

        return super.getCallbackValue(attribute, row);
    }
    /**
     * The first nine attributes add no derived value: their callbacks return null, while the three
     * option-line callbacks below compute theirs from Description.
     */
    public java.lang.Object Date_getCallbackValue(DataRow row) {
        return null;
    }
    public java.lang.Object Action_getCallbackValue(DataRow row) {
        return null;
    }
    public java.lang.Object Symbol_getCallbackValue(DataRow row) {
        return null;
    }
    public java.lang.Object Status_getCallbackValue(DataRow row) {
        return null;
    }
    public java.lang.Object Description_getCallbackValue(DataRow row) {
        return null;
    }
    public java.lang.Object Amount_getCallbackValue(DataRow row) {
        return null;
    }
    public java.lang.Object Contracts_getCallbackValue(DataRow row) {
        return null;
    }
    public java.lang.Object Shares_getCallbackValue(DataRow row) {
        return null;
    }
    public java.lang.Object OrderNumber_getCallbackValue(DataRow row) {
        return null;
    }
    /**
     * Returns the text before the first marker, or "" when Description is null or has no marker.
     * Example: for "CALL\nJAN 50\n100", with each marker written as a backslash followed by n, the
     * result is "CALL".
     */
    public java.lang.Object OptionDescriptionLine1_getCallbackValue(DataRow row) {

    	try {
            String description = Description.getStringValue(row);
            java.lang.Object result = "";
            if (description != null) {
                // The Java literal "\\n" is two characters, a backslash followed by n, not a
                // newline character. The splitting therefore looks for that escaped sequence
                // inside the stored text.
                int lineBreak1 = description.indexOf("\\n");
                if (lineBreak1 != -1)
                    result = description.substring(0, lineBreak1);
            }
            return result;
        } catch (Throwable te) {
            throw new VScriptRuntimeException("OptionDescriptionLine1_getCallbackValue", te);
        }

    }
    /**
     * Returns the text between the first and second markers. If Description is null or has fewer
     * than two markers, it returns "".
     */
    public java.lang.Object OptionDescriptionLine2_getCallbackValue(DataRow row) {

    	try {
            String description = Description.getStringValue(row);
            java.lang.Object result = "";
            if (description != null) {
                int lineBreak1 = description.indexOf("\\n");
                if (lineBreak1 != -1) {
                    // The search starts two past the first marker so that both of its characters
                    // are skipped.
                    int lineBreak2 = description.indexOf("\\n", lineBreak1 + 2);
                    if (lineBreak2 != -1)
                        result = description.substring(lineBreak1 + 2, lineBreak2);
                }
            }
            return result;
        } catch (Throwable te) {
            throw new VScriptRuntimeException("OptionDescriptionLine2_getCallbackValue", te);
        }

    }
    /**
     * Returns everything after the second marker, including any further markers. If Description is
     * null or has fewer than two markers, it returns "", even when text follows a single marker.
     */
    public java.lang.Object OptionDescriptionLine3_getCallbackValue(DataRow row) {

    	try {
            String description = Description.getStringValue(row);
            java.lang.Object result = "";
            if (description != null) {
                int lineBreak1 = description.indexOf("\\n");
                if (lineBreak1 != -1) {
                    int lineBreak2 = description.indexOf("\\n", lineBreak1 + 2);
                    if (lineBreak2 != -1)
                        result = description.substring(lineBreak2 + 2, description.length());
                }
            }
            return result;
        } catch (Throwable te) {
            throw new VScriptRuntimeException("OptionDescriptionLine3_getCallbackValue", te);
        }

    }

    /** Define the VScript object "OrderStatusVO" */
    public OrderStatusVO_ _OrderStatusVO_() {
        // A failed cast or attribute creation is rethrown as a VScriptRuntimeException tagged
        // "_OrderStatusVO_".
        try {
            _GarteNor = (GarteNor_) getApplication();
            Date = new StringAttribute(this, "Date");
            Action = new StringAttribute(this, "Action");
            Symbol = new StringAttribute(this, "Symbol");
            Status = new StringAttribute(this, "Status");
            Description = new StringAttribute(this, "Description");
            Amount = new StringAttribute(this, "Amount");
            Contracts = new StringAttribute(this, "Contracts");
            Shares = new StringAttribute(this, "Shares");
            OrderNumber = new StringAttribute(this, "OrderNumber");
            // The three derived attributes are registered like the stored ones, so their values
            // also come from getCallbackValue.
            OptionDescriptionLine1 = new StringAttribute(this, "OptionDescriptionLine1");
            OptionDescriptionLine2 = new StringAttribute(this, "OptionDescriptionLine2");
            OptionDescriptionLine3 = new StringAttribute(this, "OptionDescriptionLine3");
            Date.setListener(this);
            Action.setListener(this);
            Symbol.setListener(this);
            Status.setListener(this);
            Description.setListener(this);
            Amount.setListener(this);
            Contracts.setListener(this);
            Shares.setListener(this);
            OrderNumber.setListener(this);
            OptionDescriptionLine1.setListener(this);
            OptionDescriptionLine2.setListener(this);
            OptionDescriptionLine3.setListener(this);

            _I_VirtualObject();
            return this;
        } catch (Throwable te) {
            throw new VScriptRuntimeException("_OrderStatusVO_", te);
        }

    }

    /**
     * Removes every listener set in _OrderStatusVO_, and calling it before that method fails on
     * null fields. Each failure is rethrown as a VScriptRuntimeException.
     */
    public OrderStatusVO_ _D_OrderStatusVO_() {
        try {

            Date.setListener(null);
            Action.setListener(null);
            Symbol.setListener(null);
            Status.setListener(null);
            Description.setListener(null);
            Amount.setListener(null);
            Contracts.setListener(null);
            Shares.setListener(null);
            OrderNumber.setListener(null);
            OptionDescriptionLine1.setListener(null);
            OptionDescriptionLine2.setListener(null);
            OptionDescriptionLine3.setListener(null);
            return this;
        } catch (Throwable te) {
            throw new VScriptRuntimeException("_D_OrderStatusVO_", te);
        }

    }

}
