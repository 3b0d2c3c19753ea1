package TelraTra.VRPC.ExecuteMoneyTransfer.Reply.DetailItem;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/*
 * An item displayed in a DetailList.
 */
public class DetailItem_ extends VRPCOutputDataObject {

	/**
	 * Only passes the request and name on; Label, Value and v_vms_key_attr_ stay null until
	 * _DetailItem_ runs.
	 */
	public DetailItem_(VRPCRequest req, String name) {
		super(req, name);
	}

	/*
	 * This returns a handle to the object that was instantiated.
	 */
	public DetailItem_ _D_DetailItem_() {
		return this;
	}

	/* BLOCK (Constructor)
	 * Initializes the owning request and the attributes of this object.
	 */
	public DetailItem_ _DetailItem_() {
		try {

			// A request of another type fails this cast and surfaces wrapped as _DetailItem_.
			this._ExecuteMoneyTransfer = (ExecuteMoneyTransfer_) getRequest();
			this.Label = new StringAttribute(this, "Label");
			this.Value = new StringAttribute(this, "Value");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			// Returns this so the call can be chained.
			return this;

		} catch (Throwable _t_) {
			throw new VScriptRuntimeException("_DetailItem_", _t_);
		}
	}
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	public StringAttribute v_vms_key_attr_, Label, Value;

}
