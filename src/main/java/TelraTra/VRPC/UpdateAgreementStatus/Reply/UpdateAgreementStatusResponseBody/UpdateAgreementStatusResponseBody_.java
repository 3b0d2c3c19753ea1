/*
 * Reply data object for the agreement status call, holding the string attributes
 * UpdateAgreementStatusMobileResponse and v_vms_key_attr_. The constructor passes only request and
 * name to the base class, so the fields stay null until _UpdateAgreementStatusResponseBody_ is
 * called. That call links the object back to its request and creates both attributes, then returns
 * this for chaining.
 */
package TelraTra.VRPC.UpdateAgreementStatus.Reply.UpdateAgreementStatusResponseBody;

import TelraTra.VRPC.UpdateAgreementStatus.UpdateAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateAgreementStatusResponseBody_ extends VRPCOutputDataObject
{
	/**
	 * Null until the initializer assigns it from getRequest().
	 */
	public UpdateAgreementStatus_ _UpdateAgreementStatus;
	public StringAttribute UpdateAgreementStatusMobileResponse; // attribute object
	public StringAttribute v_vms_key_attr_; // attribute object

	public UpdateAgreementStatusResponseBody_(VRPCRequest request, String name)
	{
		super(request,name);
	}

	public UpdateAgreementStatusResponseBody_ _D_UpdateAgreementStatusResponseBody_()
	{
		return this;
	}

	/**
	 * Each attribute is created with this object as owner and with its field name as the attribute
	 * name.
	 */
	public UpdateAgreementStatusResponseBody_ _UpdateAgreementStatusResponseBody_()
	{
		try {
			// cast parent object
			_UpdateAgreementStatus=(UpdateAgreementStatus_)this.getRequest();

			UpdateAgreementStatusMobileResponse=new StringAttribute(this,"UpdateAgreementStatusMobileResponse"); 
			v_vms_key_attr_=new StringAttribute(this,"v_vms_key_attr_"); 
		}
		catch(Throwable e) {
			// Any failure, including a request that is not an UpdateAgreementStatus_, is rethrown
			// wrapped under this method's name.
			throw new VScriptRuntimeException("_UpdateAgreementStatusResponseBody_",e);
		}

		return this;

	}

}
