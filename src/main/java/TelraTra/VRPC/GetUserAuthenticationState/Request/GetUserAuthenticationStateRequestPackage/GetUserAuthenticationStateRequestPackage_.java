/*
 * Describes the package input structure of the user-authentication-state request and fills one row
 * of it before the request is sent. The binding method links this object back to its owning
 * request and creates the three string attributes. prepareVRPC then writes through the request's
 * own reference to this structure, so binding has to run first; otherwise the field access fails
 * and is rethrown as a VScriptRuntimeException.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Request.GetUserAuthenticationStateRequestPackage;

import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetUserAuthenticationStateRequestPackage_
       extends com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject
{

	//--- VSSnippet class: VDSCRootInputStructureClass
	public TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_ _GetUserAuthenticationState;
	/**
	 * Key attribute; it is created by the binding method but prepareVRPC leaves it unset.
	 */
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
	//--- End VSSnippet


	//--- VSSnippet class: VDSCRootInputStructureClass
	public com.telrebex.clientvdsc.application.datasource.StringAttribute MobileDeviceInformation;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute UserName;
	//--- End VSSnippet
	public GetUserAuthenticationStateRequestPackage_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest _P_req, String _P_name)
    {
        super(_P_req, _P_name);
    }
    public GetUserAuthenticationStateRequestPackage_ _D_GetUserAuthenticationStateRequestPackage_()
    {
        return this;
    }

	//--- VSSnippet method: dataBindingsInit
	public GetUserAuthenticationStateRequestPackage_ _GetUserAuthenticationStateRequestPackage_()
	{
		try
		{
			//--- VSSnippet: dataBindingsInit
			this._GetUserAuthenticationState = ((TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_)this.getRequest());
			MobileDeviceInformation = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "MobileDeviceInformation");
			UserName = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "UserName");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			//--- End VSSnippet
			return this;
		}
		catch (Throwable e)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetUserAuthenticationStateRequestPackage_", e);
		}
	}
	//--- End VSSnippet

	//--- VSSnippet method: prepareVRPC
	public void prepareVRPC(String _PS_UserName)
	{
		try
		{
			//--- VSSnippet: prepareVRPC
			DataRow v_rowGetUserAuthenticationStateRequestPackage = this._GetUserAuthenticationState.GetUserAuthenticationStateRequestPackage.getNewRow();

			// MobileDeviceInformation gets the fixed literal "MobileDeviceRequestData" rather than
			// caller data, while UserName carries the argument unchanged; both are set before
			// applyUpdates is called on the row.
			this._GetUserAuthenticationState.GetUserAuthenticationStateRequestPackage.MobileDeviceInformation.setStringValue("MobileDeviceRequestData", v_rowGetUserAuthenticationStateRequestPackage);
			this._GetUserAuthenticationState.GetUserAuthenticationStateRequestPackage.UserName.setStringValue(_PS_UserName, v_rowGetUserAuthenticationStateRequestPackage);
			v_rowGetUserAuthenticationStateRequestPackage.applyUpdates();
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
