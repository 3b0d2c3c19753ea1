package TelraTra.VRPC.GetDetailQuote.Request.GetDetailQuoteRequestPackage;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Fills the package section of a detail-quote request with one row holding the investor id, the
 * policy and a fixed Symbols value. The init method _GetDetailQuoteRequestPackage_ binds the
 * GetDetailQuote_ request and creates one long and three string attributes. prepareVRPC relies on
 * that binding, so init must run first.
 */
public class GetDetailQuoteRequestPackage_ extends VRPCInputDataObject
{

    /**
     * Typed as a long, so prepareVRPC parses the caller's text before storing it.
     */
    public LongAttribute InvestorID;
    public StringAttribute Policy;
    public StringAttribute Symbols;
    public StringAttribute v_vms_key_attr_;
    public GetDetailQuote_ _GetDetailQuote;

    public GetDetailQuoteRequestPackage_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    public GetDetailQuoteRequestPackage_ _D_GetDetailQuoteRequestPackage_()
    {
        return this;
    }

    public GetDetailQuoteRequestPackage_ _GetDetailQuoteRequestPackage_()
    {
        try
        {
            _GetDetailQuote = (GetDetailQuote_)getRequest();
            InvestorID = new LongAttribute(this, "InvestorID");
            Policy = new StringAttribute(this, "Policy");
            Symbols = new StringAttribute(this, "Symbols");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        }
        catch(Throwable throwable)
        {
            throw new VScriptRuntimeException("_GetDetailQuoteRequestPackage_", throwable);
        }
        return this;
    }

    /**
     * investorId arrives as text and is optional. policy is stored exactly as passed.
     */
    public void prepareVRPC(String investorId, String policy)
    {
        try
        {
            DataRow datarow = _GetDetailQuote.GetDetailQuoteRequestPackage.getNewRow();
            // When investorId is null, InvestorID is simply not set on the new row, while Policy
            // and Symbols are still written.
            if(investorId != null)
                _GetDetailQuote.GetDetailQuoteRequestPackage.InvestorID.setLongValue(Platform.createLong(investorId), datarow);
            _GetDetailQuote.GetDetailQuoteRequestPackage.Policy.setStringValue(policy, datarow);
            // Symbols gets the fixed literal "_" on every call, regardless of the arguments.
            _GetDetailQuote.GetDetailQuoteRequestPackage.Symbols.setStringValue("_", datarow);
            datarow.applyUpdates();
        }
        catch(Throwable throwable)
        {
            throw new VScriptRuntimeException("prepareVRPC", throwable);
        }
    }
}
