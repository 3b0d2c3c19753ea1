/*
 * Holds one reply record of the market movers call as a VRPC output object with two string
 * attributes. After the constructor, _MarketMovers_() must run to link the owning GetMarketMovers_
 * request and create the attributes; until then every field is null.
 */
package TelraTra.VRPC.GetMarketMovers.Reply.MarketMovers;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class MarketMovers_ extends VRPCOutputDataObject
{
    public GetMarketMovers_ _GetMarketMovers;

    public StringAttribute MarketMover;
    public StringAttribute v_vms_key_attr_;

public MarketMovers_(VRPCRequest request, String strName)
    {
        super(request, strName);
    }
    
    public MarketMovers_ _D_MarketMovers_()
    {
        return this;
    }

    /**
     * Any failure, such as a ClassCastException when the request is not a GetMarketMovers_, is
     * rethrown as VScriptRuntimeException tagged with this method's name.
     */
    public MarketMovers_ _MarketMovers_()
	{
		try
		{
			_GetMarketMovers = (GetMarketMovers_)(getRequest());
			
			MarketMover = new StringAttribute(this, "MarketMover");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		}
		catch(Throwable x)
		{
			throw new VScriptRuntimeException("_MarketMovers_",x);
		}
	}

}
