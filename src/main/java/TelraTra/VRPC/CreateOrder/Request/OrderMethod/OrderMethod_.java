/*
 * Holds the order-method input of the order-creation request as a single Value column.
 * _OrderMethod_ must run after construction to cast the request to CreateOrder_ and create the
 * attributes. prepareVRPC then adds one row with the given string through the request's
 * OrderMethod object and commits it. Errors are rethrown as VScriptRuntimeException named after
 * the failing method.
 */
package TelraTra.VRPC.CreateOrder.Request.OrderMethod;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * 
 * OrderMethod
 * 
 * 
 */
public class OrderMethod_ extends VRPCInputDataObject {

	public OrderMethod_(VRPCRequest request, String name) {
		super(request, name);
	}

	public OrderMethod_ _D_OrderMethod_() {
		return this;
	}

	public OrderMethod_ _OrderMethod_() {
		try {
			this._CreateOrder = (CreateOrder_) this.getRequest();

			this.Value = new StringAttribute(this, "Value");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_OrderMethod_", e);
		}
	}

	/**
	 * No check is made on the argument before it is written to the row.
	 */
	public void prepareVRPC(String OrderMethod) {
		
		try {

			DataRow newRow = this._CreateOrder.OrderMethod.getNewRow();

			this._CreateOrder.OrderMethod.Value.setStringValue(OrderMethod, newRow);

			newRow.applyUpdates();

		} catch (Throwable e) {
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}

	public CreateOrder_ _CreateOrder;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;


}
