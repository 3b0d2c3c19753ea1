/*
 * Holds the quote result list of the detail-quote reply, with one string attribute, QuoteItem,
 * beside the key attribute. The constructor leaves every field null, so _QuoteResultList_ must run
 * before any attribute is used.
 */
package TelraTra.VRPC.GetDetailQuote.Reply.QuoteResultList;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class QuoteResultList_ extends VRPCOutputDataObject {

	public QuoteResultList_(VRPCRequest request, String name) {
		super(request, name);
	}

	public QuoteResultList_ _D_QuoteResultList_() {
		return this;
	}
	
	public GetDetailQuote_ _GetDetailQuote;
	public StringAttribute QuoteItem;

	// system attributes
	public StringAttribute v_vms_key_attr_;

	/**
	 * Returns this so that construction and initialisation can be chained, and any failure is
	 * rethrown wrapped with this method's name.
	 */
	public QuoteResultList_ _QuoteResultList_() {
		try {
			_GetDetailQuote = (GetDetailQuote_)getRequest();
			QuoteItem = new StringAttribute(this, "QuoteItem");

			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_QuoteResultList_", e);
		}
	}
}
