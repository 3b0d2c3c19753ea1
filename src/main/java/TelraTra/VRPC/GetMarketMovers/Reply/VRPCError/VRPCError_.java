/*
 * Represents the error reply of the market movers call, carrying only the key attribute. Call
 * _VRPCError_() after the constructor to bind the owning GetMarketMovers_ request and create that
 * attribute.
 */
package TelraTra.VRPC.GetMarketMovers.Reply.VRPCError;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject
{
    public GetMarketMovers_ _GetMarketMovers;

    public StringAttribute v_vms_key_attr_;

public VRPCError_(VRPCRequest request, String strName)
    {
        super(request, strName);
    }
    
    public VRPCError_ _D_VRPCError_()
    {
        return this;
    }

    /**
     * A request of another type makes the cast throw, and the caller receives that failure wrapped
     * in VScriptRuntimeException.
     */
    public VRPCError_ _VRPCError_()
	{
		try
		{
			_GetMarketMovers = (GetMarketMovers_)(getRequest());
			
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		}
		catch(Throwable x)
		{
			throw new VScriptRuntimeException("_VRPCError_",x);
		}
	}

}
