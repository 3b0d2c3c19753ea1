/*
 * Holds the trade funding source for the order-creation request in a single Value column. After
 * construction, _TradeFundingSource_ must be called to bind _CreateOrder and create the
 * attributes, because prepareVRPC reaches the row source only through
 * _CreateOrder.TradeFundingSource. prepareVRPC writes the given value into a new row and commits
 * it, and any failure is rethrown as VScriptRuntimeException.
 */
package TelraTra.VRPC.CreateOrder.Request.TradeFundingSource;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * 
 * TradeFundingSource
 * 
 * 
 */
public class TradeFundingSource_ extends VRPCInputDataObject {

	public TradeFundingSource_(VRPCRequest request, String name) {
		super(request, name);
	}

	public TradeFundingSource_ _D_TradeFundingSource_() {
		return this;
	}

	public TradeFundingSource_ _TradeFundingSource_() {
		try {
			this._CreateOrder = (CreateOrder_) this.getRequest();

			this.Value = new StringAttribute(this, "Value");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_TradeFundingSource_", e);
		}
	}

	public void prepareVRPC(String Value) {
		
		try {

			DataRow newRow = this._CreateOrder.TradeFundingSource.getNewRow();

			this._CreateOrder.TradeFundingSource.Value.setStringValue(Value, newRow);

			newRow.applyUpdates();

		} catch (Throwable e) {
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}

	/**
	 * Null until _TradeFundingSource_ runs, and prepareVRPC depends on it.
	 */
	public CreateOrder_ _CreateOrder;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;


}
