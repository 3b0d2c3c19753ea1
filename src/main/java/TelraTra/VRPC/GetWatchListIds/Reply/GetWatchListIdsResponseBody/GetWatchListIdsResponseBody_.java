/*
 * Reply-side data object for the response body. It links back to its GetWatchListIds_ request and
 * registers two string attributes, named GetWatchListIdsMobileResponse and v_vms_key_attr_.
 */
package TelraTra.VRPC.GetWatchListIds.Reply.GetWatchListIdsResponseBody;

import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetWatchListIdsResponseBody_ extends VRPCOutputDataObject
{
	/* VR Components  */
	public GetWatchListIds_ _GetWatchListIds;
	public StringAttribute GetWatchListIdsMobileResponse;
	public StringAttribute v_vms_key_attr_;
	
public GetWatchListIdsResponseBody_(VRPCRequest parent, String name)
{
 	super( parent, name );
}
    public GetWatchListIdsResponseBody_ _D_GetWatchListIdsResponseBody_()
	{
		return this;
	}

	public GetWatchListIdsResponseBody_ _GetWatchListIdsResponseBody_()
	{
		try
		{
			// Returns this so it chains after the constructor; any failure here is rethrown as
			// VScriptRuntimeException carrying the initializer's name.
			_GetWatchListIds = (GetWatchListIds_) this.getRequest();
			GetWatchListIdsMobileResponse = new StringAttribute(this, "GetWatchListIdsMobileResponse");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_GetWatchListIdsResponseBody_",  e);
		}
	}

}
