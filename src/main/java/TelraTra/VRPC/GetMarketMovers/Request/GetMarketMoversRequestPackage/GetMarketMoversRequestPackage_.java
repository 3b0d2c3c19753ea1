/*
 * Builds the single input row of the market-movers request package. The constructor only registers
 * the object with its parent request. _GetMarketMoversRequestPackage_ must run next: it binds
 * _GetMarketMovers and creates the attributes, and prepareVRPC depends on that binding.
 * prepareVRPC reaches its attributes through the parent request's GetMarketMoversRequestPackage
 * field, not through this object's own fields.
 */
package TelraTra.VRPC.GetMarketMovers.Request.GetMarketMoversRequestPackage;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMarketMoversRequestPackage_ extends VRPCInputDataObject {
	public GetMarketMovers_ _GetMarketMovers;
	public StringAttribute Exchange;
	public StringAttribute ReportType;
	public StringAttribute v_vms_key_attr_;

	/**
	 * Class constructor method. Pass the parent request and the
	 * name that identifies this data object.
	 */
	public GetMarketMoversRequestPackage_(VRPCRequest vrpcParent, String vrpcName) {
		super(vrpcParent, vrpcName);
	}

	public GetMarketMoversRequestPackage_ _D_GetMarketMoversRequestPackage_() {
		return this;
	}

	/**
	 * Initializes the Vrpc. All child attributes are initialized here.
	 */
	public GetMarketMoversRequestPackage_ _GetMarketMoversRequestPackage_() {
		try {
			// The cast throws if the owning request is not a GetMarketMovers_. The catch below
			// rethrows that as a VScriptRuntimeException named after this method.
			_GetMarketMovers = (GetMarketMovers_) getRequest();
			Exchange = new StringAttribute(this, "Exchange");
			ReportType = new StringAttribute(this, "ReportType");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_GetMarketMoversRequestPackage_", e);
		}
	}

	public void prepareVRPC() {
		try {
			// The method takes no parameters, so both columns get the literal "_". The values are
			// set on the new row, and applyUpdates is called on it only after both are set.
			DataRow GetMarketMoversRequestPackage_ = _GetMarketMovers.GetMarketMoversRequestPackage.getNewRow();

			_GetMarketMovers.GetMarketMoversRequestPackage.ReportType.setStringValue("_", GetMarketMoversRequestPackage_);

			_GetMarketMovers.GetMarketMoversRequestPackage.Exchange.setStringValue("_", GetMarketMoversRequestPackage_);

			GetMarketMoversRequestPackage_.applyUpdates();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}
}
