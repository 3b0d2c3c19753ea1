/*
 * Describes one output record of the watch-list reply: an Item string plus a key attribute, tied
 * to the GetWatchList_ request that owns it. The constructor only hands the request and name to
 * the base class, so the attribute fields stay null until _WatchListItemList_ runs.
 */
package TelraTra.VRPC.GetWatchList.Reply.WatchListItemList;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class WatchListItemList_ extends VRPCOutputDataObject
{
	public WatchListItemList_(VRPCRequest r_oRequest, String v_obj_name)
	{
		super(r_oRequest, v_obj_name);
	}

	public WatchListItemList_ _D_WatchListItemList_()
	{
		return this;
	}

	public WatchListItemList_ _WatchListItemList_()
	{
		try
		{
			// Fails with a ClassCastException, rethrown below, if the owning request is not a
			// GetWatchList_.
			this._GetWatchList = (GetWatchList_)this.getRequest();
			this.Item = new StringAttribute(this, "Item");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (java.lang.Throwable exp)
		{
			throw new VScriptRuntimeException("_WatchListItemList_", exp);
		}
	}

	public GetWatchList_ _GetWatchList;
	public StringAttribute Item;
	public StringAttribute v_vms_key_attr_;
}
