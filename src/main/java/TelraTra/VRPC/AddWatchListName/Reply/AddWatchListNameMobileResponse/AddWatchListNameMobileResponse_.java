/*
 * Describes the mobile reply of the add-watch-list-name request: one string attribute holds the
 * response package and another holds a key. After construction, _AddWatchListNameMobileResponse_
 * must be called to bind the owning request and create the attributes; until then all three fields
 * are null.
 */
package TelraTra.VRPC.AddWatchListName.Reply.AddWatchListNameMobileResponse;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public   class AddWatchListNameMobileResponse_  extends VRPCOutputDataObject
{
   public AddWatchListName_ _AddWatchListName;
	public StringAttribute AddWatchListNameResponsePackage;
	public StringAttribute v_vms_key_attr_;

	public AddWatchListNameMobileResponse_(VRPCRequest parent, String name) {
		super(parent, name);
		return;
	}

	public AddWatchListNameMobileResponse_ _D_AddWatchListNameMobileResponse_()
	{
		return this;
	}
	public AddWatchListNameMobileResponse_ _AddWatchListNameMobileResponse_()
	{
		try
		{
           // The cast requires the parent passed to the constructor to be an AddWatchListName_.
           // Otherwise the ClassCastException is wrapped below.
           _AddWatchListName = (AddWatchListName_) getRequest();

			AddWatchListNameResponsePackage = new StringAttribute(this, "AddWatchListNameResponsePackage");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_AddWatchListNameMobileResponse_", e);
		} }
	}
