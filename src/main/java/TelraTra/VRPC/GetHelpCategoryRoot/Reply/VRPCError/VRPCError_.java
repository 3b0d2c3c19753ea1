/*
 * Holds the error record of a GetHelpCategoryRoot reply, which carries only a key attribute and
 * the request back reference. Both are set by _VRPCError_() after construction and are null before
 * it runs.
 */
package TelraTra.VRPC.GetHelpCategoryRoot.Reply.VRPCError;

public class VRPCError_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
	public TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_ _GetHelpCategoryRoot;

	public VRPCError_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest argRequest, java.lang.String argName) {
		super(argRequest, argName);
	}

	public VRPCError_ _VRPCError_() {
		 try {
			_GetHelpCategoryRoot = (TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_) getRequest();
			v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
		 } catch (Throwable e) {
			// Failures are wrapped under the name _VRPCError_, in the same way as the other reply
			// records.
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_VRPCError_", e);
		 }
		 return this;
	 }
	public VRPCError_ _D_VRPCError_() {
		return this;
	}
}
