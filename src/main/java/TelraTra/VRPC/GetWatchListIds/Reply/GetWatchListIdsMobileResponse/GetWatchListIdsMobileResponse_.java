/*
 * Reply-side data object for the mobile response. Its initializer links back to the owning
 * GetWatchListIds_ request and registers two string attributes on itself, named
 * GetWatchListIdsResponsePackage and v_vms_key_attr_.
 */
package TelraTra.VRPC.GetWatchListIds.Reply.GetWatchListIdsMobileResponse;

import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetWatchListIdsMobileResponse_ extends VRPCOutputDataObject
{
	/* VR Components  */
	public GetWatchListIds_ _GetWatchListIds;
	public StringAttribute GetWatchListIdsResponsePackage;
	public StringAttribute v_vms_key_attr_;
	
public GetWatchListIdsMobileResponse_(VRPCRequest parent, String name)
{
 	super( parent, name );
}
    public GetWatchListIdsMobileResponse_ _D_GetWatchListIdsMobileResponse_()
	{
		return this;
	}

	public GetWatchListIdsMobileResponse_ _GetWatchListIdsMobileResponse_()
	{
		try
		{
			// If the parent request is not a GetWatchListIds_, the cast fails and the catch below
			// rethrows the error as VScriptRuntimeException.
			_GetWatchListIds = (GetWatchListIds_) this.getRequest();
			GetWatchListIdsResponsePackage = new StringAttribute(this, "GetWatchListIdsResponsePackage");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_GetWatchListIdsMobileResponse_",  e);
		}
	}

}
