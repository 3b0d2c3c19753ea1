/*
 * Describes one record of the watch-list reply list, with an Item string, a key attribute and a
 * link attribute, bound to the GetWatchList_ request. The fields are null after construction and
 * are filled only when _WatchListList_ is called.
 */
package TelraTra.VRPC.GetWatchList.Reply.WatchListList;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class WatchListList_ extends VRPCOutputDataObject
{
	public WatchListList_(VRPCRequest r_oRequest, String v_obj_name)
	{
		super(r_oRequest, v_obj_name);
	}

	public WatchListList_ _D_WatchListList_()
	{
		return this;
	}

	public WatchListList_ _WatchListList_()
	{
		try
		{
			this._GetWatchList = (GetWatchList_)this.getRequest();
			this.Item = new StringAttribute(this, "Item");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			this.v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
			return this;
		}
		catch (java.lang.Throwable exp)
		{
			// Every Throwable from the cast or the attribute setup is wrapped here, with the
			// method name as context.
			throw new VScriptRuntimeException("_WatchListList_", exp);
		}
	}

	public GetWatchList_ _GetWatchList;
	public StringAttribute Item;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
}
