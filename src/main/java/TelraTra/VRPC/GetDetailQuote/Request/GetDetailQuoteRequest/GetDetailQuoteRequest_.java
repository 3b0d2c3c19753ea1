/*
 * Builds one input data object of a detail-quote request call and fills it with a single row. The
 * init method _GetDetailQuoteRequest_ binds the owning GetDetailQuote_ request and creates the
 * attributes. It must run before prepareVRPC, which reads that request reference and would
 * otherwise fail with a NullPointerException wrapped as a VScriptRuntimeException. prepareVRPC
 * then adds one row whose GetDetailQuoteRequest value is the fixed literal "_".
 */
package TelraTra.VRPC.GetDetailQuote.Request.GetDetailQuoteRequest;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetDetailQuoteRequest_ extends VRPCInputDataObject
{

    public StringAttribute GetDetailQuoteRequest;
    public StringAttribute v_vms_key_attr_;
    public GetDetailQuote_ _GetDetailQuote;

    public GetDetailQuoteRequest_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    /**
     * Does nothing but return this, so a caller can chain on it.
     */
    public GetDetailQuoteRequest_ _D_GetDetailQuoteRequest_()
    {
        return this;
    }

    public GetDetailQuoteRequest_ _GetDetailQuoteRequest_()
    {
        try
        {
            // getRequest() must return a GetDetailQuote_. A ClassCastException here, like any
            // other throwable in this block, is rethrown as a VScriptRuntimeException tagged with
            // this method's name.
            _GetDetailQuote = (GetDetailQuote_)getRequest();
            GetDetailQuoteRequest = new StringAttribute(this, "GetDetailQuoteRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        }
        catch(Throwable throwable)
        {
            throw new VScriptRuntimeException("_GetDetailQuoteRequest_", throwable);
        }
        return this;
    }

    public void prepareVRPC()
    {
        try
        {
            // Reaches the data object through the request's GetDetailQuoteRequest_ field, not
            // through this, so the row goes to whatever object the request holds there.
            DataRow datarow = _GetDetailQuote.GetDetailQuoteRequest_.getNewRow();
            _GetDetailQuote.GetDetailQuoteRequest_.GetDetailQuoteRequest.setStringValue("_", datarow);
            // applyUpdates runs only after the value is set; a throwable from any of these steps
            // skips it and is rethrown tagged prepareVRPC.
            datarow.applyUpdates();
        }
        catch(Throwable throwable)
        {
            throw new VScriptRuntimeException("prepareVRPC", throwable);
        }
    }
}
