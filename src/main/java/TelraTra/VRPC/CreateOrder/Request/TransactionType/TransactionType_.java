/*
 * Carries the transaction type of the order-creation request as one Value column. The init method
 * _TransactionType_ casts the owning request to CreateOrder_ and creates the Value and key
 * attributes. prepareVRPC needs that cast done first; it writes its argument into a new row of the
 * request's TransactionType object and commits it. Failures in either step surface as
 * VScriptRuntimeException.
 */
package TelraTra.VRPC.CreateOrder.Request.TransactionType;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * 
 * TransactionType
 * 
 * 
 */
public class TransactionType_ extends VRPCInputDataObject {

	public TransactionType_(VRPCRequest request, String name) {
		super(request, name);
	}

	/**
	 * Returns this without binding anything, leaving _CreateOrder null.
	 */
	public TransactionType_ _D_TransactionType_() {
		return this;
	}

	public TransactionType_ _TransactionType_() {
		try {
			this._CreateOrder = (CreateOrder_) this.getRequest();

			this.Value = new StringAttribute(this, "Value");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_TransactionType_", e);
		}
	}

	public void prepareVRPC(String TransactionType) {
		try {

			DataRow newRow = this._CreateOrder.TransactionType.getNewRow();

			this._CreateOrder.TransactionType.Value.setStringValue(TransactionType, newRow);

			newRow.applyUpdates();

		} catch (Throwable e) {
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}

	public CreateOrder_ _CreateOrder;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;


}
