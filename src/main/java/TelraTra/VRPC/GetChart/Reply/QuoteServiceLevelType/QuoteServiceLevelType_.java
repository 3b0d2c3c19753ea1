/*
 * Carries one string Value for the quote service level type in a GetChart reply, plus
 * v_vms_key_attr_. Only the two-step use fills the fields: construct with the request, then call
 * _QuoteServiceLevelType_.
 */
package TelraTra.VRPC.GetChart.Reply.QuoteServiceLevelType;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class QuoteServiceLevelType_ extends VRPCOutputDataObject {

    public QuoteServiceLevelType_(VRPCRequest request, String name) {
        super(request, name);
    }

    public QuoteServiceLevelType_ _D_QuoteServiceLevelType_() {
        return this;
    }

    public GetChart_ _GetChart;

    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;


    /**
     * Any Throwable, the cast included, is rethrown as a VScriptRuntimeException naming this
     * method. On success it returns this.
     */
    public QuoteServiceLevelType_ _QuoteServiceLevelType_() {
        try {
            _GetChart = (GetChart_)getRequest();
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_QuoteServiceLevelType_", e);
        }
    }
}
