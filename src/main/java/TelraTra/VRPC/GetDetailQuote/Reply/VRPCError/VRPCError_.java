/*
 * Holds the error message returned with a detail-quote reply in one string attribute, Message.
 * _VRPCError_ must be called after construction to create that attribute and the key attribute and
 * to link the owning GetDetailQuote_ request.
 */
package TelraTra.VRPC.GetDetailQuote.Reply.VRPCError;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {

	public VRPCError_(VRPCRequest request, String name) {
		super(request, name);
	}

	public VRPCError_ _D_VRPCError_() {
		return this;
	}
	
	public GetDetailQuote_ _GetDetailQuote;
	public StringAttribute Message;

	// system attributes
	public StringAttribute v_vms_key_attr_;

	/**
	 * If the request is of the wrong type, the failed cast surfaces here as a
	 * VScriptRuntimeException tagged _VRPCError_.
	 */
	public VRPCError_ _VRPCError_() {
		try {
			_GetDetailQuote = (GetDetailQuote_)getRequest();
			Message = new StringAttribute(this, "Message");

			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_VRPCError_", e);
		}
	}
}
