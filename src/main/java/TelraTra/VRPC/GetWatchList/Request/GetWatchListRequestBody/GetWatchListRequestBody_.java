/*
 * Builds the request-body input object of the GetWatchList call: one string attribute named after
 * the mobile request, plus a key. Setup through _GetWatchListRequestBody_ binds the owning
 * GetWatchList_ request. prepareVRPC then writes one row through that request's
 * GetWatchListRequestBody field, so calling it before the setup dereferences a null _GetWatchList.
 */
package TelraTra.VRPC.GetWatchList.Request.GetWatchListRequestBody;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetWatchListRequestBody_ extends VRPCInputDataObject
{
	public GetWatchListRequestBody_(VRPCRequest r_oRequest, String v_obj_name)
	{
		super(r_oRequest, v_obj_name);
	}

	/**
	 * Returns this without creating attributes, so the fields stay null if only this method is
	 * used.
	 */
	public GetWatchListRequestBody_ _D_GetWatchListRequestBody_()
	{
		return this;
	}

	public GetWatchListRequestBody_ _GetWatchListRequestBody_()
	{
		try
		{
			this._GetWatchList = (GetWatchList_)this.getRequest();
			this.GetWatchListMobileRequest = new StringAttribute(this, "GetWatchListMobileRequest");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (java.lang.Throwable exp)
		{
			throw new VScriptRuntimeException("_GetWatchListRequestBody_", exp);
		}
	}

	public void prepareVRPC()
	{
		try
		{
			DataRow v_row = this._GetWatchList.GetWatchListRequestBody.getNewRow();
			// The value is the fixed text GetWatchListMobileRequest rather than caller data.
			this._GetWatchList.GetWatchListRequestBody.GetWatchListMobileRequest.setStringValue("GetWatchListMobileRequest", v_row);
			v_row.applyUpdates();
		}
		catch (java.lang.Throwable exp)
		{
			throw new VScriptRuntimeException("prepareVRPC", exp);
		}
	}

	public GetWatchList_ _GetWatchList;
	public StringAttribute GetWatchListMobileRequest;
	public StringAttribute v_vms_key_attr_;
}
