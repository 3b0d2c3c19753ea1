/*
 * Turns two parallel lists into header rows of the market-movers request, one row per index. After
 * construction, _VRPCHeader_ binds the owning GetMarketMovers_ request and creates the Name, Value
 * and key attributes. prepareVRPC then writes every row through that request's VRPCHeader object.
 */
package TelraTra.VRPC.GetMarketMovers.Request.VRPCHeader;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {
	public GetMarketMovers_ _GetMarketMovers;
	public StringAttribute Name;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;

	/**
	 * Class constructor method. Pass the parent request and the
	 * name that identifies this data object.
	 */
	public VRPCHeader_(VRPCRequest vrpcParent, String vrpcName) {
		super(vrpcParent, vrpcName);
	}

	public VRPCHeader_ _D_VRPCHeader_() {
		return this;
	}

	/**
	 * Initializes the Vrpc. All child attributes are initialized here.
	 */
	public VRPCHeader_ _VRPCHeader_() {
		try {
			_GetMarketMovers = (GetMarketMovers_) getRequest();
			Name = new StringAttribute(this, "Name");
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_VRPCHeader_", e);
		}
	}

	/**
	 * The length of headerPairs alone decides how many rows are written, so headerData is read at
	 * the same indexes and needs at least as many items. An empty headerPairs adds no rows. A null
	 * list makes the loop throw, which is rethrown as a VScriptRuntimeException.
	 */
	public void prepareVRPC(MutableList headerPairs, MutableList headerData) {
		try {
			int i = 0;

			while (i < headerPairs.length()) {
				DataRow VRPCHeader_ = _GetMarketMovers.VRPCHeader.getNewRow();

				// The key column gets the row index as text, so two pairs give the keys "0" and
				// "1". Each row's key therefore differs even when two names repeat.
				_GetMarketMovers.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), VRPCHeader_);

				_GetMarketMovers.VRPCHeader.Name.setStringValue(headerPairs.getItem(i), VRPCHeader_);

				_GetMarketMovers.VRPCHeader.Value.setStringValue(headerData.getItem(i), VRPCHeader_);

				VRPCHeader_.applyUpdates();
				i++;
			}

		} catch (Throwable e) {
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}
}
