/*
 * Models a short quote in the GetChart reply, with date, change, percent change, price and service
 * level all held as strings rather than numbers. As with the other reply objects,
 * _MiniDisplayQuote_ has to be called after construction to bind the request and build the
 * attributes.
 */
package TelraTra.VRPC.GetChart.Reply.MiniDisplayQuote;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class MiniDisplayQuote_ extends VRPCOutputDataObject {

    public MiniDisplayQuote_(VRPCRequest request, String name) {
        super(request, name);
    }

    public MiniDisplayQuote_ _D_MiniDisplayQuote_() {
        return this;
    }

    public GetChart_ _GetChart;

    public StringAttribute AsOfDate;
    public StringAttribute Change;
    public StringAttribute PercentChange;
    public StringAttribute Price;
    public StringAttribute ServiceLevel;

    public StringAttribute v_vms_key_attr_;

    /**
     * The cast to GetChart_ runs before any attribute is created, so a wrong request type leaves
     * every attribute null. The wrapped VScriptRuntimeException carries this method's name.
     */
    public MiniDisplayQuote_ _MiniDisplayQuote_() {
        try {
            _GetChart = (GetChart_)getRequest();
            AsOfDate = new StringAttribute(this, "AsOfDate");
            Change = new StringAttribute(this, "Change");
            PercentChange = new StringAttribute(this, "PercentChange");
            Price = new StringAttribute(this, "Price");
            ServiceLevel = new StringAttribute(this, "ServiceLevel");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_MiniDisplayQuote_", e);
        }
    }
}
