/*
 * Prepares the top-level request input of the market movers call, holding a single request
 * attribute and the key attribute. _GetMarketMoversRequest_() must run after the constructor to
 * bind the GetMarketMovers_ request and build the attributes. prepareVRPC then writes one row
 * through the request's GetMarketMoversRequest_ object with a fixed literal and applies it.
 */
package TelraTra.VRPC.GetMarketMovers.Request.GetMarketMoversRequest;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMarketMoversRequest_ extends VRPCInputDataObject
{
    public GetMarketMovers_ _GetMarketMovers;

    public StringAttribute GetMarketMoversRequest;
    public StringAttribute v_vms_key_attr_;

public GetMarketMoversRequest_(VRPCRequest request, String strName)
    {
        super(request, strName);
    }
    
    /**
     * Returns this unchanged; no attribute is created and _GetMarketMovers stays unset.
     */
    public GetMarketMoversRequest_ _D_GetMarketMoversRequest_()
    {
        return this;
    }

    public GetMarketMoversRequest_ _GetMarketMoversRequest_()
	{
		try
		{
			_GetMarketMovers = (GetMarketMovers_)(getRequest());
			
			GetMarketMoversRequest = new StringAttribute(this, "GetMarketMoversRequest");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		}
		catch(Throwable x)
		{
			throw new VScriptRuntimeException("_GetMarketMoversRequest_",x);
		}
	}

	
	public void prepareVRPC()
	{
		try
		{
			// Goes through the request's field with the trailing underscore. If initialisation was
			// skipped, _GetMarketMovers is null here and the error surfaces as a
			// VScriptRuntimeException.
			DataRow row = _GetMarketMovers.GetMarketMoversRequest_.getNewRow();
			_GetMarketMovers.GetMarketMoversRequest_.GetMarketMoversRequest.setStringValue("_",row);
			row.applyUpdates();
		}
		catch(Throwable x)
		{
			throw new VScriptRuntimeException("prepareVRPC",x);
		}
	}


}
