/*
 * Describes the top-level reply object holding one string attribute,
 * UpdateDeviceRegistrationResponse, plus a key attribute and a back reference to the
 * UpdateDeviceRegistration_ request. Fields are created only by
 * _UpdateDeviceRegistrationResponse_, not by the constructor, so that method has to run first; it
 * returns this so the call can be chained.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Reply.UpdateDeviceRegistrationResponse;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateDeviceRegistrationResponse_ extends VRPCOutputDataObject
{
	public StringAttribute UpdateDeviceRegistrationResponse;
	public UpdateDeviceRegistration_ _UpdateDeviceRegistration;
	public StringAttribute v_vms_key_attr_;

	public UpdateDeviceRegistrationResponse_(VRPCRequest aRequest,
			String objectName)
	{
		super(aRequest, objectName);
	}

	public UpdateDeviceRegistrationResponse_ _D_UpdateDeviceRegistrationResponse_()
	{
		return this;
	}

	public UpdateDeviceRegistrationResponse_ _UpdateDeviceRegistrationResponse_()
	{
		try
		{
			// The cast fails unless the superclass request is an UpdateDeviceRegistration_, and
			// that ClassCastException is wrapped by the catch below.
			this._UpdateDeviceRegistration = (UpdateDeviceRegistration_) getRequest();
			this.UpdateDeviceRegistrationResponse = new StringAttribute(this,
			"UpdateDeviceRegistrationResponse");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException(
					"_UpdateDeviceRegistrationResponse_", e);
		}
	}
}
