package TelraTra.VRPC.ExecuteMoneyTransfer.Reply.DetailView;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/*
 * Detail view component of a response.
 */
public class DetailView_ extends VRPCOutputDataObject {

	/**
	 * Only passes the request and name on; the attributes stay null until _DetailView_ runs.
	 */
	public DetailView_(VRPCRequest req, String name) {
		super(req, name);
	}

	/*
	 * This returns a handle to the object that was instantiated.
	 */
	public DetailView_ _D_DetailView_() {
		return this;
	}

	/* BLOCK (Constructor)
	 * Initializes the owning request and the attributes of this object.
	 */
	public DetailView_ _DetailView_() {
		try {

			// A request of another type fails this cast and surfaces wrapped as _DetailView_.
			this._ExecuteMoneyTransfer = (ExecuteMoneyTransfer_) getRequest();
			this.DetailHeading = new StringAttribute(this, "DetailHeading");
			// DetailList is held here as a string attribute, not as a DetailList_ object.
			this.DetailList = new StringAttribute(this, "DetailList");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;

		} catch (Throwable _t_) {
			throw new VScriptRuntimeException("_DetailView_", _t_);
		}
	}
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	public StringAttribute v_vms_key_attr_, DetailHeading, DetailList;

}
