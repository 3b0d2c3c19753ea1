package TelraTra.VRPC.GetDetailQuote.Request.SymbolList;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Fills the request's SymbolList input object with exactly one row whose Symbol attribute is the
 * fixed literal "_". The init method _SymbolList_ must run first, because it stores the
 * GetDetailQuote_ request that prepareVRPC goes through.
 */
public class SymbolList_ extends VRPCInputDataObject
{

    /**
     * Same attribute name as in Symbol_, but this object only ever receives the one fixed value.
     */
    public StringAttribute Symbol;
    public StringAttribute v_vms_key_attr_;
    public GetDetailQuote_ _GetDetailQuote;

    public SymbolList_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    public SymbolList_ _D_SymbolList_()
    {
        return this;
    }

    public SymbolList_ _SymbolList_()
    {
        try
        {
            _GetDetailQuote = (GetDetailQuote_)getRequest();
            Symbol = new StringAttribute(this, "Symbol");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        }
        catch(Throwable throwable)
        {
            throw new VScriptRuntimeException("_SymbolList_", throwable);
        }
        return this;
    }

    public void prepareVRPC()
    {
        try
        {
            // Each call adds one more row, so two calls produce two rows.
            DataRow datarow = _GetDetailQuote.SymbolList.getNewRow();
            _GetDetailQuote.SymbolList.Symbol.setStringValue("_", datarow);
            datarow.applyUpdates();
        }
        catch(Throwable throwable)
        {
            throw new VScriptRuntimeException("prepareVRPC", throwable);
        }
    }
}
