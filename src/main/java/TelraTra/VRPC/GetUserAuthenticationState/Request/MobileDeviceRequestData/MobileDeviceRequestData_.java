/*
 * Describes the mobile device input structure of the user-authentication-state request and adds
 * one row to it. The binding method must run before prepareVRPC, because prepareVRPC reaches the
 * attributes through the owning request's reference, which only binding sets.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Request.MobileDeviceRequestData;

import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class MobileDeviceRequestData_
       extends com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject
{

	//--- VSSnippet class: VDSCRootInputStructureClass
	public TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_ _GetUserAuthenticationState;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
	//--- End VSSnippet


	//--- VSSnippet class: VDSCRootInputStructureClass
	public com.telrebex.clientvdsc.application.datasource.StringAttribute DeviceTokenData;
	//--- End VSSnippet
	public MobileDeviceRequestData_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest _P_req, String _P_name)
    {
        super(_P_req, _P_name);
    }
    public MobileDeviceRequestData_ _D_MobileDeviceRequestData_()
    {
        return this;
    }

	//--- VSSnippet method: dataBindingsInit
	public MobileDeviceRequestData_ _MobileDeviceRequestData_()
	{
		try
		{
			//--- VSSnippet: dataBindingsInit
			this._GetUserAuthenticationState = ((TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_)this.getRequest());
			DeviceTokenData = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "DeviceTokenData");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			//--- End VSSnippet
			return this;
		}
		catch (Throwable e)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_MobileDeviceRequestData_", e);
		}
	}
	//--- End VSSnippet

	//--- VSSnippet method: prepareVRPC
	public void prepareVRPC()
	{
		// Any failure, including an Error, leaves as a VScriptRuntimeException named prepareVRPC.
		try
		{
			//--- VSSnippet: prepareVRPC
			DataRow v_rowMobileDeviceRequestData = this._GetUserAuthenticationState.MobileDeviceRequestData.getNewRow();

			// DeviceTokenData receives the literal "_" regardless of any caller input, and the key
			// attribute is left unset; applyUpdates runs only after this value is written.
			this._GetUserAuthenticationState.MobileDeviceRequestData.DeviceTokenData.setStringValue("_", v_rowMobileDeviceRequestData);
			v_rowMobileDeviceRequestData.applyUpdates();
			//--- End VSSnippet
			return;
		}
		catch (Throwable e)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("prepareVRPC", e);
		}
	}
	//--- End VSSnippet
}
