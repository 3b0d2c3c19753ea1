/*
 * Holds the response package of the GetOrderStatus reply as a data object with four order-list
 * string attributes, for AIP, mutual fund, option and RTT orders, plus a key string attribute.
 * After the constructor passes the request and name to the superclass, the lifecycle method binds
 * the GetOrderStatus_ request, creates every attribute and returns this. The teardown method
 * returns this and releases nothing.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.GetOrderStatusResponsePackage;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetOrderStatusResponsePackage_ extends VRPCOutputDataObject
{
	/* DATA-SOURCE ATTRIBUTE DEFINITIONS */
	public StringAttribute AIPOrders;
	public StringAttribute MutualFundOrders;
	public StringAttribute OptionOrders;
	public StringAttribute RTTOrders;
	public StringAttribute v_vms_key_attr_;

	/* REQUEST CLASS REFERENCE */
	public GetOrderStatus_ _GetOrderStatus;
	
	/* CONSTRUCTORS */
	public GetOrderStatusResponsePackage_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	/* DATA-SOURCE LIFECYCLE */
	public GetOrderStatusResponsePackage_ _GetOrderStatusResponsePackage_()
	{
		// A failure partway leaves the attributes created so far set and the rest null, and is
		// rethrown wrapped with this method's name.
		try
		{
			/* GET REFERENCE TO REQUEST CLASS */
			this._GetOrderStatus = (GetOrderStatus_)this.getRequest();

			/* DATA SOURCE ATTRIBUTES */
			this.AIPOrders = new StringAttribute(this, "AIPOrders"); // STRING
			this.MutualFundOrders = new StringAttribute(this, "MutualFundOrders"); // STRING
			this.OptionOrders = new StringAttribute(this, "OptionOrders"); // STRING
			this.RTTOrders = new StringAttribute(this, "RTTOrders"); // STRING
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); // STRING

			/* INITIALIZATIONS END HERE – RETURN TO REQUESTOR */
			return this;
		}
		catch(Throwable e) { throw new VScriptRuntimeException("_GetOrderStatusResponsePackage_", e); }
	}
	
	public GetOrderStatusResponsePackage_ _D_GetOrderStatusResponsePackage_()
	{
		return this;
	}
}
