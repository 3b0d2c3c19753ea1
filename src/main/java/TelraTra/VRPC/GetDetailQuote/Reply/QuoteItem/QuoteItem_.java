/*
 * Describes one quote item in the detail-quote reply as a data object with three string attributes
 * plus a key attribute. The constructor only records the request and name, so every field stays
 * null until _QuoteItem_ runs. That method also links the object back to its owning
 * GetDetailQuote_ request.
 */
package TelraTra.VRPC.GetDetailQuote.Reply.QuoteItem;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class QuoteItem_ extends VRPCOutputDataObject {

	public QuoteItem_(VRPCRequest request, String name) {
		super(request, name);
	}

	public QuoteItem_ _D_QuoteItem_() {
		return this;
	}
	
	public GetDetailQuote_ _GetDetailQuote;
	public StringAttribute DisplayQuote;
	public StringAttribute QuoteDataList;
	public StringAttribute SecurityInfo;

	// system attributes
	public StringAttribute v_vms_key_attr_;

	/**
	 * If the owning request is not a GetDetailQuote_, the cast fails and is rethrown as a
	 * VScriptRuntimeException naming this method.
	 */
	public QuoteItem_ _QuoteItem_() {
		try {
			_GetDetailQuote = (GetDetailQuote_)getRequest();
			DisplayQuote = new StringAttribute(this, "DisplayQuote");
			QuoteDataList = new StringAttribute(this, "QuoteDataList");
			SecurityInfo = new StringAttribute(this, "SecurityInfo");

			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_QuoteItem_", e);
		}
	}
}
