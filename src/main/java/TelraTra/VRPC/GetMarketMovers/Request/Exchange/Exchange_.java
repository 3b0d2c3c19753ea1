/*
 * Builds the exchange input of the market movers call. _Exchange_() binds the owning
 * GetMarketMovers_ request and creates the attributes; prepareVRPC then adds a row holding the
 * caller's exchange. prepareVRPC reaches the data object through the request rather than through
 * this, so _Exchange_() must have run first.
 */
package TelraTra.VRPC.GetMarketMovers.Request.Exchange;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Exchange_ extends VRPCInputDataObject
{
    public GetMarketMovers_ _GetMarketMovers;

    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

public Exchange_(VRPCRequest request, String strName)
    {
        super(request, strName);
    }
    
    public Exchange_ _D_Exchange_()
    {
        return this;
    }

    public Exchange_ _Exchange_()
	{
		try
		{
			_GetMarketMovers = (GetMarketMovers_)(getRequest());
			
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		}
		catch(Throwable x)
		{
			throw new VScriptRuntimeException("_Exchange_",x);
		}
	}

	
	/**
	 * The caller's string is written unchanged. Failures, including a null _GetMarketMovers when
	 * initialisation was skipped, are rethrown as VScriptRuntimeException named prepareVRPC.
	 */
	public void prepareVRPC(String strExchange)
	{
		try
		{
			DataRow row = _GetMarketMovers.Exchange.getNewRow();
			_GetMarketMovers.Exchange.Value.setStringValue(strExchange,row);
			// applyUpdates runs only after Value is set, so the applied row carries the exchange.
			row.applyUpdates();
		}
		catch(Throwable x)
		{
			throw new VScriptRuntimeException("prepareVRPC",x);
		}
	}


}
