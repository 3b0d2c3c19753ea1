/*
 * Holds a GetHelpCategoryRoot response package with a Category string and two further string
 * attributes, v_vms_key_attr_ and v_vms_link_attr_. After construction,
 * _GetHelpCategoryRootResponsePackage_() must be called to create the three attributes and the
 * request back reference. Until then every field is null.
 */
package TelraTra.VRPC.GetHelpCategoryRoot.Reply.GetHelpCategoryRootResponsePackage;

public class GetHelpCategoryRootResponsePackage_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Category;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_link_attr_;
	public TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_ _GetHelpCategoryRoot;

	public GetHelpCategoryRootResponsePackage_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest argRequest, java.lang.String argName) {
		super(argRequest, argName);
	}

	public GetHelpCategoryRootResponsePackage_ _GetHelpCategoryRootResponsePackage_() {
		 try {
			_GetHelpCategoryRoot = (TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_) getRequest();
			Category = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Category");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			// Among these reply records only this one also creates v_vms_link_attr_, registered
			// under the same name as its field like the rest.
			v_vms_link_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_link_attr_");
		 } catch (Throwable e) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetHelpCategoryRootResponsePackage_", e);
		 }
		 return this;
	 }
	/**
	 * Performs no cleanup and leaves the attributes in place; it only returns this.
	 */
	public GetHelpCategoryRootResponsePackage_ _D_GetHelpCategoryRootResponsePackage_() {
		return this;
	}
}
