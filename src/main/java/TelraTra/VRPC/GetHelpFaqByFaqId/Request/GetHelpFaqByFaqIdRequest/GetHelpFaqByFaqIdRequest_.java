/*
 * Describes the plain request input of the GetHelpFaqByFaqId call and fills one data row for it in
 * prepareVRPC. The init method _GetHelpFaqByFaqIdRequest_ binds the owning request and creates the
 * attributes. It must come first, since prepareVRPC dereferences the bound request.
 */
package TelraTra.VRPC.GetHelpFaqByFaqId.Request.GetHelpFaqByFaqIdRequest;

import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

@SuppressWarnings("unused")
public class GetHelpFaqByFaqIdRequest_ extends VRPCInputDataObject {

	// Implementation attributes definition
	/*GetHelpFaqByFaqId*/
	public GetHelpFaqByFaqId_ _GetHelpFaqByFaqId;
	public GetHelpFaqByFaqIdRequest_ _D_GetHelpFaqByFaqIdRequest_() {
		return this;
	}
	/* Attributes */
	public StringAttribute GetHelpFaqByFaqIdRequest;
	public StringAttribute v_vms_key_attr_;
	/**
	 * generated constructor
	 */
	public GetHelpFaqByFaqIdRequest_(VRPCRequest request, String name) {
		super(request, name);
	}

	public GetHelpFaqByFaqIdRequest_ _GetHelpFaqByFaqIdRequest_() {
		try {
			_GetHelpFaqByFaqId = (GetHelpFaqByFaqId_)getRequest();
			
			GetHelpFaqByFaqIdRequest = new StringAttribute(this, "GetHelpFaqByFaqIdRequest");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable _t_init_0) {
			throw new VScriptRuntimeException("_GetHelpFaqByFaqIdRequest_", _t_init_0);
		}
	}

	public void prepareVRPC() {
		try {
			DataRow _row;
			// Uses the request's GetHelpFaqByFaqIdRequest_ member, whose name ends in an
			// underscore, and asks it for a new row to fill.
			_row = _GetHelpFaqByFaqId.GetHelpFaqByFaqIdRequest_.getNewRow();// fill the data row
			_GetHelpFaqByFaqId.GetHelpFaqByFaqIdRequest_.GetHelpFaqByFaqIdRequest.setStringValue("_", _row); 
			// Runs only after the attribute value has been set, so the row's update carries that
			// value. A failure at any step is wrapped under the name prepareVRPC.
			_row.applyUpdates();
		} catch (Throwable _t_0) {
			throw new VScriptRuntimeException("prepareVRPC", _t_0);
		}
	}
}
