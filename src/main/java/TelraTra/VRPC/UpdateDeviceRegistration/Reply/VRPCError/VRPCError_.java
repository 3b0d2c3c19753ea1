/*
 * Describes the error reply object, exposing a Message string attribute and a key attribute,
 * linked to the UpdateDeviceRegistration_ request it belongs to. _VRPCError_ must be called after
 * construction to create these fields; until then they are null.
 */
package TelraTra.VRPC.UpdateDeviceRegistration.Reply.VRPCError;

import TelraTra.VRPC.UpdateDeviceRegistration.UpdateDeviceRegistration_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject
{
	public StringAttribute Message;
	public UpdateDeviceRegistration_ _UpdateDeviceRegistration;
	public StringAttribute v_vms_key_attr_;

	public VRPCError_(VRPCRequest aRequest, String objectName)
	{
		super(aRequest, objectName);
	}

	public VRPCError_ _D_VRPCError_()
	{
		return this;
	}

	/**
	 * Sets the request link before creating the attributes, and returns this so the call can be
	 * chained after construction.
	 */
	public VRPCError_ _VRPCError_()
	{
		try
		{
			this._UpdateDeviceRegistration = (UpdateDeviceRegistration_) getRequest();
			this.Message = new StringAttribute(this, "Message");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_VRPCError_", e);
		}
	}
}
