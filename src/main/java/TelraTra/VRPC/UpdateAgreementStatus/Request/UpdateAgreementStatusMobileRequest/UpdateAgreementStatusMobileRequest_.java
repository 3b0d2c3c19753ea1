/*
 * Input data object for the agreement status call with the string attributes
 * UpdateAgreementStatusRequestPackage and v_vms_key_attr_. After construction,
 * _UpdateAgreementStatusMobileRequest_ must be called to link the object back to its
 * UpdateAgreementStatus_ request and create the attributes. prepareVRPC then goes through that
 * request's UpdateAgreementStatusMobileRequest member to add a new row and fill it. So it depends
 * on the initializer having run first.
 */
package TelraTra.VRPC.UpdateAgreementStatus.Request.UpdateAgreementStatusMobileRequest;

import TelraTra.VRPC.UpdateAgreementStatus.UpdateAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class UpdateAgreementStatusMobileRequest_ extends VRPCInputDataObject
{
	/**
	 * Read by prepareVRPC, which fails when the initializer has not set it.
	 */
	public UpdateAgreementStatus_ _UpdateAgreementStatus;
	public StringAttribute UpdateAgreementStatusRequestPackage; // attribute object
	public StringAttribute v_vms_key_attr_; // attribute object

	public UpdateAgreementStatusMobileRequest_(VRPCRequest request, String name)
	{
		super(request,name);
	}

	public UpdateAgreementStatusMobileRequest_ _D_UpdateAgreementStatusMobileRequest_()
	{
		return this;
	}

	/**
	 * Returns this, so construction and initialization can be chained.
	 */
	public UpdateAgreementStatusMobileRequest_ _UpdateAgreementStatusMobileRequest_()
	{
		try {
			// cast parent object
			_UpdateAgreementStatus=(UpdateAgreementStatus_)this.getRequest();

			UpdateAgreementStatusRequestPackage=new StringAttribute(this,"UpdateAgreementStatusRequestPackage"); 
			v_vms_key_attr_=new StringAttribute(this,"v_vms_key_attr_"); 
		}
		catch(Throwable e) {
			throw new VScriptRuntimeException("_UpdateAgreementStatusMobileRequest_",e);
		}

		return this;

	}

	/**
	 * Custom methods
	 */
	public void prepareVRPC()
	{
		try
		{
			// add UpdateAgreementStatusRequestPackage
			DataRow dataRow=_UpdateAgreementStatus.UpdateAgreementStatusMobileRequest.getNewRow();
			// Writes the fixed text "UpdateAgreementStatusRequestPackage" into that attribute of
			// the new row.
			_UpdateAgreementStatus.UpdateAgreementStatusMobileRequest.UpdateAgreementStatusRequestPackage.setStringValue("UpdateAgreementStatusRequestPackage",dataRow);
			// Runs only after the value is set, so the row is applied with it in place; if an
			// earlier step throws, this call is skipped.
			dataRow.applyUpdates();
		}
		catch(Throwable e)
		{
			// A null _UpdateAgreementStatus, when the initializer was never called, surfaces here
			// as a NullPointerException wrapped under prepareVRPC.
			throw new VScriptRuntimeException("prepareVRPC",e);
		}
	}

}
