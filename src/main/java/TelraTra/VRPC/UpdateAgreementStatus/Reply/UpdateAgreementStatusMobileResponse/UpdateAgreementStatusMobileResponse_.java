/*
 * Reply data object for the agreement status call, holding the string attributes
 * UpdateAgreementStatusResponsePackage and v_vms_key_attr_. The constructor only passes request
 * and name to the base class, so every field stays null until
 * _UpdateAgreementStatusMobileResponse_ is called. That call links the object back to its request
 * and binds both attributes, and it returns this so it can be chained after construction.
 */
package TelraTra.VRPC.UpdateAgreementStatus.Reply.UpdateAgreementStatusMobileResponse;

import TelraTra.VRPC.UpdateAgreementStatus.UpdateAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateAgreementStatusMobileResponse_ extends VRPCOutputDataObject
{
	/**
	 * Filled by the initializer from getRequest(); until then it is null.
	 */
	public UpdateAgreementStatus_ _UpdateAgreementStatus;
	public StringAttribute UpdateAgreementStatusResponsePackage; // attribute object
	public StringAttribute v_vms_key_attr_; // attribute object

	public UpdateAgreementStatusMobileResponse_(VRPCRequest request, String name)
	{
		super(request,name);
	}

	public UpdateAgreementStatusMobileResponse_ _D_UpdateAgreementStatusMobileResponse_()
	{
		return this;
	}

	/**
	 * Returns this, so construction and initialization can be chained in one expression.
	 */
	public UpdateAgreementStatusMobileResponse_ _UpdateAgreementStatusMobileResponse_()
	{
		try {
			// cast parent object
			_UpdateAgreementStatus=(UpdateAgreementStatus_)this.getRequest();

			UpdateAgreementStatusResponsePackage=new StringAttribute(this,"UpdateAgreementStatusResponsePackage"); 
			v_vms_key_attr_=new StringAttribute(this,"v_vms_key_attr_"); 
		}
		catch(Throwable e) {
			// Any failure, such as a ClassCastException when the request is not an
			// UpdateAgreementStatus_, is rethrown wrapped and labelled with this method's name.
			throw new VScriptRuntimeException("_UpdateAgreementStatusMobileResponse_",e);
		}

		return this;

	}

}
