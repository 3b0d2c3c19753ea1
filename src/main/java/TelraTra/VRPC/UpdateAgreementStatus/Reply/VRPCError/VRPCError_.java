/*
 * Error reply object for the agreement status call, with the string attributes Message and
 * v_vms_key_attr_. Its fields stay null after construction until _VRPCError_ runs. That call casts
 * the request back to UpdateAgreementStatus_, creates both attributes and returns this for
 * chaining.
 */
package TelraTra.VRPC.UpdateAgreementStatus.Reply.VRPCError;

import TelraTra.VRPC.UpdateAgreementStatus.UpdateAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject
{
	/**
	 * Null until the initializer assigns it.
	 */
	public UpdateAgreementStatus_ _UpdateAgreementStatus;
	public StringAttribute Message; // attribute object
	public StringAttribute v_vms_key_attr_; // attribute object

	public VRPCError_(VRPCRequest request, String name)
	{
		super(request,name);
	}

	public VRPCError_ _D_VRPCError_()
	{
		return this;
	}

	public VRPCError_ _VRPCError_()
	{
		try {
			// cast parent object
			_UpdateAgreementStatus=(UpdateAgreementStatus_)this.getRequest();

			Message=new StringAttribute(this,"Message"); 
			v_vms_key_attr_=new StringAttribute(this,"v_vms_key_attr_"); 
		}
		catch(Throwable e) {
			// A failed cast or attribute creation is rethrown wrapped under this method's name.
			throw new VScriptRuntimeException("_VRPCError_",e);
		}

		return this;

	}

}
