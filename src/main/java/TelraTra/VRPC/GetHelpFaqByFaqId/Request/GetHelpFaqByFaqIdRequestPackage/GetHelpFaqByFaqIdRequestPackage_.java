/*
 * Fills the request package of the FAQ lookup call: after the init method binds the owning request
 * and creates the three string attributes, prepareVRPC adds one data row that holds the given FAQ
 * id and a fixed Cobrand of "Mobile", then commits that row with applyUpdates.
 */
package TelraTra.VRPC.GetHelpFaqByFaqId.Request.GetHelpFaqByFaqIdRequestPackage;

import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetHelpFaqByFaqIdRequestPackage_ extends VRPCInputDataObject {

	public GetHelpFaqByFaqId_ _GetHelpFaqByFaqId;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute FaqId;
	public StringAttribute Cobrand;

	public GetHelpFaqByFaqIdRequestPackage_ _D_GetHelpFaqByFaqIdRequestPackage_() {
		return (this);
	}

	/**
	 * Casts getRequest() to the FAQ request type, so this object has to belong to such a request;
	 * prepareVRPC reads the field set here and relies on this method having run.
	 */
	public GetHelpFaqByFaqIdRequestPackage_ _GetHelpFaqByFaqIdRequestPackage_() {
		try {
			_GetHelpFaqByFaqId = (GetHelpFaqByFaqId_) getRequest();
			Cobrand = new StringAttribute(this, "Cobrand");
			FaqId = new StringAttribute(this, "FaqId");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return (this);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_GetHelpFaqByFaqIdRequestPackage_", e);
		}
	}

	public GetHelpFaqByFaqIdRequestPackage_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	public void prepareVRPC(String id) {
		try{
			
			DataRow dataRow = _GetHelpFaqByFaqId.GetHelpFaqByFaqIdRequestPackage.getNewRow();
			
			_GetHelpFaqByFaqId.GetHelpFaqByFaqIdRequestPackage.FaqId.setStringValue(id, dataRow);
			_GetHelpFaqByFaqId.GetHelpFaqByFaqIdRequestPackage.Cobrand.setStringValue("Mobile", dataRow);
			
			// Commits the row's values; a failure here or in any step above is rethrown labelled
			// "prepareVRPC".
			dataRow.applyUpdates();
			
		} catch ( Throwable e ) {
			throw new VScriptRuntimeException ( "prepareVRPC", e );
		}
	}

}
