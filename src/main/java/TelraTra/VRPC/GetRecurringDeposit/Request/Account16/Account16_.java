/*
 * Defines the input data object carrying account number, account type and office for a recurring
 * deposit request. _Account16_ must run first: it stores the owning GetRecurringDeposit_ request.
 * prepareVRPC then uses that request to reach its Account16 object, get a new row and set the
 * three values in it.
 */
package TelraTra.VRPC.GetRecurringDeposit.Request.Account16;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject
{
	public Account16_(VRPCRequest dORequest, String dOId)
	{
		super(dORequest, dOId);
	}

    public StringAttribute AccountNumber;
    public StringAttribute AccountType;
    public StringAttribute Office;
    public GetRecurringDeposit_ _GetRecurringDeposit;
    public StringAttribute v_vms_key_attr_;

    public Account16_ _D_Account16_()
    { 
        return this;
    }
    
    public Account16_ _Account16_()
    {
        try
        {
            _GetRecurringDeposit = (GetRecurringDeposit_)getRequest();

			AccountNumber = new StringAttribute(this, "AccountNumber");
			AccountType = new StringAttribute(this, "AccountType");
			Office = new StringAttribute(this, "Office");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("_Account16_", ex);
        }
    }

    /**
     * Parameters come in the order number, office, type, which differs from the field order above.
     * If _Account16_ has not run, _GetRecurringDeposit is null, and the resulting
     * NullPointerException is rethrown as a VScriptRuntimeException labelled prepareVRPC.
     */
    public void prepareVRPC(String AccountNumberValue, String OfficeValue, String AccountTypeValue)
    {
        try
        {
            // Writes go through the request's Account16 field rather than through this object's
            // own attributes.
            DataRow row = _GetRecurringDeposit.Account16.getNewRow();
			_GetRecurringDeposit.Account16.AccountNumber.setStringValue(AccountNumberValue, row);
			_GetRecurringDeposit.Account16.Office.setStringValue(OfficeValue, row);
			_GetRecurringDeposit.Account16.AccountType.setStringValue(AccountTypeValue, row);
            row.applyUpdates();
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("prepareVRPC", ex);
        }
    }
}
