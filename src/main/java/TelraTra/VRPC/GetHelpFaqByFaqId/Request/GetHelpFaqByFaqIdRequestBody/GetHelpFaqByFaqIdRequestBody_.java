/*
 * Describes the request body input of the GetHelpFaqByFaqId call, with a
 * GetHelpFaqByFaqIdMobileRequest string and a key string, and fills a data row for it in
 * prepareVRPC. Call _GetHelpFaqByFaqIdRequestBody_ first: it binds the request by cast and creates
 * the attributes, and prepareVRPC needs that binding.
 */
package TelraTra.VRPC.GetHelpFaqByFaqId.Request.GetHelpFaqByFaqIdRequestBody;

import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

@SuppressWarnings("unused")
public class GetHelpFaqByFaqIdRequestBody_ extends VRPCInputDataObject {

	// Implementation attributes definition
	/*GetHelpFaqByFaqId*/
	public GetHelpFaqByFaqId_ _GetHelpFaqByFaqId;
	/**
	 * Returns this without initializing anything, so it cannot stand in for the init method.
	 */
	public GetHelpFaqByFaqIdRequestBody_ _D_GetHelpFaqByFaqIdRequestBody_() {
		return this;
	}
	/* Attributes */
	public StringAttribute GetHelpFaqByFaqIdMobileRequest;
	public StringAttribute v_vms_key_attr_;
	/**
	 * generated constructor
	 */
	public GetHelpFaqByFaqIdRequestBody_(VRPCRequest request, String name) {
		super(request, name);
	}

	public GetHelpFaqByFaqIdRequestBody_ _GetHelpFaqByFaqIdRequestBody_() {
		try {
			_GetHelpFaqByFaqId = (GetHelpFaqByFaqId_)getRequest();
			
			GetHelpFaqByFaqIdMobileRequest = new StringAttribute(this, "GetHelpFaqByFaqIdMobileRequest");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable _t_init_0) {
			throw new VScriptRuntimeException("_GetHelpFaqByFaqIdRequestBody_", _t_init_0);
		}
	}

	public void prepareVRPC() {
		try {
			DataRow _row;
			_row = _GetHelpFaqByFaqId.GetHelpFaqByFaqIdRequestBody.getNewRow();// fill the data row
			// Writes the fixed literal GetHelpFaqByFaqIdMobileRequest into the new row through the
			// request's body member, and applyUpdates then applies it. Any failure is rethrown
			// under the name prepareVRPC.
			_GetHelpFaqByFaqId.GetHelpFaqByFaqIdRequestBody.GetHelpFaqByFaqIdMobileRequest.setStringValue("GetHelpFaqByFaqIdMobileRequest", _row); 
			_row.applyUpdates();
		} catch (Throwable _t_0) {
			throw new VScriptRuntimeException("prepareVRPC", _t_0);
		}
	}
}
