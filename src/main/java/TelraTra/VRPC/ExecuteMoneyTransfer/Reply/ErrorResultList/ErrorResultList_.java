package TelraTra.VRPC.ExecuteMoneyTransfer.Reply.ErrorResultList;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/*
 * A list of top level BRPC Errors.
 */
public class ErrorResultList_ extends VRPCOutputDataObject {

	/**
	 * Only passes the request and name on; Error and v_vms_key_attr_ stay null until
	 * _ErrorResultList_ runs.
	 */
	public ErrorResultList_(VRPCRequest req, String name) {
		super(req, name);
	}

	/*
	 * This returns a handle to the object that was instantiated.
	 */
	public ErrorResultList_ _D_ErrorResultList_() {
		return this;
	}

	/* BLOCK (Constructor)
	 * Initializes the owning request and the attributes of this object.
	 */
	public ErrorResultList_ _ErrorResultList_() {
		try {

			// A request of another type fails this cast and surfaces wrapped as _ErrorResultList_.
			this._ExecuteMoneyTransfer = (ExecuteMoneyTransfer_) getRequest();
			// Error is a single string attribute, not a list.
			this.Error = new StringAttribute(this, "Error");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;

		} catch (Throwable _t_) {
			throw new VScriptRuntimeException("_ErrorResultList_", _t_);
		}
	}
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	public StringAttribute v_vms_key_attr_, Error;

}
