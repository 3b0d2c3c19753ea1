/*
 * Describes one reply data object carrying a DeviceTokenCookie string attribute and a key
 * attribute, tied back to the UpdateDeviceRegistration_ request that owns it. The constructor
 * leaves every field null, and _DeviceTokenData_ fills them, so that method must be called before
 * any field is read.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Reply.DeviceTokenData;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DeviceTokenData_ extends VRPCOutputDataObject
{
	public StringAttribute DeviceTokenCookie;
	public UpdateDeviceRegistration_ _UpdateDeviceRegistration;
	public StringAttribute v_vms_key_attr_;

	public DeviceTokenData_(VRPCRequest aRequest, String objectName)
	{
		super(aRequest, objectName);
	}

	public DeviceTokenData_ _D_DeviceTokenData_()
	{
		return this;
	}

	public DeviceTokenData_ _DeviceTokenData_()
	{
		try
		{
			this._UpdateDeviceRegistration = (UpdateDeviceRegistration_) getRequest();
			this.DeviceTokenCookie = new StringAttribute(this, "DeviceTokenCookie");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e)
		{
			// Any failure is rethrown under this method's name, including the cast failing because
			// the request is not an UpdateDeviceRegistration_.
			throw new VScriptRuntimeException("_DeviceTokenData_", e);
		}
	}
}
