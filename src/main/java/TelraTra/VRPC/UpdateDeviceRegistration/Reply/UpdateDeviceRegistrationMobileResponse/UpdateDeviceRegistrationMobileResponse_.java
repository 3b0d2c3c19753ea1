/*
 * Describes the mobile response reply object, which exposes a string attribute named
 * UpdateDeviceRegistrationResponsePackage and a key attribute, linked to its owning
 * UpdateDeviceRegistration_ request. Construction only hands the request and object name to the
 * superclass. _UpdateDeviceRegistrationMobileResponse_ then binds the link and creates both
 * attributes, so callers must invoke it before reading any field.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Reply.UpdateDeviceRegistrationMobileResponse;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateDeviceRegistrationMobileResponse_ extends VRPCOutputDataObject
{
	public StringAttribute UpdateDeviceRegistrationResponsePackage;
	public UpdateDeviceRegistration_ _UpdateDeviceRegistration;
	public StringAttribute v_vms_key_attr_;

	public UpdateDeviceRegistrationMobileResponse_(VRPCRequest aRequest,
			String objectName)
	{
		super(aRequest, objectName);
	}

	/**
	 * Returns the object as it stands without creating any attribute, so the fields stay null if
	 * only this is called.
	 */
	public UpdateDeviceRegistrationMobileResponse_ _D_UpdateDeviceRegistrationMobileResponse_()
	{
		return this;
	}

	public UpdateDeviceRegistrationMobileResponse_ _UpdateDeviceRegistrationMobileResponse_()
	{
		try
		{
			this._UpdateDeviceRegistration = (UpdateDeviceRegistration_) getRequest();
			this.UpdateDeviceRegistrationResponsePackage = new StringAttribute(
					this, "UpdateDeviceRegistrationResponsePackage");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException(
					"_UpdateDeviceRegistrationMobileResponse_", e);
		}
	}
}
