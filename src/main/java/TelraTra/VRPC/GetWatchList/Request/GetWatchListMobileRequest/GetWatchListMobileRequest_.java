/*
 * Builds the mobile-request input object of the GetWatchList call and writes its single row.
 * _GetWatchListMobileRequest_ must run first because it stores the owning GetWatchList_ request.
 * prepareVRPC reaches the target object through that request's GetWatchListMobileRequest field
 * rather than through this, so calling it without the setup ends in a wrapped
 * NullPointerException.
 */
package TelraTra.VRPC.GetWatchList.Request.GetWatchListMobileRequest;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetWatchListMobileRequest_ extends VRPCInputDataObject
{
	public GetWatchListMobileRequest_(VRPCRequest r_oRequest, String v_obj_name)
	{
		super(r_oRequest, v_obj_name);
	}

	public GetWatchListMobileRequest_ _D_GetWatchListMobileRequest_()
	{
		return this;
	}

	public GetWatchListMobileRequest_ _GetWatchListMobileRequest_()
	{
		try
		{
			this._GetWatchList = (GetWatchList_)this.getRequest();
			this.GetWatchListRequestPackage = new StringAttribute(this, "GetWatchListRequestPackage");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (java.lang.Throwable exp)
		{
			// Any Throwable, Errors included, is rethrown as a VScriptRuntimeException carrying
			// the method name.
			throw new VScriptRuntimeException("_GetWatchListMobileRequest_", exp);
		}
	}

	public void prepareVRPC()
	{
		try
		{
			DataRow v_row = this._GetWatchList.GetWatchListMobileRequest.getNewRow();
			// The stored value is the fixed text GetWatchListRequestPackage, not data passed in by
			// a caller.
			this._GetWatchList.GetWatchListMobileRequest.GetWatchListRequestPackage.setStringValue("GetWatchListRequestPackage", v_row);
			v_row.applyUpdates();
		}
		catch (java.lang.Throwable exp)
		{
			throw new VScriptRuntimeException("prepareVRPC", exp);
		}
	}

	public GetWatchList_ _GetWatchList;
	public StringAttribute GetWatchListRequestPackage;
	public StringAttribute v_vms_key_attr_;
}
