/*
 * Defines the output data object that holds the response string of a recurring deposit call. The
 * constructor only passes the request and id to the parent. _GetRecurringDepositResponse_ must
 * then run to link the owning request and create the named attributes.
 * _D_GetRecurringDepositResponse_ returns the object without doing either.
 */
package TelraTra.VRPC.GetRecurringDeposit.Reply.GetRecurringDepositResponse;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetRecurringDepositResponse_ extends VRPCOutputDataObject
{
	public GetRecurringDepositResponse_(VRPCRequest dORequest, String dOId)
	{
		super(dORequest, dOId);
	}

    public StringAttribute GetRecurringDepositResponse;
    public TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_ _GetRecurringDeposit;
    public StringAttribute v_vms_key_attr_;

    public GetRecurringDepositResponse_ _D_GetRecurringDepositResponse_()
    { 
        return this;
    }
    
    public GetRecurringDepositResponse_ _GetRecurringDepositResponse_()
    {
        try
        {
            // Casting getRequest() throws ClassCastException unless the owning request is a
            // GetRecurringDeposit_, and the catch below rethrows that as a
            // VScriptRuntimeException.
            _GetRecurringDeposit = (TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_)getRequest();

			GetRecurringDepositResponse = new StringAttribute(this, "GetRecurringDepositResponse");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("_GetRecurringDepositResponse_", ex);
        }
    }
}
