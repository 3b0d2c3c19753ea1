/*
 * Describes the error reply of the GetHelpFaqByFaqId call, which carries a Message string and a
 * key string. The fields are null until _VRPCError_ binds the request and creates them.
 */
package TelraTra.VRPC.GetHelpFaqByFaqId.Reply.VRPCError;

import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

@SuppressWarnings("unused")
public class VRPCError_ extends VRPCOutputDataObject {

	// Implementation attributes definition
	/*GetHelpFaqByFaqId*/
	public GetHelpFaqByFaqId_ _GetHelpFaqByFaqId;
	public VRPCError_ _D_VRPCError_() {
		return this;
	}
	/* Attributes */
	public StringAttribute Message;
	public StringAttribute v_vms_key_attr_;
	/**
	 * generated constructor
	 */
	public VRPCError_(VRPCRequest request, String name) {
		super(request, name);
	}

	public VRPCError_ _VRPCError_() {
		try {
			_GetHelpFaqByFaqId = (GetHelpFaqByFaqId_)getRequest();
			
			Message = new StringAttribute(this, "Message");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable _t_init_0) {
			// Wraps any failure, including a failed cast of the request, with this method's name,
			// so the caller can tell which init step broke.
			throw new VScriptRuntimeException("_VRPCError_", _t_init_0);
		}
	}
}
