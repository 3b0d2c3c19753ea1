/*
 * Builds the GetDepositMobileRequest input of a GetDeposit call. Its one payload attribute,
 * GetDepositRequestPackage, is filled with fixed text, not caller data. _GetDepositMobileRequest_
 * must follow the constructor to bind the request and create the attributes. Only then may
 * prepareVRPC add and apply a row.
 */
package TelraTra.VRPC.GetDeposit.Request.GetDepositMobileRequest;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetDepositMobileRequest_ extends VRPCInputDataObject
{
	public GetDeposit_ _GetDeposit;
	public StringAttribute GetDepositRequestPackage;
	public StringAttribute v_vms_key_attr_;

	public GetDepositMobileRequest_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	public GetDepositMobileRequest_ _D_GetDepositMobileRequest_()
	{
		return this;
	}

	/**
	 * Casts getRequest() to GetDeposit_; a failed cast or attribute creation is rethrown tagged
	 * with this method's name.
	 */
	public GetDepositMobileRequest_ _GetDepositMobileRequest_()
	{
		try {
			_GetDeposit=(GetDeposit_)getRequest();
			GetDepositRequestPackage=new StringAttribute(this, "GetDepositRequestPackage");
			v_vms_key_attr_=new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable xExc) {
			throw new VScriptRuntimeException("_GetDepositMobileRequest_", xExc);
		}
	}

	/**
	 * Takes no arguments and needs _GetDeposit set beforehand. Otherwise the dereference fails and
	 * is rethrown as VScriptRuntimeException.
	 */
	public void prepareVRPC( )
	{
		try {
			DataRow vdropRow=_GetDeposit.GetDepositMobileRequest.getNewRow();
			// The stored value is the literal "GetDepositRequestPackage", the same string as the
			// attribute's name.
			_GetDeposit.GetDepositMobileRequest.GetDepositRequestPackage.setStringValue("GetDepositRequestPackage", vdropRow);
			vdropRow.applyUpdates();
		} catch (Throwable xExc) {
			throw new VScriptRuntimeException("prepareVRPC", xExc);
		}
	}
}
