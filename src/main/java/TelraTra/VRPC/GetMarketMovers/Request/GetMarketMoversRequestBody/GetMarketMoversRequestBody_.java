/*
 * Prepares the body input of the market movers call, whose one data attribute carries a fixed
 * value. _GetMarketMoversRequestBody_() sets the owning GetMarketMovers_ reference and creates the
 * attributes. prepareVRPC depends on that reference to reach the request's
 * GetMarketMoversRequestBody object, add one row, set the attribute and apply the row.
 */
package TelraTra.VRPC.GetMarketMovers.Request.GetMarketMoversRequestBody;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMarketMoversRequestBody_ extends VRPCInputDataObject
{
    public GetMarketMovers_ _GetMarketMovers;

    public StringAttribute GetMarketMoversMobileRequest;
    public StringAttribute v_vms_key_attr_;

public GetMarketMoversRequestBody_(VRPCRequest request, String strName)
    {
        super(request, strName);
    }
    
    public GetMarketMoversRequestBody_ _D_GetMarketMoversRequestBody_()
    {
        return this;
    }

    /**
     * Returns this so construction and initialisation chain in one expression; on failure the
     * cause is kept inside a VScriptRuntimeException.
     */
    public GetMarketMoversRequestBody_ _GetMarketMoversRequestBody_()
	{
		try
		{
			_GetMarketMovers = (GetMarketMovers_)(getRequest());
			
			GetMarketMoversMobileRequest = new StringAttribute(this, "GetMarketMoversMobileRequest");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		}
		catch(Throwable x)
		{
			throw new VScriptRuntimeException("_GetMarketMoversRequestBody_",x);
		}
	}

	
	/**
	 * Takes no arguments, so each call writes the same value; the row is applied only after the
	 * attribute is set.
	 */
	public void prepareVRPC()
	{
		try
		{
			DataRow row = _GetMarketMovers.GetMarketMoversRequestBody.getNewRow();
			_GetMarketMovers.GetMarketMoversRequestBody.GetMarketMoversMobileRequest.setStringValue("GetMarketMoversMobileRequest",row);
			row.applyUpdates();
		}
		catch(Throwable x)
		{
			throw new VScriptRuntimeException("prepareVRPC",x);
		}
	}


}
