/*
 * Describes one help FAQ entry in the GetHelpFaqByFaqId reply: body, code and title strings, a
 * boolean content flag, and key and link strings. As with the other reply objects, the constructor
 * leaves every field null. _HelpFaq_ must be called to bind the request and create the six
 * attributes.
 */
package TelraTra.VRPC.GetHelpFaqByFaqId.Reply.HelpFaq;

import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

@SuppressWarnings("unused")
public class HelpFaq_ extends VRPCOutputDataObject {

	// Implementation attributes definition
	/*GetHelpFaqByFaqId*/
	public GetHelpFaqByFaqId_ _GetHelpFaqByFaqId;
	public HelpFaq_ _D_HelpFaq_() {
		return this;
	}
	/* Attributes */
	public StringAttribute FaqBody;
	public StringAttribute FaqCode;
	public StringAttribute FaqTitle;
	public BooleanAttribute HasMinimunContent;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute v_vms_link_attr_;
	/**
	 * generated constructor
	 */
	public HelpFaq_(VRPCRequest request, String name) {
		super(request, name);
	}

	/**
	 * Each attribute is created against this object under its field's own name. The cast ties the
	 * object to a GetHelpFaqByFaqId_ request, and a failed cast lands in the catch below.
	 */
	public HelpFaq_ _HelpFaq_() {
		try {
			_GetHelpFaqByFaqId = (GetHelpFaqByFaqId_)getRequest();
			
			FaqBody = new StringAttribute(this, "FaqBody");
			FaqCode = new StringAttribute(this, "FaqCode");
			FaqTitle = new StringAttribute(this, "FaqTitle");
			HasMinimunContent = new BooleanAttribute(this, "HasMinimunContent");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
			return this;
		} catch (Throwable _t_init_0) {
			throw new VScriptRuntimeException("_HelpFaq_", _t_init_0);
		}
	}
}
