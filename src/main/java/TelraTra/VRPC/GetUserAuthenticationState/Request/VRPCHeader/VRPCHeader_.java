/*
 * Describes the header input structure of the user-authentication-state request and turns two
 * parallel lists of header names and values into header rows. The binding method links the object
 * to its owning GetUserAuthenticationState_ request and creates the Name, Value and key
 * attributes. prepareVRPC then walks the lists and writes one row per header through the request's
 * reference to this structure.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Request.VRPCHeader;

import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class VRPCHeader_
       extends com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject
{

	//--- VSSnippet class: VDSCRootInputStructureClass
	public TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_ _GetUserAuthenticationState;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
	//--- End VSSnippet


	//--- VSSnippet class: VDSCRootInputStructureClass
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Name;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Value;
	//--- End VSSnippet
	public VRPCHeader_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest _P_req, String _P_name)
    {
        super(_P_req, _P_name);
    }
    public VRPCHeader_ _D_VRPCHeader_()
    {
        return this;
    }

	//--- VSSnippet method: dataBindingsInit
	public VRPCHeader_ _VRPCHeader_()
	{
		try
		{
			//--- VSSnippet: dataBindingsInit
			this._GetUserAuthenticationState = ((TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_)this.getRequest());
			Name = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Name");
			Value = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Value");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			//--- End VSSnippet
			return this;
		}
		catch (Throwable e)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_VRPCHeader_", e);
		}
	}
	//--- End VSSnippet

	//--- VSSnippet method: prepareVRPC
	public void prepareVRPC(com.telrebex.application.toolkit.ui.collections.MutableList _PL_Headers, com.telrebex.application.toolkit.ui.collections.MutableList _PL_Values)
	{
		try
		{
			//------------------------------------------------------------------------------------------------------------------------
			// Add one header row per header name and value
			//------------------------------------------------------------------------------------------------------------------------
			for (int i = 0; i < _PL_Headers.length(); i++)
			{
				//------------------------------------------------------------------------------------------------------------------------
				// Create a row of data
				//------------------------------------------------------------------------------------------------------------------------
				DataRow v_rowVRPCHeader = this._GetUserAuthenticationState.VRPCHeader.getNewRow();

				// The key attribute is the loop index converted through Platform.toString, so each
				// row written in one call gets a distinct key from its position.
				this._GetUserAuthenticationState.VRPCHeader.v_vms_key_attr_.setStringValue(com.telrebex.common.toolkit.platform.Platform.toString(i), v_rowVRPCHeader);
				this._GetUserAuthenticationState.VRPCHeader.Name.setStringValue(_PL_Headers.getItem(i), v_rowVRPCHeader);
				this._GetUserAuthenticationState.VRPCHeader.Value.setStringValue(_PL_Values.getItem(i), v_rowVRPCHeader);
				v_rowVRPCHeader.applyUpdates();
			}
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
