/*
 * Describes one repeating error-level record of the ExecuteMoneyTransfer reply: a string Value
 * plus key and link attributes. _ErrorLevel_ must run after construction, because it binds the
 * owning request and creates the attributes that byLink and getLinked read. getLinked only
 * forwards to byLink, which builds the linked-record query. Every failure is rethrown as a
 * VScriptRuntimeException tagged with the method's name.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Reply.ErrorLevel;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

/*
 * Repeating BRPCField.  Contains error level determination.
 */
public class ErrorLevel_ extends VRPCOutputDataObject {

	public ErrorLevel_(VRPCRequest req, String name) {
		super(req, name);
	}

	/*
	 * This returns a handle to the object that was instantiated.
	 */
	public ErrorLevel_ _D_ErrorLevel_() {
		return this;
	}

	/* BLOCK (Constructor)
	 * Initializes the owning request and the attributes of this object.
	 */
	public ErrorLevel_ _ErrorLevel_() {
		try {

			// The cast fails if the owning request is not an ExecuteMoneyTransfer_, and that
			// failure is rethrown under "_ErrorLevel_".
			this._ExecuteMoneyTransfer = (ExecuteMoneyTransfer_) getRequest();
			this.Value = new StringAttribute(this, "Value");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			this.v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");

			return this;

		} catch (Throwable _t_) {
			throw new VScriptRuntimeException("_ErrorLevel_", _t_);
		}
	}
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	public StringAttribute v_vms_key_attr_, v_vms_link_attr_, Value;

	/* BLOCK
	 * Returns a dataquery of linked objects.
	 */
	public DataQuery byLink(String v_entity_interface) {
		try {

			// With a single equality constraint, only records whose link attribute equals the
			// given value match. Before _ErrorLevel_ runs, both attributes are still null.
			DataConstraint[] _j_whereClause = new DataConstraint[] {

					new EQConstraint(v_vms_link_attr_, v_entity_interface)

			};

			return createDataQuery(_j_whereClause, v_vms_key_attr_, true);

		}
		catch (Throwable _t_) {

			throw new VScriptRuntimeException("byLink", _t_);

		}
	}

	/* BLOCK
	 * Shorthand for byLink.
	 */
	public DataQuery getLinked(String v__entity_interface) {
		try {

			// A failure inside byLink arrives already wrapped and is wrapped again here under
			// "getLinked".
			return byLink(v__entity_interface);

		}
		catch (Throwable _t_) {

			throw new VScriptRuntimeException("getLinked", _t_);

		}
	}

}
