/*
 * Builds the input row for a detail-quote request. _GetDetailQuoteMobileRequest_ links the owning
 * GetDetailQuote_ request and creates the Action and package attributes. prepareVRPC then adds a
 * new row to the request's GetDetailQuoteMobileRequest object, fills both attributes and applies
 * the updates, so it depends on that object having been initialised.
 */
package TelraTra.VRPC.GetDetailQuote.Request.GetDetailQuoteMobileRequest;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetDetailQuoteMobileRequest_ extends VRPCInputDataObject {

	public GetDetailQuoteMobileRequest_(VRPCRequest request, String name) {
		super(request, name);
	}

	public GetDetailQuoteMobileRequest_ _D_GetDetailQuoteMobileRequest_() {
		return this;
	}
	
	public GetDetailQuote_ _GetDetailQuote;
	public StringAttribute Action;
	public StringAttribute GetDetailQuoteRequestPackage;

	// system attributes
	public StringAttribute v_vms_key_attr_;

	public GetDetailQuoteMobileRequest_ _GetDetailQuoteMobileRequest_() {
		try {
			_GetDetailQuote = (GetDetailQuote_)getRequest();
			Action = new StringAttribute(this, "Action");
			GetDetailQuoteRequestPackage = new StringAttribute(this, "GetDetailQuoteRequestPackage");

			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_GetDetailQuoteMobileRequest_", e);
		}
	}

	public void prepareVRPC() {
		try {
			// The row comes from the request's field rather than from this object, so the values
			// land wherever that field points.
			DataRow row = _GetDetailQuote.GetDetailQuoteMobileRequest.getNewRow();
			// Action gets an empty string and the package gets its own attribute name, and the row
			// is committed only by applyUpdates below.
			_GetDetailQuote.GetDetailQuoteMobileRequest.Action.setStringValue("", row);
			_GetDetailQuote.GetDetailQuoteMobileRequest.GetDetailQuoteRequestPackage.setStringValue("GetDetailQuoteRequestPackage", row);
			row.applyUpdates();
		} catch (Throwable e) {
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}

}
