/*
 * Builds the request-package input object that carries the caller's parameters for the
 * GetWatchList call: a numeric investor id and a watch-list id. _GetWatchListRequestPackage_ binds
 * the owning GetWatchList_ request and creates the attributes. prepareVRPC then fills one new row
 * of that request's GetWatchListRequestPackage object with the two values and applies it.
 */
package TelraTra.VRPC.GetWatchList.Request.GetWatchListRequestPackage;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class GetWatchListRequestPackage_ extends VRPCInputDataObject
{
	public GetWatchListRequestPackage_(VRPCRequest r_oRequest, String v_obj_name)
	{
		super(r_oRequest, v_obj_name);
	}

	public GetWatchListRequestPackage_ _D_GetWatchListRequestPackage_()
	{
		return this;
	}

	public GetWatchListRequestPackage_ _GetWatchListRequestPackage_()
	{
		try
		{
			this._GetWatchList = (GetWatchList_)this.getRequest();
			// This attribute is long-typed, unlike the others, so the incoming id string has to be
			// converted before it is stored.
			this.InvestorId = new LongAttribute(this, "InvestorId");
			this.WatchListId = new StringAttribute(this, "WatchListId");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (java.lang.Throwable exp)
		{
			throw new VScriptRuntimeException("_GetWatchListRequestPackage_", exp);
		}
	}

	public void prepareVRPC(String investorId, String watchListId)
	{
		try
		{
			DataRow v_row = this._GetWatchList.GetWatchListRequestPackage.getNewRow();
			// Platform.createLong turns the string id into a long; any exception from that
			// conversion, or from a setup field that is still null, is rethrown below as a
			// VScriptRuntimeException named prepareVRPC.
			this._GetWatchList.GetWatchListRequestPackage.InvestorId.setLongValue(Platform.createLong(investorId, false), v_row);
			this._GetWatchList.GetWatchListRequestPackage.WatchListId.setStringValue(watchListId, v_row);
			v_row.applyUpdates();
		}
		catch (java.lang.Throwable exp)
		{
			throw new VScriptRuntimeException("prepareVRPC", exp);
		}
	}

	public GetWatchList_ _GetWatchList;
	public LongAttribute InvestorId;
	public StringAttribute WatchListId;
	public StringAttribute v_vms_key_attr_;
}
