/*
 * Describes a header cell in the GetOrderStatus reply as a data object with string attributes for
 * alignment, text, a key and a link. The lifecycle method, run after the constructor, binds the
 * owning GetOrderStatus_ request and creates the four attributes. The teardown method returns this
 * unchanged.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.HeaderCell;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class HeaderCell_ extends VRPCOutputDataObject
{
	/* DATA-SOURCE ATTRIBUTE DEFINITIONS */
	public StringAttribute Align;
	public StringAttribute Text;
	public StringAttribute v_vms_key_attr_;
	/**
	 * The link attribute does not appear on the package or response objects, while on Row_ it is
	 * the value byLink matches against.
	 */
	public StringAttribute v_vms_link_attr_;

	/* REQUEST CLASS REFERENCE */
	public GetOrderStatus_ _GetOrderStatus;
	
	/* CONSTRUCTORS */
	public HeaderCell_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	/* DATA-SOURCE LIFECYCLE */
	public HeaderCell_ _HeaderCell_()
	{
		try
		{
			/* GET REFERENCE TO REQUEST CLASS */
			this._GetOrderStatus = (GetOrderStatus_)this.getRequest();

			/* DATA SOURCE ATTRIBUTES */
			this.Align = new StringAttribute(this, "Align"); // STRING
			this.Text = new StringAttribute(this, "Text"); // STRING
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); // STRING
			this.v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_"); // STRING

			/* INITIALIZATIONS END HERE – RETURN TO REQUESTOR */
			return this;
		}
		catch(Throwable e) { throw new VScriptRuntimeException("_HeaderCell_", e); }
	}
	
	public HeaderCell_ _D_HeaderCell_()
	{
		return this;
	}
}
