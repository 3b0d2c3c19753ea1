/*
 * Describes the mobile request input of the GetHelpFaqByFaqId call and writes it into a new data
 * row before the call goes out. _GetHelpFaqByFaqIdMobileRequest_ must run before prepareVRPC,
 * because prepareVRPC reaches the row source through the bound request field. prepareVRPC works on
 * the request's GetHelpFaqByFaqIdMobileRequest member, not on this object's own attributes.
 */
package TelraTra.VRPC.GetHelpFaqByFaqId.Request.GetHelpFaqByFaqIdMobileRequest;

import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

@SuppressWarnings("unused")
public class GetHelpFaqByFaqIdMobileRequest_ extends VRPCInputDataObject {

	// Implementation attributes definition
	/*GetHelpFaqByFaqId*/
	public GetHelpFaqByFaqId_ _GetHelpFaqByFaqId;
	public GetHelpFaqByFaqIdMobileRequest_ _D_GetHelpFaqByFaqIdMobileRequest_() {
		return this;
	}
	/* Attributes */
	public StringAttribute GetHelpFaqByFaqIdRequestPackage;
	public StringAttribute v_vms_key_attr_;
	/**
	 * generated constructor
	 */
	public GetHelpFaqByFaqIdMobileRequest_(VRPCRequest request, String name) {
		super(request, name);
	}

	public GetHelpFaqByFaqIdMobileRequest_ _GetHelpFaqByFaqIdMobileRequest_() {
		try {
			_GetHelpFaqByFaqId = (GetHelpFaqByFaqId_)getRequest();
			
			GetHelpFaqByFaqIdRequestPackage = new StringAttribute(this, "GetHelpFaqByFaqIdRequestPackage");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable _t_init_0) {
			throw new VScriptRuntimeException("_GetHelpFaqByFaqIdMobileRequest_", _t_init_0);
		}
	}

	public void prepareVRPC() {
		try {
			DataRow _row;
			// Dereferences _GetHelpFaqByFaqId. If init has not run, that field is null, and the
			// resulting NullPointerException is caught below and rethrown as a
			// VScriptRuntimeException named prepareVRPC.
			_row = _GetHelpFaqByFaqId.GetHelpFaqByFaqIdMobileRequest.getNewRow();// fill the data row
			// The value passed is the fixed literal shown, and it is stored in the new row.
			_GetHelpFaqByFaqId.GetHelpFaqByFaqIdMobileRequest.GetHelpFaqByFaqIdRequestPackage.setStringValue("GetHelpFaqByFaqIdRequestPackage", _row); 
			_row.applyUpdates();
		} catch (Throwable _t_0) {
			throw new VScriptRuntimeException("prepareVRPC", _t_0);
		}
	}
}
