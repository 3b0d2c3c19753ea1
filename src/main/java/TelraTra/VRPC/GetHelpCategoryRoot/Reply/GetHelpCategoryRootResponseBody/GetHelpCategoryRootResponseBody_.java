/*
 * Holds a GetHelpCategoryRoot reply body whose one data attribute is the string
 * GetHelpCategoryRootMobileResponse, plus a key attribute. The fields are filled only by
 * _GetHelpCategoryRootResponseBody_(), which returns this so it can follow the constructor in one
 * expression. Before that call they are null.
 */
package TelraTra.VRPC.GetHelpCategoryRoot.Reply.GetHelpCategoryRootResponseBody;

public class GetHelpCategoryRootResponseBody_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public com.telrebex.clientvdsc.application.datasource.StringAttribute GetHelpCategoryRootMobileResponse;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
	public TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_ _GetHelpCategoryRoot;

	public GetHelpCategoryRootResponseBody_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest argRequest, java.lang.String argName) {
		super(argRequest, argName);
	}

	public GetHelpCategoryRootResponseBody_ _GetHelpCategoryRootResponseBody_() {
		 try {
			// Casts the request held by the base class back to GetHelpCategoryRoot_, so code using
			// this record can reach the request that produced it.
			_GetHelpCategoryRoot = (TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_) getRequest();
			GetHelpCategoryRootMobileResponse = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetHelpCategoryRootMobileResponse");
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		 } catch (Throwable e) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetHelpCategoryRootResponseBody_", e);
		 }
		 return this;
	 }
	public GetHelpCategoryRootResponseBody_ _D_GetHelpCategoryRootResponseBody_() {
		return this;
	}
}
