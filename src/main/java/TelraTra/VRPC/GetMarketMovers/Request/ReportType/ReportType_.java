/*
 * Holds the report-type input object of the market-movers request and writes the caller's report
 * type into it as one new row. _ReportType_ must be called after construction. It binds the owning
 * request and creates the Value and key attributes that prepareVRPC uses.
 */
package TelraTra.VRPC.GetMarketMovers.Request.ReportType;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class ReportType_ extends VRPCInputDataObject {
	public GetMarketMovers_ _GetMarketMovers;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;

	/**
	 * Class constructor method. Pass the parent request and the
	 * name that identifies this data object.
	 */
	public ReportType_(VRPCRequest vrpcParent, String vrpcName) {
		super(vrpcParent, vrpcName);
	}

	public ReportType_ _D_ReportType_() {
		return this;
	}

	/**
	 * Initializes the Vrpc. All child attributes are initialized here.
	 */
	public ReportType_ _ReportType_() {
		try {
			_GetMarketMovers = (GetMarketMovers_) getRequest();
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_ReportType_", e);
		}
	}

	/**
	 * Each call adds one row, and the string goes into Value unchanged. Any failure is rethrown as
	 * a VScriptRuntimeException tagged "prepareVRPC", including a _GetMarketMovers that was never
	 * bound.
	 */
	public void prepareVRPC(String reportType) {
		try {
			DataRow ReportType_ = _GetMarketMovers.ReportType.getNewRow();

			_GetMarketMovers.ReportType.Value.setStringValue(reportType, ReportType_);

			ReportType_.applyUpdates();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}
}
