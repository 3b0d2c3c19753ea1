package TelraTra.VRPC.CancelOrder.Reply.VRPCError;

import TelraTra.VRPC.CancelOrder.CancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Data object for VRPC Reply Group: VRPCError
 */
@SuppressWarnings("all")
public class VRPCError_ extends VRPCOutputDataObject
{
	/*Parent Declaration*/
	public CancelOrder_ _CancelOrder;

	/*Data Elements declaration*/
	public StringAttribute Message;
	public StringAttribute v_vms_key_attr_;

	/**
	* Data object Constructor, the second parameter is the data object runtime name
	* @param req - The data object's parent VRPCRequest
	* @param vname - The data object runtime name
	*/
	public VRPCError_(VRPCRequest req, String vname)
	{
		super(req, vname);
	}

	/**
	 * Returns this unchanged; Message stays null until _VRPCError_() runs.
	 */
	public VRPCError_ _D_VRPCError_()
	{
		return this;
	}

	/**
	* This procedure instantiates all the data elements for this data object.
	*/
	public VRPCError_ _VRPCError_()
	{
		try
		{
			// The cast must succeed before Message is created; a failure here leaves both
			// attributes null.
			this._CancelOrder = (CancelOrder_)getRequest();
			// Message is this group's only data element besides v_vms_key_attr_.
			this.Message = new StringAttribute(this, "Message");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable t)
		{
			// Any Throwable is rethrown wrapped, tagged with _VRPCError_.
			throw new VScriptRuntimeException("_VRPCError_", t);
		}
	}
}
