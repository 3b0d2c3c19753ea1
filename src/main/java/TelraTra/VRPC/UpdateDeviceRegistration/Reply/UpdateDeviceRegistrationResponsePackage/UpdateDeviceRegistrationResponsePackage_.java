/*
 * Describes the response package reply object, which holds a DeviceTokenData string attribute and
 * a key attribute and points back to the UpdateDeviceRegistration_ request. After construction
 * every field is null until _UpdateDeviceRegistrationResponsePackage_ runs. That method binds the
 * request first, then builds both attributes, and returns this for chaining.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Reply.UpdateDeviceRegistrationResponsePackage;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateDeviceRegistrationResponsePackage_ extends VRPCOutputDataObject
{
	public StringAttribute DeviceTokenData;
	public UpdateDeviceRegistration_ _UpdateDeviceRegistration;
	public StringAttribute v_vms_key_attr_;

	public UpdateDeviceRegistrationResponsePackage_(VRPCRequest aRequest,
			String objectName)
	{
		super(aRequest, objectName);
	}

	public UpdateDeviceRegistrationResponsePackage_ _D_UpdateDeviceRegistrationResponsePackage_()
	{
		return this;
	}

	public UpdateDeviceRegistrationResponsePackage_ _UpdateDeviceRegistrationResponsePackage_()
	{
		try
		{
			this._UpdateDeviceRegistration = (UpdateDeviceRegistration_) getRequest();
			this.DeviceTokenData = new StringAttribute(this, "DeviceTokenData");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e)
		{
			// Wrapping any Throwable under this method's name reports cast or attribute failures
			// as a script runtime error.
			throw new VScriptRuntimeException(
					"_UpdateDeviceRegistrationResponsePackage_", e);
		}
	}
}
