/*
 * Builds the top-level request input object of the GetWatchList call: one string attribute plus a
 * key. _GetWatchListRequest_ binds the owning GetWatchList_ request and creates the attributes.
 * prepareVRPC then writes one row through that request's GetWatchListRequest_ field, so it depends
 * on that setup having run.
 */
package TelraTra.VRPC.GetWatchList.Request.GetWatchListRequest;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetWatchListRequest_ extends VRPCInputDataObject
{
	public GetWatchListRequest_(VRPCRequest r_oRequest, String v_obj_name)
	{
		super(r_oRequest, v_obj_name);
	}

	public GetWatchListRequest_ _D_GetWatchListRequest_()
	{
		return this;
	}

	public GetWatchListRequest_ _GetWatchListRequest_()
	{
		try
		{
			this._GetWatchList = (GetWatchList_)this.getRequest();
			this.GetWatchListRequest = new StringAttribute(this, "GetWatchListRequest");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (java.lang.Throwable exp)
		{
			throw new VScriptRuntimeException("_GetWatchListRequest_", exp);
		}
	}

	public void prepareVRPC()
	{
		try
		{
			DataRow v_row = this._GetWatchList.GetWatchListRequest_.getNewRow();
			// Stores the fixed one-character text "_" as the value, so no caller data reaches this
			// row.
			this._GetWatchList.GetWatchListRequest_.GetWatchListRequest.setStringValue("_", v_row);
			// applyUpdates is called only after the value is set, so the row is applied already
			// filled; any exception on the way is rethrown as a VScriptRuntimeException named
			// prepareVRPC.
			v_row.applyUpdates();
		}
		catch (java.lang.Throwable exp)
		{
			throw new VScriptRuntimeException("prepareVRPC", exp);
		}
	}

	public GetWatchList_ _GetWatchList;
	public StringAttribute GetWatchListRequest;
	public StringAttribute v_vms_key_attr_;
}
