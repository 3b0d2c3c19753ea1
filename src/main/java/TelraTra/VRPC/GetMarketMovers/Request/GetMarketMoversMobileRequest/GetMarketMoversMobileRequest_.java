/*
 * Prepares the mobile request input of the market movers call, with Action and package attributes.
 * _GetMarketMoversMobileRequest_() links the object to its GetMarketMovers_ request and creates
 * the attributes. prepareVRPC must come after that: it fills one new row on the request's
 * GetMarketMoversMobileRequest object with fixed values and applies it. Neither value depends on
 * caller input.
 */
package TelraTra.VRPC.GetMarketMovers.Request.GetMarketMoversMobileRequest;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMarketMoversMobileRequest_ extends VRPCInputDataObject
{
    public GetMarketMovers_ _GetMarketMovers;

    public StringAttribute Action;
    public StringAttribute GetMarketMoversRequestPackage;
    public StringAttribute v_vms_key_attr_;

public GetMarketMoversMobileRequest_(VRPCRequest request, String strName)
    {
        super(request, strName);
    }
    
    public GetMarketMoversMobileRequest_ _D_GetMarketMoversMobileRequest_()
    {
        return this;
    }

    /**
     * Every failure inside, such as a failed cast of getRequest(), becomes a
     * VScriptRuntimeException named after this method.
     */
    public GetMarketMoversMobileRequest_ _GetMarketMoversMobileRequest_()
	{
		try
		{
			_GetMarketMovers = (GetMarketMovers_)(getRequest());
			
			Action = new StringAttribute(this, "Action");
			GetMarketMoversRequestPackage = new StringAttribute(this, "GetMarketMoversRequestPackage");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		}
		catch(Throwable x)
		{
			throw new VScriptRuntimeException("_GetMarketMoversMobileRequest_",x);
		}
	}

	
	public void prepareVRPC()
	{
		try
		{
			// The row and the attributes come from the request's object, not from this instance.
			// They are the same object only if the request holds this instance in that field.
			DataRow row = _GetMarketMovers.GetMarketMoversMobileRequest.getNewRow();
			_GetMarketMovers.GetMarketMoversMobileRequest.Action.setStringValue("",row);
			_GetMarketMovers.GetMarketMoversMobileRequest.GetMarketMoversRequestPackage.setStringValue("GetMarketMoversRequestPackage",row);
			// applyUpdates follows both setStringValue calls, so the row is applied with both
			// fields filled.
			row.applyUpdates();
		}
		catch(Throwable x)
		{
			throw new VScriptRuntimeException("prepareVRPC",x);
		}
	}


}
