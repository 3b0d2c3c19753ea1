/*
 * Describes the request input object for the registration type, with a Value string attribute and
 * a key attribute, tied to the UpdateDeviceRegistration_ request. _DeviceRegistrationType_ must
 * run before prepareVRPC, which reaches the request through _UpdateDeviceRegistration. If that
 * link is still null, the NullPointerException surfaces wrapped in a script runtime error.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Request.DeviceRegistrationType;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class DeviceRegistrationType_ extends VRPCInputDataObject
{
	public StringAttribute Value;
	public UpdateDeviceRegistration_ _UpdateDeviceRegistration;
	public StringAttribute v_vms_key_attr_;

	public DeviceRegistrationType_(VRPCRequest aRequest, String objectName)
	{
		super(aRequest, objectName);
	}

	public DeviceRegistrationType_ _D_DeviceRegistrationType_()
	{
		return this;
	}

	public DeviceRegistrationType_ _DeviceRegistrationType_()
	{
		try
		{
			this._UpdateDeviceRegistration = (UpdateDeviceRegistration_) getRequest();
			this.Value = new StringAttribute(this, "Value");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_DeviceRegistrationType_", e);
		}
	}

	public void prepareVRPC()
	{
		try
		{
			// Prepares vrpc data before send
			DataRow localDataRow = _UpdateDeviceRegistration.DeviceRegistrationType.getNewRow();
			// Value is written into the row taken from the request's DeviceRegistrationType field,
			// not through this object directly.
			_UpdateDeviceRegistration.DeviceRegistrationType.Value.setStringValue("Bind", localDataRow);
			// Updates are applied only after Value is set, so the applied row already carries
			// Bind.
			localDataRow.applyUpdates();
			return;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}
}
