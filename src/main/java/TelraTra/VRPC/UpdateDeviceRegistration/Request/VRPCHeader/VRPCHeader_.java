/*
 * Turns two parallel lists of header names and values into rows of the request's header data
 * object, one row per index, for the device-registration call. Setup takes two steps: the
 * constructor only registers the object with the request under a name, and _VRPCHeader_ must then
 * run to bind the owning request and create the three string attributes before prepareVRPC can use
 * them.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Request.VRPCHeader;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ 
extends  VRPCInputDataObject {

	public UpdateDeviceRegistration_ _UpdateDeviceRegistration;
	public StringAttribute Name;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
	
	public VRPCHeader_(
		VRPCRequest vRPCRequest,
		String name) {
		super(vRPCRequest, name);
	}
	
	public VRPCHeader_ _D_VRPCHeader_() {
		return this;
	}
	
	public VRPCHeader_ _VRPCHeader_() {
		
		try {
			// The cast fails, and the failure is rethrown wrapped, if the owning request is not an
			// UpdateDeviceRegistration_.
			_UpdateDeviceRegistration = (UpdateDeviceRegistration_) this.getRequest();
			Name = new StringAttribute(this, "Name");
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;	
		} catch(Throwable ex) {
			throw new VScriptRuntimeException("_VRPCHeader_", ex);
		}
	}
	
	/**
	 * Rows go into the request's VRPCHeader field, not necessarily this object. info needs at
	 * least as many items as headers, and an empty headers list adds no rows.
	 */
	public void prepareVRPC (
		MutableList headers, 
		MutableList info) {
		
		try {
			// One header row per name/value pair, keyed by its index
			for (int i = 0; i < headers.length(); i++) {
				DataRow row = _UpdateDeviceRegistration.VRPCHeader.getNewRow();
				// For headers ["A","B"], the key attribute gets "0" on the first row and "1" on
				// the second.
				_UpdateDeviceRegistration.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row);				
				_UpdateDeviceRegistration.VRPCHeader.Name.setStringValue(headers.getItem(i), row);	
				_UpdateDeviceRegistration.VRPCHeader.Value.setStringValue(info.getItem(i), row);
				row.applyUpdates();
			}
		
		} catch (Throwable ex) {
	  		throw new VScriptRuntimeException("prepareVRPC", ex);
		}
	}
}
