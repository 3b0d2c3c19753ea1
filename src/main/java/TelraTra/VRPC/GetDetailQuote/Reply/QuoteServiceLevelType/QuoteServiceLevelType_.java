/*
 * Carries the quote service level of the detail-quote reply in one string attribute, Value, beside
 * the key attribute. _QuoteServiceLevelType_ casts the owning request to GetDetailQuote_ and
 * creates the attributes, and until it runs the fields are null.
 */
package TelraTra.VRPC.GetDetailQuote.Reply.QuoteServiceLevelType;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class QuoteServiceLevelType_ extends VRPCOutputDataObject {

	public QuoteServiceLevelType_(VRPCRequest request, String name) {
		super(request, name);
	}

	public QuoteServiceLevelType_ _D_QuoteServiceLevelType_() {
		return this;
	}
	
	public GetDetailQuote_ _GetDetailQuote;
	public StringAttribute Value;

	// system attributes
	public StringAttribute v_vms_key_attr_;

	/**
	 * Each call builds new attribute objects owned by this instance, so calling it twice replaces
	 * the fields rather than reusing them.
	 */
	public QuoteServiceLevelType_ _QuoteServiceLevelType_() {
		try {
			_GetDetailQuote = (GetDetailQuote_)getRequest();
			Value = new StringAttribute(this, "Value");

			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_QuoteServiceLevelType_", e);
		}
	}
}
