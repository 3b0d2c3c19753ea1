/*
 * Describes the error record of a GetTransferStatusForInvestor reply as three string attributes:
 * message, stack trace and key. _VRPCError_ binds the owning request and creates them, so it must
 * run before they are read; _D_VRPCError_ has nothing to release and just returns this.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.VRPCError;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {

	public VRPCError_ (VRPCRequest paramVRPCRequest, String paramString) {
		super(paramVRPCRequest, paramString);
	}

	public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
	public StringAttribute Message;
	public StringAttribute StackTrace;
	public StringAttribute v_vms_key_attr_;
	public VRPCError_ _D_VRPCError_ () {
		return this;
	}

	public VRPCError_ _VRPCError_ () {
		try {
			// A request that is not a GetTransferStatusForInvestor_ fails this cast, which is
			// rethrown tagged _VRPCError_.
			_GetTransferStatusForInvestor = (GetTransferStatusForInvestor_) this.getRequest();

			{
				this.Message = new StringAttribute(this,"Message");
				this.StackTrace = new StringAttribute(this,"StackTrace");
				this.v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
			}
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_VRPCError_", e);
		}
	}

}
