/*
 * Defines a data-source object with two string attributes, Value and Label, whose row values come
 * through callbacks. Both fields stay null until _OrderDetailsVO_ runs. That method creates the
 * attributes, makes this object their listener and returns this. getCallbackValue sends a lookup
 * for either attribute to its own method, and each of these returns null. Any other attribute goes
 * to the superclass. _D_OrderDetailsVO_ detaches the listeners again.
 */
package GarteNor.Trade.OrderDetailsVO;

import GarteNor.GarteNor_;

import com.telrebex.application.toolkit.bl.VirtualObject;
import com.telrebex.application.toolkit.ui.UIApplication;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.application.datasource.DataSourceAttributeListener;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class OrderDetailsVO_ extends VirtualObject implements DataSourceAttributeListener {
    public StringAttribute Value;
    public StringAttribute Label;
    public GarteNor_ _GarteNor;

    
    public OrderDetailsVO_(UIApplication application, String uid) {
        super(application, uid);
    }

    public java.lang.Object getCallbackValue(DataSourceAttribute attribute, DataRow row) {

        // The match is by object identity, so only the two attribute instances created in
        // _OrderDetailsVO_ reach the per-attribute methods.
        if (attribute == Value)
                return Value_getCallbackValue(row);
        if (attribute == Label)
                return Label_getCallbackValue(row);

        return super.getCallbackValue(attribute, row);
    }
    public java.lang.Object Value_getCallbackValue(DataRow row) {
        return null;
    }
    public java.lang.Object Label_getCallbackValue(DataRow row) {
        return null;
    }

    /** Define the VScript object "OrderDetailsVO" */
    public OrderDetailsVO_ _OrderDetailsVO_() {
        try {
            // The cast fails if the application is not a GarteNor_. That failure, like
            // any other here, is rethrown as a VScriptRuntimeException tagged with this method's
            // name.
            _GarteNor = (GarteNor_) getApplication();
            Label = new StringAttribute(this, "Label");
            Value = new StringAttribute(this, "Value");
            Label.setListener(this);
            Value.setListener(this);

            _I_VirtualObject();
            return this;
        } catch (Throwable te) {
            throw new VScriptRuntimeException("_OrderDetailsVO_", te);
        }

    }

    /**
     * Undoes the listener registration from _OrderDetailsVO_. Calling it first would hit null
     * fields, and that failure is rethrown as a VScriptRuntimeException named after this method.
     */
    public OrderDetailsVO_ _D_OrderDetailsVO_() {
        try {

            Label.setListener(null);
            Value.setListener(null);
            return this;
        } catch (Throwable te) {
            throw new VScriptRuntimeException("_D_OrderDetailsVO_", te);
        }

    }
}
