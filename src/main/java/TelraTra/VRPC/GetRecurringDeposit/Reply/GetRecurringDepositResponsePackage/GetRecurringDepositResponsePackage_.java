/*
 * Defines the output data object for the response package of a recurring deposit call, carrying an
 * error text, a transfer detail text and a boolean cancel flag. After construction,
 * _GetRecurringDepositResponsePackage_ must run to bind the owning GetRecurringDeposit_ request
 * and create the attributes.
 */
package TelraTra.VRPC.GetRecurringDeposit.Reply.GetRecurringDepositResponsePackage;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetRecurringDepositResponsePackage_ extends VRPCOutputDataObject
{
	public GetRecurringDepositResponsePackage_(VRPCRequest dORequest, String dOId)
	{
		super(dORequest, dOId);
	}

    public StringAttribute ErrorResult;
    public BooleanAttribute ShowCancel;
    public StringAttribute TransferDetail;
    public GetRecurringDeposit_ _GetRecurringDeposit;
    public StringAttribute v_vms_key_attr_;

    public GetRecurringDepositResponsePackage_ _D_GetRecurringDepositResponsePackage_()
    { 
        return this;
    }
    
    public GetRecurringDepositResponsePackage_ _GetRecurringDepositResponsePackage_()
    {
        try
        {
            _GetRecurringDeposit = (GetRecurringDeposit_)getRequest();

			ErrorResult = new StringAttribute(this, "ErrorResult");
			// ShowCancel is the only attribute here built as a BooleanAttribute. The others are
			// StringAttribute, each registered on this object under the same name as its field.
			ShowCancel = new BooleanAttribute(this, "ShowCancel");
			TransferDetail = new StringAttribute(this, "TransferDetail");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        }
        catch (Throwable ex)
        {
            throw new VScriptRuntimeException("_GetRecurringDepositResponsePackage_", ex);
        }
    }
}
