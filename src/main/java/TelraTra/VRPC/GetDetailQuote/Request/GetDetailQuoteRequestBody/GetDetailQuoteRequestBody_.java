/*
 * Builds the body input data object of a detail-quote request and fills it with one row. The init
 * method _GetDetailQuoteRequestBody_ stores the owning GetDetailQuote_ and creates the two string
 * attributes. prepareVRPC depends on that stored request, so init must be called first.
 * prepareVRPC then adds a row whose GetDetailQuoteMobileRequest attribute holds the literal text
 * "GetDetailQuoteMobileRequest".
 */
package TelraTra.VRPC.GetDetailQuote.Request.GetDetailQuoteRequestBody;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetDetailQuoteRequestBody_ extends VRPCInputDataObject
{

    public StringAttribute GetDetailQuoteMobileRequest;
    public StringAttribute v_vms_key_attr_;
    public GetDetailQuote_ _GetDetailQuote;

    public GetDetailQuoteRequestBody_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    public GetDetailQuoteRequestBody_ _D_GetDetailQuoteRequestBody_()
    {
        return this;
    }

    public GetDetailQuoteRequestBody_ _GetDetailQuoteRequestBody_()
    {
        try
        {
            // A failed cast, or any other throwable while creating the attributes, surfaces as a
            // VScriptRuntimeException named after this method.
            _GetDetailQuote = (GetDetailQuote_)getRequest();
            GetDetailQuoteMobileRequest = new StringAttribute(this, "GetDetailQuoteMobileRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        }
        catch(Throwable throwable)
        {
            throw new VScriptRuntimeException("_GetDetailQuoteRequestBody_", throwable);
        }
        return this;
    }

    public void prepareVRPC()
    {
        try
        {
            // The row comes from the request's GetDetailQuoteRequestBody field rather than from
            // this instance.
            DataRow datarow = _GetDetailQuote.GetDetailQuoteRequestBody.getNewRow();
            // The stored value is the same text as the attribute name, and it does not depend on
            // any argument.
            _GetDetailQuote.GetDetailQuoteRequestBody.GetDetailQuoteMobileRequest.setStringValue("GetDetailQuoteMobileRequest", datarow);
            datarow.applyUpdates();
        }
        catch(Throwable throwable)
        {
            throw new VScriptRuntimeException("prepareVRPC", throwable);
        }
    }
}
