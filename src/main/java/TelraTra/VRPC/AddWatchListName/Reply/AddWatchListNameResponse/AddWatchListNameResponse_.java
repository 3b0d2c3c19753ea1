/*
 * Describes the main reply of the add-watch-list-name request as a response string attribute plus
 * a key attribute. It is set up in two steps: construct it with the parent request, then call
 * _AddWatchListNameResponse_, which returns the same instance.
 */
package TelraTra.VRPC.AddWatchListName.Reply.AddWatchListNameResponse;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public   class AddWatchListNameResponse_  extends VRPCOutputDataObject
{
   public AddWatchListName_ _AddWatchListName;
	public StringAttribute AddWatchListNameResponse;
	public StringAttribute v_vms_key_attr_;

	public AddWatchListNameResponse_(VRPCRequest parent, String name) {
		super(parent, name);
		return;
	}

	public AddWatchListNameResponse_ _D_AddWatchListNameResponse_()
	{
		return this;
	}
	public AddWatchListNameResponse_ _AddWatchListNameResponse_()
	{
		try
		{
           _AddWatchListName = (AddWatchListName_) getRequest();

			// Each attribute is created with this object as owner along with its name. These
			// fields stay null until the initializer runs.
			AddWatchListNameResponse = new StringAttribute(this, "AddWatchListNameResponse");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable e)
		{
			// Any failure, such as a parent that is not an AddWatchListName_, is rethrown tagged
			// with the initializer's name.
			throw new VScriptRuntimeException("_AddWatchListNameResponse_", e);
		} }
	}
