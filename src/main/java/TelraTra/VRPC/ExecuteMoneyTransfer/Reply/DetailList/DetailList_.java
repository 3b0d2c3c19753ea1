package TelraTra.VRPC.ExecuteMoneyTransfer.Reply.DetailList;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/*
 * A list of Details that Belong to a Detail View.
 */
public class DetailList_ extends VRPCOutputDataObject {

	/**
	 * Only passes the request and name on; Items and v_vms_key_attr_ stay null until _DetailList_
	 * runs.
	 */
	public DetailList_(VRPCRequest req, String name) {
		super(req, name);
	}

	/*
	 * This returns a handle to the object that was instantiated.
	 */
	public DetailList_ _D_DetailList_() {
		return this;
	}

	/* BLOCK (Constructor)
	 * Initializes the owning request and the attributes of this object.
	 */
	public DetailList_ _DetailList_() {
		try {

			// A request of another type fails this cast and surfaces wrapped as _DetailList_.
			this._ExecuteMoneyTransfer = (ExecuteMoneyTransfer_) getRequest();
			// Items is a single string attribute, not a collection.
			this.Items = new StringAttribute(this, "Items");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;

		} catch (Throwable _t_) {
			throw new VScriptRuntimeException("_DetailList_", _t_);
		}
	}
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	public StringAttribute v_vms_key_attr_, Items;

}
