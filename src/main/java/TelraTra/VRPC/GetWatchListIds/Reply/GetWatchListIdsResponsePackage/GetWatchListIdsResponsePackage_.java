/*
 * Reply-side data object for the response package. It links back to its GetWatchListIds_ request
 * and registers two string attributes, named WatchLists and v_vms_key_attr_.
 */
package TelraTra.VRPC.GetWatchListIds.Reply.GetWatchListIdsResponsePackage;

import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetWatchListIdsResponsePackage_ extends VRPCOutputDataObject
{
	/* VR Components  */
	public GetWatchListIds_ _GetWatchListIds;
	public StringAttribute WatchLists;
	public StringAttribute v_vms_key_attr_;
	
public GetWatchListIdsResponsePackage_(VRPCRequest parent, String name)
{
 	super( parent, name );
}
    public GetWatchListIdsResponsePackage_ _D_GetWatchListIdsResponsePackage_()
	{
		return this;
	}

	public GetWatchListIdsResponsePackage_ _GetWatchListIdsResponsePackage_()
	{
		try
		{
			// Must run after construction, because getRequest() reflects the parent passed to the
			// constructor; a failed cast is rethrown as VScriptRuntimeException.
			_GetWatchListIds = (GetWatchListIds_) this.getRequest();
			WatchLists = new StringAttribute(this, "WatchLists");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_GetWatchListIdsResponsePackage_",  e);
		}
	}

}
