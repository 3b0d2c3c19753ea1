/*
 * Holds the top-level fields of a GetChart reply as typed attributes: one boolean, Cached, and
 * eight strings. The constructor only passes the request and name to the base output object. The
 * attribute fields stay null until _GetChartResponsePackage_ is called, which links back to the
 * request and builds each attribute. Callers must therefore construct first, then initialise, then
 * read.
 */
package TelraTra.VRPC.GetChart.Reply.GetChartResponsePackage;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetChartResponsePackage_ extends VRPCOutputDataObject {

    public GetChartResponsePackage_(VRPCRequest request, String name) {
        super(request, name);
    }

    public GetChartResponsePackage_ _D_GetChartResponsePackage_() {
        return this;
    }

    public GetChart_ _GetChart;

    public BooleanAttribute Cached;
    public StringAttribute Chart;
    public StringAttribute DisplayQuote;
    public StringAttribute Error;
    public StringAttribute FeedLastUpdated;
    public StringAttribute MarketInfo;
    public StringAttribute SecurityInfo;
    public StringAttribute StatusCode;
    public StringAttribute v_vms_key_attr_;

    /**
     * Casts the request before creating anything, so a request of another type fails before any
     * attribute exists. Any Throwable, including that ClassCastException, is rethrown as a
     * VScriptRuntimeException tagged with this method's name. Returns this so the call can follow
     * the constructor in one expression.
     */
    public GetChartResponsePackage_ _GetChartResponsePackage_() {
        try {
            _GetChart = (GetChart_)getRequest();
            Cached = new BooleanAttribute(this, "Cached");
            Chart = new StringAttribute(this, "Chart");
            DisplayQuote = new StringAttribute(this, "DisplayQuote");
            Error = new StringAttribute(this, "Error");
            FeedLastUpdated = new StringAttribute(this, "FeedLastUpdated");
            MarketInfo = new StringAttribute(this, "MarketInfo");
            SecurityInfo = new StringAttribute(this, "SecurityInfo");
            StatusCode = new StringAttribute(this, "StatusCode");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_GetChartResponsePackage_", e);
        }
    }
}
