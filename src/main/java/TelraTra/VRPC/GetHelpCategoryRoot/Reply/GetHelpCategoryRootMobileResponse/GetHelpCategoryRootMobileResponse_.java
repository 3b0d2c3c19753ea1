/*
 * Holds one GetHelpCategoryRoot reply record as two named string attributes. The constructor only
 * passes the request and name to the base class. The fields stay null until
 * _GetHelpCategoryRootMobileResponse_() runs, so that call must come before any field is read.
 * _D_GetHelpCategoryRootMobileResponse_() does no work and returns the same object.
 */
package TelraTra.VRPC.GetHelpCategoryRoot.Reply.GetHelpCategoryRootMobileResponse;

public class GetHelpCategoryRootMobileResponse_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public com.telrebex.clientvdsc.application.datasource.StringAttribute GetHelpCategoryRootResponsePackage;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
	public TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_ _GetHelpCategoryRoot;

	public GetHelpCategoryRootMobileResponse_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest argRequest, java.lang.String argName) {
		super(argRequest, argName);
	}

	public GetHelpCategoryRootMobileResponse_ _GetHelpCategoryRootMobileResponse_() {
		 try {
			// A request of any other type throws ClassCastException here, and the catch below
			// wraps it.
			_GetHelpCategoryRoot = (TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_) getRequest();
			// Each attribute is bound to this object under a name equal to its field name.
			GetHelpCategoryRootResponsePackage = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetHelpCategoryRootResponsePackage");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		 } catch (Throwable e) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetHelpCategoryRootMobileResponse_", e);
		 }
		 return this;
	 }
	public GetHelpCategoryRootMobileResponse_ _D_GetHelpCategoryRootMobileResponse_() {
		return this;
	}
}
