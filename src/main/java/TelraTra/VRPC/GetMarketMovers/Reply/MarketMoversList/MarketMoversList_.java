/*
 * Describes a market movers list reply as a VRPC output object with string attributes for
 * exchange, movers, report type and a key. The constructor alone leaves every attribute null.
 * _MarketMoversList_() binds the object to its GetMarketMovers_ request and creates the
 * attributes, returning this so construction and initialisation can be chained.
 */
package TelraTra.VRPC.GetMarketMovers.Reply.MarketMoversList;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class MarketMoversList_ extends VRPCOutputDataObject
{
    public GetMarketMovers_ _GetMarketMovers;

    public StringAttribute Exchange;
    public StringAttribute MarketMovers;
    public StringAttribute ReportType;
    public StringAttribute v_vms_key_attr_;

public MarketMoversList_(VRPCRequest request, String strName)
    {
        super(request, strName);
    }
    
    /**
     * Returns this without initialising, so attributes read after this call alone are still null.
     */
    public MarketMoversList_ _D_MarketMoversList_()
    {
        return this;
    }

    public MarketMoversList_ _MarketMoversList_()
	{
		try
		{
			_GetMarketMovers = (GetMarketMovers_)(getRequest());
			
			Exchange = new StringAttribute(this, "Exchange");
			MarketMovers = new StringAttribute(this, "MarketMovers");
			ReportType = new StringAttribute(this, "ReportType");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		}
		catch(Throwable x)
		{
			throw new VScriptRuntimeException("_MarketMoversList_",x);
		}
	}

}
