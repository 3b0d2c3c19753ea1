/*
 * Reply data object for the agreement status call, holding the string attributes
 * UpdateAgreementStatusResponse and v_vms_key_attr_. The constructor only hands request and name
 * to the base class, so all fields stay null until _UpdateAgreementStatusResponse_ runs. That
 * initializer casts the request back to UpdateAgreementStatus_ and creates each attribute under
 * its own name, returning this so the two calls can be chained.
 */
package TelraTra.VRPC.UpdateAgreementStatus.Reply.UpdateAgreementStatusResponse;

import TelraTra.VRPC.UpdateAgreementStatus.UpdateAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateAgreementStatusResponse_ extends VRPCOutputDataObject
{
	/**
	 * Null until the initializer sets it from getRequest().
	 */
	public UpdateAgreementStatus_ _UpdateAgreementStatus;
	public StringAttribute UpdateAgreementStatusResponse; // attribute object
	public StringAttribute v_vms_key_attr_; // attribute object

	public UpdateAgreementStatusResponse_(VRPCRequest request, String name)
	{
		super(request,name);
	}

	public UpdateAgreementStatusResponse_ _D_UpdateAgreementStatusResponse_()
	{
		return this;
	}

	public UpdateAgreementStatusResponse_ _UpdateAgreementStatusResponse_()
	{
		try {
			// cast parent object
			_UpdateAgreementStatus=(UpdateAgreementStatus_)this.getRequest();

			UpdateAgreementStatusResponse=new StringAttribute(this,"UpdateAgreementStatusResponse"); 
			v_vms_key_attr_=new StringAttribute(this,"v_vms_key_attr_"); 
		}
		catch(Throwable e) {
			// Any failure, including a request of the wrong type, is rethrown wrapped under this
			// method's name.
			throw new VScriptRuntimeException("_UpdateAgreementStatusResponse_",e);
		}

		return this;

	}

}
