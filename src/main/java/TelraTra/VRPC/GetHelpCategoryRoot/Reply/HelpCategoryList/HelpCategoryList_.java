/*
 * Holds a GetHelpCategoryRoot category list record, whose HelpCategory entry is a single string
 * attribute, plus a key attribute. _HelpCategoryList_() fills these and the request back reference
 * after construction and returns this. Before that call they are null.
 */
package TelraTra.VRPC.GetHelpCategoryRoot.Reply.HelpCategoryList;

public class HelpCategoryList_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public com.telrebex.clientvdsc.application.datasource.StringAttribute HelpCategory;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
	public TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_ _GetHelpCategoryRoot;

	public HelpCategoryList_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest argRequest, java.lang.String argName) {
		super(argRequest, argName);
	}

	public HelpCategoryList_ _HelpCategoryList_() {
		 try {
			_GetHelpCategoryRoot = (TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_) getRequest();
			HelpCategory = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "HelpCategory");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		 } catch (Throwable e) {
			// The wrapping exception records this method's name and is passed the original
			// Throwable.
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_HelpCategoryList_", e);
		 }
		 return this;
	 }
	public HelpCategoryList_ _D_HelpCategoryList_() {
		return this;
	}
}
