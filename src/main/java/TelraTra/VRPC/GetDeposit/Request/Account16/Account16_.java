/*
 * Builds the Account16 input of a GetDeposit call. After the constructor, _Account16_ links the
 * object to its GetDeposit_ request and creates the string attributes. prepareVRPC then adds one
 * row through the request's Account16 member, fills in the caller's account number, office and
 * type, and applies it.
 */
package TelraTra.VRPC.GetDeposit.Request.Account16;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject
{
	public GetDeposit_ _GetDeposit;
	public StringAttribute AccountNumber;
	public StringAttribute AccountType;
	public StringAttribute Office;
	public StringAttribute v_vms_key_attr_;

	public Account16_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	public Account16_ _D_Account16_()
	{
		return this;
	}

	/**
	 * Must run before prepareVRPC, which reads _GetDeposit. A request that is not a GetDeposit_
	 * fails the cast and surfaces as VScriptRuntimeException.
	 */
	public Account16_ _Account16_()
	{
		try {
			_GetDeposit=(GetDeposit_)getRequest();
			AccountNumber=new StringAttribute(this, "AccountNumber");
			AccountType=new StringAttribute(this, "AccountType");
			Office=new StringAttribute(this, "Office");
			v_vms_key_attr_=new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable xExc) {
			throw new VScriptRuntimeException("_Account16_", xExc);
		}
	}

	/**
	 * Parameters come in the order number, office, type, which is not the field order, so
	 * positional callers must match it. Any error, including a null _GetDeposit, is rethrown as
	 * VScriptRuntimeException.
	 */
	public void prepareVRPC(String xparmAccountNumber, String xparmOffice, String xparmAccountType )
	{
		try {
			DataRow vdropRow=_GetDeposit.Account16.getNewRow();
			_GetDeposit.Account16.AccountNumber.setStringValue(xparmAccountNumber, vdropRow);
			_GetDeposit.Account16.Office.setStringValue(xparmOffice, vdropRow);
			_GetDeposit.Account16.AccountType.setStringValue(xparmAccountType, vdropRow);
			// Runs only after all three attributes have been written to the row.
			vdropRow.applyUpdates();
		} catch (Throwable xExc) {
			throw new VScriptRuntimeException("prepareVRPC", xExc);
		}
	}
}
