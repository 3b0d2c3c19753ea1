/*
 * Defines the input data object for the mobile variant of a recurring deposit request, holding one
 * string attribute, GetRecurringDepositRequestPackage. After construction,
 * _GetRecurringDepositMobileRequest_ binds the owning request and creates the attributes.
 * prepareVRPC relies on that binding to get a row from the request's
 * GetRecurringDepositMobileRequest object and set a value in it.
 */
package TelraTra.VRPC.GetRecurringDeposit.Request.GetRecurringDepositMobileRequest;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetRecurringDepositMobileRequest_ extends VRPCInputDataObject
{
	public GetRecurringDepositMobileRequest_(VRPCRequest dORequest, String dOId)
	{
		super(dORequest, dOId);
	}

    public StringAttribute GetRecurringDepositRequestPackage;
    public GetRecurringDeposit_ _GetRecurringDeposit;
    public StringAttribute v_vms_key_attr_;

    public GetRecurringDepositMobileRequest_ _D_GetRecurringDepositMobileRequest_()
    { 
        return this;
    }
    
    public GetRecurringDepositMobileRequest_ _GetRecurringDepositMobileRequest_()
    {
        try
        {
            _GetRecurringDeposit = (GetRecurringDeposit_)getRequest();

			GetRecurringDepositRequestPackage = new StringAttribute(this, "GetRecurringDepositRequestPackage");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("_GetRecurringDepositMobileRequest_", ex);
        }
    }

    /**
     * Takes no arguments. The value stored is the fixed text GetRecurringDepositRequestPackage,
     * the same as the attribute's name, not data supplied by a caller.
     */
    public void prepareVRPC()
    {
        try
        {
            // The initializer above must have set _GetRecurringDeposit first; otherwise this line
            // throws, and the catch rethrows under the label prepareVRPC.
            DataRow row = _GetRecurringDeposit.GetRecurringDepositMobileRequest.getNewRow();
			_GetRecurringDeposit.GetRecurringDepositMobileRequest.GetRecurringDepositRequestPackage.setStringValue("GetRecurringDepositRequestPackage", row);
            row.applyUpdates();
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("prepareVRPC", ex);
        }
    }
}
