/*
 * Reply data object for the agreement status call that carries only the v_vms_key_attr_ string
 * attribute. The constructor passes only request and name to the base class, and
 * _UpdateAgreementStatusResponsePackage_ must be called afterwards to cast the request back to
 * UpdateAgreementStatus_ and create the attribute. It returns this so the two steps can be
 * chained.
 */
package TelraTra.VRPC.UpdateAgreementStatus.Reply.UpdateAgreementStatusResponsePackage;

import TelraTra.VRPC.UpdateAgreementStatus.UpdateAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateAgreementStatusResponsePackage_ extends VRPCOutputDataObject
{
	/**
	 * Null until the initializer sets it from getRequest().
	 */
	public UpdateAgreementStatus_ _UpdateAgreementStatus;
	public StringAttribute v_vms_key_attr_; // attribute object

	public UpdateAgreementStatusResponsePackage_(VRPCRequest request, String name)
	{
		super(request,name);
	}

	public UpdateAgreementStatusResponsePackage_ _D_UpdateAgreementStatusResponsePackage_()
	{
		return this;
	}

	public UpdateAgreementStatusResponsePackage_ _UpdateAgreementStatusResponsePackage_()
	{
		try {
			// cast parent object
			_UpdateAgreementStatus=(UpdateAgreementStatus_)this.getRequest();

			v_vms_key_attr_=new StringAttribute(this,"v_vms_key_attr_"); 
		}
		catch(Throwable e) {
			// Any failure, such as a failed cast of the request, is rethrown wrapped under this
			// method's name.
			throw new VScriptRuntimeException("_UpdateAgreementStatusResponsePackage_",e);
		}

		return this;

	}

}
