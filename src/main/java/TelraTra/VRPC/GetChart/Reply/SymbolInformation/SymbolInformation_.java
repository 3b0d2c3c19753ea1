/*
 * Describes the security in a GetChart reply: company, exchange, symbol and symbol type as
 * strings, and Tradable as the one boolean. The constructor leaves these fields null.
 * _SymbolInformation_ casts the request to GetChart_, stores it in _GetChart, then builds each
 * attribute with this object and a name equal to its field.
 */
package TelraTra.VRPC.GetChart.Reply.SymbolInformation;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class SymbolInformation_ extends VRPCOutputDataObject {

    public SymbolInformation_(VRPCRequest request, String name) {
        super(request, name);
    }

    public SymbolInformation_ _D_SymbolInformation_() {
        return this;
    }

    public GetChart_ _GetChart;

    public StringAttribute Company;
    public StringAttribute Exchange;
    public StringAttribute Symbol;
    public StringAttribute SymbolType;
    public BooleanAttribute Tradable;
    public StringAttribute v_vms_key_attr_;

    /**
     * Because the cast comes first, a request that is not a GetChart_ fails with no attribute
     * built. The error is wrapped as a VScriptRuntimeException and nothing is returned.
     */
    public SymbolInformation_ _SymbolInformation_() {
        try {
            _GetChart = (GetChart_)getRequest();
            Company = new StringAttribute(this, "Company");
            Exchange = new StringAttribute(this, "Exchange");
            Symbol = new StringAttribute(this, "Symbol");
            SymbolType = new StringAttribute(this, "SymbolType");
            Tradable = new BooleanAttribute(this, "Tradable");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_SymbolInformation_", e);
        }
    }
}
