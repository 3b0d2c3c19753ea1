/*
 * Holds one help category from the GetHelpCategoryRoot reply: Code, FaqList, SubCategories and
 * Title as strings, IsHidden as a boolean, and a key attribute. _HelpCategory_() must run after
 * the constructor to set the request back reference and create all six attributes. It returns this
 * for chaining, and _D_HelpCategory_() only returns this.
 */
package TelraTra.VRPC.GetHelpCategoryRoot.Reply.HelpCategory;

public class HelpCategory_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Code;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute FaqList;
	/**
	 * IsHidden is the only BooleanAttribute in these reply records; every other attribute is a
	 * StringAttribute.
	 */
	public com.telrebex.clientvdsc.application.datasource.BooleanAttribute IsHidden;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute SubCategories;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Title;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
	public TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_ _GetHelpCategoryRoot;

	public HelpCategory_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest argRequest, java.lang.String argName) {
		super(argRequest, argName);
	}

	public HelpCategory_ _HelpCategory_() {
		 try {
			_GetHelpCategoryRoot = (TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_) getRequest();
			Code = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Code");
			// FaqList and SubCategories are held as StringAttribute like Code and Title, not as
			// nested record types.
			FaqList = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "FaqList");
			IsHidden = new com.telrebex.clientvdsc.application.datasource.BooleanAttribute(this, "IsHidden");
			SubCategories = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "SubCategories");
			Title = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Title");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		 } catch (Throwable e) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_HelpCategory_", e);
		 }
		 return this;
	 }
	public HelpCategory_ _D_HelpCategory_() {
		return this;
	}
}
