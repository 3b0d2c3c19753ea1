/*
 * Defines the input data object for the plain recurring deposit request, with one string attribute
 * named GetRecurringDepositRequest. The initializer _GetRecurringDepositRequest_ stores the owning
 * GetRecurringDeposit_ request and creates the attributes. prepareVRPC then gets a row through
 * that request and sets a value in it.
 */
package TelraTra.VRPC.GetRecurringDeposit.Request.GetRecurringDepositRequest;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetRecurringDepositRequest_ extends VRPCInputDataObject
{
	public GetRecurringDepositRequest_(VRPCRequest dORequest, String dOId)
	{
		super(dORequest, dOId);
	}

    public StringAttribute GetRecurringDepositRequest;
    public GetRecurringDeposit_ _GetRecurringDeposit;
    public StringAttribute v_vms_key_attr_;

    public GetRecurringDepositRequest_ _D_GetRecurringDepositRequest_()
    { 
        return this;
    }
    
    public GetRecurringDepositRequest_ _GetRecurringDepositRequest_()
    {
        try
        {
            _GetRecurringDeposit = (GetRecurringDeposit_)getRequest();

			GetRecurringDepositRequest = new StringAttribute(this, "GetRecurringDepositRequest");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("_GetRecurringDepositRequest_", ex);
        }
    }

    public void prepareVRPC()
    {
        try
        {
            // Row creation goes through the request's GetRecurringDepositRequest_ field, whose
            // name ends in an underscore. It needs the initializer to have set
            // _GetRecurringDeposit first.
            DataRow row = _GetRecurringDeposit.GetRecurringDepositRequest_.getNewRow();
			// The value written is always the one-character literal underscore, and no parameters
			// feed this request.
			_GetRecurringDeposit.GetRecurringDepositRequest_.GetRecurringDepositRequest.setStringValue("_", row);
            row.applyUpdates();
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("prepareVRPC", ex);
        }
    }
}
