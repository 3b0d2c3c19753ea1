/*
 * Describes the reply package of the GetHelpFaqByFaqId call as an output data object with a Faq
 * string and a key string. The constructor only passes the request and name to the superclass, so
 * the fields stay null until _GetHelpFaqByFaqIdResponsePackage_ runs.
 */
package TelraTra.VRPC.GetHelpFaqByFaqId.Reply.GetHelpFaqByFaqIdResponsePackage;

import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

@SuppressWarnings("unused")
public class GetHelpFaqByFaqIdResponsePackage_ extends VRPCOutputDataObject {

	// Implementation attributes definition
	/*GetHelpFaqByFaqId*/
	public GetHelpFaqByFaqId_ _GetHelpFaqByFaqId;
	/**
	 * Returns this as it is and creates no attributes.
	 */
	public GetHelpFaqByFaqIdResponsePackage_ _D_GetHelpFaqByFaqIdResponsePackage_() {
		return this;
	}
	/* Attributes */
	public StringAttribute Faq;
	public StringAttribute v_vms_key_attr_;
	/**
	 * generated constructor
	 */
	public GetHelpFaqByFaqIdResponsePackage_(VRPCRequest request, String name) {
		super(request, name);
	}

	public GetHelpFaqByFaqIdResponsePackage_ _GetHelpFaqByFaqIdResponsePackage_() {
		try {
			_GetHelpFaqByFaqId = (GetHelpFaqByFaqId_)getRequest();
			
			Faq = new StringAttribute(this, "Faq");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable _t_init_0) {
			// Any failure, such as a request that is not a GetHelpFaqByFaqId_, is wrapped with
			// this method's name.
			throw new VScriptRuntimeException("_GetHelpFaqByFaqIdResponsePackage_", _t_init_0);
		}
	}
}
