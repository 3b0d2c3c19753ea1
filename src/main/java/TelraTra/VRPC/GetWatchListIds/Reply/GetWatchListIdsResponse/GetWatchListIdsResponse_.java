/*
 * Reply-side data object for the outer response. It links back to its GetWatchListIds_ request and
 * registers two string attributes, named GetWatchListIdsResponse and v_vms_key_attr_.
 */
package TelraTra.VRPC.GetWatchListIds.Reply.GetWatchListIdsResponse;

import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetWatchListIdsResponse_ extends VRPCOutputDataObject
{
	/* VR Components  */
	public GetWatchListIds_ _GetWatchListIds;
	public StringAttribute GetWatchListIdsResponse;
	public StringAttribute v_vms_key_attr_;
	
public GetWatchListIdsResponse_(VRPCRequest parent, String name)
{
 	super( parent, name );
}
    public GetWatchListIdsResponse_ _D_GetWatchListIdsResponse_()
	{
		return this;
	}

	public GetWatchListIdsResponse_ _GetWatchListIdsResponse_()
	{
		try
		{
			// Both attributes stay null until this initializer runs; a failed cast leaves them
			// unset and surfaces as VScriptRuntimeException.
			_GetWatchListIds = (GetWatchListIds_) this.getRequest();
			GetWatchListIdsResponse = new StringAttribute(this, "GetWatchListIdsResponse");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_GetWatchListIdsResponse_",  e);
		}
	}

}
