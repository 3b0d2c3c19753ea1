/*
 * Describes the error reply of a GetDeposit call as three string attributes: Message, StackTrace
 * and v_vms_key_attr_. The attributes exist only after _VRPCError_ runs on a constructed instance.
 */
package TelraTra.VRPC.GetDeposit.Reply.VRPCError;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject
{
	/**
	 * Set from the owning request in _VRPCError_ and null before that call.
	 */
	public GetDeposit_ _GetDeposit;
	public StringAttribute Message;
	public StringAttribute StackTrace;
	public StringAttribute v_vms_key_attr_;

	public VRPCError_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	/**
	 * Returns this unchanged and creates no attributes, so the fields stay null unless _VRPCError_
	 * is also called.
	 */
	public VRPCError_ _D_VRPCError_()
	{
		return this;
	}

	public VRPCError_ _VRPCError_()
	{
		try {
			_GetDeposit=(GetDeposit_)getRequest();
			Message=new StringAttribute(this, "Message");
			StackTrace=new StringAttribute(this, "StackTrace");
			v_vms_key_attr_=new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable xExc) {
			// Any failure is rethrown tagged "_VRPCError_", including a request that is not a
			// GetDeposit_.
			throw new VScriptRuntimeException("_VRPCError_", xExc);
		}
	}
}
