/*
 * Exposes the market-status part of a GetChart reply: one boolean, IsMarketOpen, and two date-time
 * values kept as text. The fields are null after the constructor. _MarketInfo_ must run before any
 * read, because it casts the request to GetChart_ and creates the attributes.
 */
package TelraTra.VRPC.GetChart.Reply.MarketInfo;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class MarketInfo_ extends VRPCOutputDataObject {

    public MarketInfo_(VRPCRequest request, String name) {
        super(request, name);
    }

    public MarketInfo_ _D_MarketInfo_() {
        return this;
    }

    public GetChart_ _GetChart;

    public BooleanAttribute IsMarketOpen;
    public StringAttribute MarketQuoteDateTime;
    public StringAttribute MarketQuoteDisplayDateTime;
    public StringAttribute v_vms_key_attr_;

    /**
     * Each attribute is built against this object with a name string equal to its field name, so
     * renaming a field without changing its string would make the two differ. Returns this so the
     * call can follow the constructor directly.
     */
    public MarketInfo_ _MarketInfo_() {
        try {
            _GetChart = (GetChart_)getRequest();
            IsMarketOpen = new BooleanAttribute(this, "IsMarketOpen");
            MarketQuoteDateTime = new StringAttribute(this, "MarketQuoteDateTime");
            MarketQuoteDisplayDateTime = new StringAttribute(this, "MarketQuoteDisplayDateTime");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_MarketInfo_", e);
        }
    }
}
