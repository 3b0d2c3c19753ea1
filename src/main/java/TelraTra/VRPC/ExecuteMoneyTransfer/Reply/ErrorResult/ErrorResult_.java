package TelraTra.VRPC.ExecuteMoneyTransfer.Reply.ErrorResult;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/*
 * Repeating BRPCField that contains an Error Record Result.
 */
public class ErrorResult_ extends VRPCOutputDataObject {

	/**
	 * Only passes the request and name on; all five attributes stay null until _ErrorResult_ runs.
	 */
	public ErrorResult_(VRPCRequest req, String name) {
		super(req, name);
	}

	/*
	 * This returns a handle to the object that was instantiated.
	 */
	public ErrorResult_ _D_ErrorResult_() {
		return this;
	}

	/* BLOCK (Constructor)
	 * Initializes the owning request and the attributes of this object.
	 */
	public ErrorResult_ _ErrorResult_() {
		try {

			// A request of another type fails this cast and surfaces wrapped as _ErrorResult_.
			this._ExecuteMoneyTransfer = (ExecuteMoneyTransfer_) getRequest();
			// Behavior and Level are plain string attributes here, not Behavior_ or ErrorLevel_
			// objects.
			this.Behavior = new StringAttribute(this, "Behavior");
			this.FieldName = new StringAttribute(this, "FieldName");
			this.Level = new StringAttribute(this, "Level");
			this.Message = new StringAttribute(this, "Message");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;

		} catch (Throwable _t_) {
			throw new VScriptRuntimeException("_ErrorResult_", _t_);
		}
	}
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	public StringAttribute v_vms_key_attr_, Behavior, FieldName, Level, Message;

}
