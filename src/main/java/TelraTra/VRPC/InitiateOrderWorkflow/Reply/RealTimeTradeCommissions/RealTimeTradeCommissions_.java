/*
 * Models the RealTimeTradeCommissions reply object of the InitiateOrderWorkflow call, which holds
 * four string commission values plus v_vms_key_attr_. The constructor registers request and name
 * with VRPCOutputDataObject. _RealTimeTradeCommissions_ must follow to link the request and create
 * the attributes before any field is read.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.RealTimeTradeCommissions;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class RealTimeTradeCommissions_ extends VRPCOutputDataObject
{
	public RealTimeTradeCommissions_( VRPCRequest request, String name )
	{
		super( request, name );
	}
	/**
	 * Returns this without touching any field, so calling it in place of
	 * _RealTimeTradeCommissions_ leaves every attribute unassigned.
	 */
	public RealTimeTradeCommissions_ _D_RealTimeTradeCommissions_( )
	{
		return this;
	}

	/**
	 * The four commission attributes cover each pairing of limit or market with buy or sell, 2 × 2
	 * = 4, and each is bound to this object under a name equal to its field. Any failure, such as
	 * getRequest() not returning an InitiateOrderWorkflow_, is rethrown as a
	 * VScriptRuntimeException labelled _RealTimeTradeCommissions_.
	 */
	public RealTimeTradeCommissions_ _RealTimeTradeCommissions_( )
	{
		try
		{
			_InitiateOrderWorkflow	= ( InitiateOrderWorkflow_ )getRequest( );
 			RealTimeLimitBuyCommission = new StringAttribute( this, "RealTimeLimitBuyCommission" );
 			RealTimeLimitSellCommission = new StringAttribute( this, "RealTimeLimitSellCommission" );
 			RealTimeMarketBuyCommission = new StringAttribute( this, "RealTimeMarketBuyCommission" );
 			RealTimeMarketSellCommission = new StringAttribute( this, "RealTimeMarketSellCommission" );
			  v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );

			return this;
		}
		catch( Throwable err )
		{
			throw new VScriptRuntimeException( "_RealTimeTradeCommissions_", err );
		}
	}
	public com.telrebex.clientvdsc.application.datasource.StringAttribute RealTimeLimitBuyCommission;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute RealTimeLimitSellCommission;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute RealTimeMarketBuyCommission;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute RealTimeMarketSellCommission;
	public TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_ _InitiateOrderWorkflow;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

}
