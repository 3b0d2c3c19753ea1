/*
 * Defines the output data object for the response body of a recurring deposit call, with one
 * string attribute named GetRecurringDepositMobileResponse plus the key attribute. Its fields stay
 * null after construction until _GetRecurringDepositResponseBody_ runs, and that method returns
 * this so the call can be chained.
 */
package TelraTra.VRPC.GetRecurringDeposit.Reply.GetRecurringDepositResponseBody;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetRecurringDepositResponseBody_ extends VRPCOutputDataObject
{
	public GetRecurringDepositResponseBody_(VRPCRequest dORequest, String dOId)
	{
		super(dORequest, dOId);
	}

    public StringAttribute GetRecurringDepositMobileResponse;
    public GetRecurringDeposit_ _GetRecurringDeposit;
    public StringAttribute v_vms_key_attr_;

    public GetRecurringDepositResponseBody_ _D_GetRecurringDepositResponseBody_()
    { 
        return this;
    }
    
    public GetRecurringDepositResponseBody_ _GetRecurringDepositResponseBody_()
    {
        try
        {
            _GetRecurringDeposit = (GetRecurringDeposit_)getRequest();

			GetRecurringDepositMobileResponse = new StringAttribute(this, "GetRecurringDepositMobileResponse");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        }
        catch (Throwable ex)
        {
            // Any Throwable from the cast or from creating the attributes, Errors included, is
            // rethrown here tagged with the method name, so callers see one exception type.
            throw new VScriptRuntimeException("_GetRecurringDepositResponseBody_", ex);
        }
    }
}
