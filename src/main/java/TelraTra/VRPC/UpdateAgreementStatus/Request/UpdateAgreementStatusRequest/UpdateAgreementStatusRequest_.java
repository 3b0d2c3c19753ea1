/*
 * Input data object for the agreement status call with the string attributes
 * UpdateAgreementStatusRequest and v_vms_key_attr_. The initializer _UpdateAgreementStatusRequest_
 * must follow construction, linking the object to its UpdateAgreementStatus_ request and creating
 * both attributes. prepareVRPC then reaches that request's UpdateAgreementStatusRequest_ member to
 * add one new row, write a fixed string into it and apply it.
 */
package TelraTra.VRPC.UpdateAgreementStatus.Request.UpdateAgreementStatusRequest;

import TelraTra.VRPC.UpdateAgreementStatus.UpdateAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class UpdateAgreementStatusRequest_ extends VRPCInputDataObject
{
	/**
	 * Null until the initializer sets it; prepareVRPC needs it set.
	 */
	public UpdateAgreementStatus_ _UpdateAgreementStatus;
	public StringAttribute UpdateAgreementStatusRequest; // attribute object
	public StringAttribute v_vms_key_attr_; // attribute object

	public UpdateAgreementStatusRequest_(VRPCRequest request, String name)
	{
		super(request,name);
	}

	public UpdateAgreementStatusRequest_ _D_UpdateAgreementStatusRequest_()
	{
		return this;
	}

	/**
	 * Returns this, so it can be chained directly after the constructor.
	 */
	public UpdateAgreementStatusRequest_ _UpdateAgreementStatusRequest_()
	{
		try {
			// cast parent object
			_UpdateAgreementStatus=(UpdateAgreementStatus_)this.getRequest();

			UpdateAgreementStatusRequest=new StringAttribute(this,"UpdateAgreementStatusRequest"); 
			v_vms_key_attr_=new StringAttribute(this,"v_vms_key_attr_"); 
		}
		catch(Throwable e) {
			throw new VScriptRuntimeException("_UpdateAgreementStatusRequest_",e);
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
			// add UpdateAgreementStatusRequest
			DataRow dataRow=_UpdateAgreementStatus.UpdateAgreementStatusRequest_.getNewRow();
			// Writes the fixed string "_" into the UpdateAgreementStatusRequest attribute of the
			// new row.
			_UpdateAgreementStatus.UpdateAgreementStatusRequest_.UpdateAgreementStatusRequest.setStringValue("_",dataRow);
			// Called only after the value is set, so the row is applied with it in place; if an
			// earlier step throws, this call is skipped.
			dataRow.applyUpdates();
		}
		catch(Throwable e)
		{
			// Any failure, including a NullPointerException when the initializer never ran, is
			// rethrown wrapped under prepareVRPC.
			throw new VScriptRuntimeException("prepareVRPC",e);
		}
	}

}
