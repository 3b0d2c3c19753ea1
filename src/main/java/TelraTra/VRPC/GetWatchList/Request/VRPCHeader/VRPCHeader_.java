/*
 * Builds the header rows sent with the GetWatchList call, one Name/Value row per header.
 * _VRPCHeader_ binds the owning GetWatchList_ request and creates the attributes. prepareVRPC then
 * walks two parallel lists and writes each pair into the request's VRPCHeader object.
 */
package TelraTra.VRPC.GetWatchList.Request.VRPCHeader;

import TelraTra.VRPC.GetWatchList.GetWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{
	public VRPCHeader_(VRPCRequest r_oRequest, String v_obj_name)
	{
		super(r_oRequest, v_obj_name);
	}

	public VRPCHeader_ _D_VRPCHeader_()
	{
		return this;
	}

	public VRPCHeader_ _VRPCHeader_()
	{
		try
		{
			this._GetWatchList = (GetWatchList_)this.getRequest();
			this.Name = new StringAttribute(this, "Name");
			this.Value = new StringAttribute(this, "Value");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (java.lang.Throwable exp)
		{
			throw new VScriptRuntimeException("_VRPCHeader_", exp);
		}
	}

	public void prepareVRPC(MutableList v_x_headers, MutableList v_www_info)
	{
		try
		{
			// The loop length comes from v_x_headers alone, and v_www_info is read at the same
			// index, so the two lists are paired by position; an empty header list writes no rows.
			for (int v_j = 0; v_j < v_x_headers.length(); v_j++)
			{
				DataRow v_row = this._GetWatchList.VRPCHeader.getNewRow();
				// The key is the loop index as text, so headers [A, B] give rows keyed "0" and
				// "1".
				this._GetWatchList.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(v_j), v_row);
				this._GetWatchList.VRPCHeader.Name.setStringValue(v_x_headers.getItem(v_j), v_row);
				this._GetWatchList.VRPCHeader.Value.setStringValue(v_www_info.getItem(v_j), v_row);
				v_row.applyUpdates();
			}
		}
		catch (Throwable exp)
		{
			throw new VScriptRuntimeException("prepareVRPC", exp);
		}
	}

	public GetWatchList_ _GetWatchList;
	public StringAttribute Name;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
}
