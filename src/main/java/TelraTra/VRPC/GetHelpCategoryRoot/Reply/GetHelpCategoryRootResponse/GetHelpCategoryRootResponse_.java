/*
 * Holds a GetHelpCategoryRoot reply record with the GetHelpCategoryRootResponse string attribute
 * and a key attribute. The constructor only hands the request and name to the base class.
 * _GetHelpCategoryRootResponse_() must then run to set the back reference and create both
 * attributes; until it does, they remain null.
 */
package TelraTra.VRPC.GetHelpCategoryRoot.Reply.GetHelpCategoryRootResponse;

public class GetHelpCategoryRootResponse_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public com.telrebex.clientvdsc.application.datasource.StringAttribute GetHelpCategoryRootResponse;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
	public TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_ _GetHelpCategoryRoot;

	public GetHelpCategoryRootResponse_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest argRequest, java.lang.String argName) {
		super(argRequest, argName);
	}

	public GetHelpCategoryRootResponse_ _GetHelpCategoryRootResponse_() {
		 try {
			_GetHelpCategoryRoot = (TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_) getRequest();
			GetHelpCategoryRootResponse = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetHelpCategoryRootResponse");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		 } catch (Throwable e) {
			// Any Throwable from the cast or from creating an attribute is rethrown as one
			// exception type, labelled with this method's name and carrying the original as its
			// argument.
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetHelpCategoryRootResponse_", e);
		 }
		 return this;
	 }
	public GetHelpCategoryRootResponse_ _D_GetHelpCategoryRootResponse_() {
		return this;
	}
}
