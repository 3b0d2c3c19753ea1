/*
 * Declares the Account16 input object of the GetDisbursement request, with the AccountNumber,
 * AccountType and Office string attributes. _Account16_ must run first so that _GetDisbursement
 * points at the owning request. prepareVRPC can then add one row holding the three account values
 * and apply it.
 */
package TelraTra.VRPC.GetDisbursement.Request.Account16;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject
{
	// Properties
	public StringAttribute AccountNumber;
	public StringAttribute AccountType;
	public StringAttribute Office;
	public GetDisbursement_ _GetDisbursement;
	public StringAttribute v_vms_key_attr_;

	// Methods

	// constructor
	public Account16_(final VRPCRequest vrpcRequest, final String name)
	{
		super(vrpcRequest, name);
	}

	// Public Helpers
	public Account16_ _D_Account16_()
	{
		return this;
	}

	public Account16_ _Account16_()
	{
		// Casts the owning request and creates the attributes. Any failure is rethrown as
		// VScriptRuntimeException tagged with this method's name.
		try
		{
			// Initialize Requests
			_GetDisbursement = (GetDisbursement_)getRequest();

			// Initialize Attributes
			AccountNumber = new StringAttribute(this, "AccountNumber");
			AccountType = new StringAttribute(this, "AccountType");
			Office = new StringAttribute(this, "Office");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_Account16_", e);
		}
		return this;
	}

	/**
	 * The parameters hide the same-named fields, so the body reaches the attributes through
	 * _GetDisbursement.Account16. The argument order is number, office, type, which differs from
	 * the field order.
	 */
	public void prepareVRPC(final String AccountNumber,final String Office,final String AccountType)
	{
		try
		{
			// Writes to the Account16 object held by the request, not necessarily this one. If
			// _Account16_ has not run, _GetDisbursement is null and the resulting
			// NullPointerException is wrapped below.
			final DataRow dr = _GetDisbursement.Account16.getNewRow();
			_GetDisbursement.Account16.AccountNumber.setStringValue(AccountNumber, dr);
			_GetDisbursement.Account16.Office.setStringValue(Office, dr);
			_GetDisbursement.Account16.AccountType.setStringValue(AccountType, dr);
			// Applies the row only after all three values are set; a failure before this point
			// leaves the row unapplied.
			dr.applyUpdates();
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}
}
