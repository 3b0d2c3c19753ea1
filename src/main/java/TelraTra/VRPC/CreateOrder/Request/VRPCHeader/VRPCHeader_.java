/*
 * Turns two parallel lists of header names and values into header rows of the order-creation
 * request. _VRPCHeader_ must run first to cast the request to CreateOrder_ and create the Name,
 * Value and key attributes. prepareVRPC then adds one committed row per name. Any failure, a bad
 * cast included, is rethrown as VScriptRuntimeException.
 */
package TelraTra.VRPC.CreateOrder.Request.VRPCHeader;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * 
 * VRPCHeader
 * 
 * 
 */
public class VRPCHeader_ extends VRPCInputDataObject {

	public VRPCHeader_(VRPCRequest request, String name) {
		super(request, name);
	}

	public VRPCHeader_ _D_VRPCHeader_() {
		return this;
	}

	public VRPCHeader_ _VRPCHeader_() {
		try {
			this._CreateOrder = (CreateOrder_) this.getRequest();

			this.Name = new StringAttribute(this, "Name");
			this.Value = new StringAttribute(this, "Value");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_VRPCHeader_", e);
		}
	}

	/**
	 * Names sets the count and Values is read at the same indices, so extra values are ignored,
	 * and an empty Names list adds no rows.
	 */
	public void prepareVRPC(MutableList Names, MutableList Values) {
		
		int iCtr;

		try {

			iCtr = 0;
			while (iCtr < Names.length()) {
				DataRow newRow = this._CreateOrder.VRPCHeader.getNewRow();

				// The row key is the loop index as text, e.g. names ["A","B"] give rows keyed "0"
				// and "1".
				this._CreateOrder.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(iCtr), newRow);
				this._CreateOrder.VRPCHeader.Name.setStringValue(Names.getItem(iCtr), newRow);
				this._CreateOrder.VRPCHeader.Value.setStringValue(Values.getItem(iCtr), newRow);

				newRow.applyUpdates();

				iCtr++;
			}

		} catch (Throwable e) {
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}

	public CreateOrder_ _CreateOrder;
	public StringAttribute Name;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;


}
