/*
 * Describes the response body reply object, whose only data attribute is a string named
 * UpdateDeviceRegistrationMobileResponse, alongside a key attribute and a reference to the owning
 * UpdateDeviceRegistration_ request. The constructor stores nothing itself.
 * _UpdateDeviceRegistrationResponseBody_ must be called to set the request link and create the
 * attributes, each named the same as its field.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Reply.UpdateDeviceRegistrationResponseBody;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateDeviceRegistrationResponseBody_ extends VRPCOutputDataObject
{
	public StringAttribute UpdateDeviceRegistrationMobileResponse;
	public UpdateDeviceRegistration_ _UpdateDeviceRegistration;
	public StringAttribute v_vms_key_attr_;

	public UpdateDeviceRegistrationResponseBody_(VRPCRequest aRequest,
			String objectName)
	{
		super(aRequest, objectName);
	}

	public UpdateDeviceRegistrationResponseBody_ _D_UpdateDeviceRegistrationResponseBody_()
	{
		return this;
	}

	public UpdateDeviceRegistrationResponseBody_ _UpdateDeviceRegistrationResponseBody_()
	{
		try
		{
			this._UpdateDeviceRegistration = (UpdateDeviceRegistration_) getRequest();
			// Each attribute is created with this object as its owner and with the same name as
			// the field that holds it.
			this.UpdateDeviceRegistrationMobileResponse = new StringAttribute(
					this, "UpdateDeviceRegistrationMobileResponse");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException(
					"_UpdateDeviceRegistrationResponseBody_", e);
		}
	}
}
