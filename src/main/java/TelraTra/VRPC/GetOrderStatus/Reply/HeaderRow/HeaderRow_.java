/*
 * Represents a header row of the GetOrderStatus reply, holding its header cells as one string
 * attribute next to key and link string attributes. The constructor only forwards to the
 * superclass. The lifecycle method then caches the GetOrderStatus_ request and creates the
 * attributes before returning this for chaining.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.HeaderRow;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class HeaderRow_ extends VRPCOutputDataObject
{
	/* DATA-SOURCE ATTRIBUTE DEFINITIONS */
	public StringAttribute HeaderCell;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;

	/* REQUEST CLASS REFERENCE */
	public GetOrderStatus_ _GetOrderStatus;
	
	/* CONSTRUCTORS */
	public HeaderRow_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	/* DATA-SOURCE LIFECYCLE */
	public HeaderRow_ _HeaderRow_()
	{
		try
		{
			/* GET REFERENCE TO REQUEST CLASS */
			this._GetOrderStatus = (GetOrderStatus_)this.getRequest();

			/* DATA SOURCE ATTRIBUTES */
			this.HeaderCell = new StringAttribute(this, "HeaderCell"); // STRING
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); // STRING
			this.v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_"); // STRING

			/* INITIALIZATIONS END HERE – RETURN TO REQUESTOR */
			return this;
		}
		catch(Throwable e) { throw new VScriptRuntimeException("_HeaderRow_", e); }
	}
	
	public HeaderRow_ _D_HeaderRow_()
	{
		return this;
	}
}
