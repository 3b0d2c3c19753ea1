/*
 * Describes the account input of a GetOrderDetail request and fills it in before the call.
 * _Account16_ creates the attribute fields and the link to the owning request, so it has to run
 * before prepareVRPC. prepareVRPC writes the account number, office and type into a fresh row and
 * commits it.
 */
package TelraTra.VRPC.GetOrderDetail.Request.Account16;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject
{

    public Account16_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    public Account16_ _D_Account16_()
    {
        return this;
    }

    public Account16_ _Account16_()
    {
        try
        {
            _GetOrderDetail = (GetOrderDetail_)getRequest();
            AccountNumber = new StringAttribute(this, "AccountNumber");
            AccountType = new StringAttribute(this, "AccountType");
            Office = new StringAttribute(this, "Office");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("_Account16_", throwable);
        }
    }

    public void prepareVRPC(String accountNumber, String office, String accountType)
    {
        try
        {
            // Works through the request's Account16 field rather than this, so that field must
            // already be set up; each call asks for a new row instead of overwriting an earlier
            // one.
            DataRow datarow = _GetOrderDetail.Account16.getNewRow();
            _GetOrderDetail.Account16.AccountNumber.setStringValue(accountNumber, datarow);
            _GetOrderDetail.Account16.Office.setStringValue(office, datarow);
            _GetOrderDetail.Account16.AccountType.setStringValue(accountType, datarow);
            // Runs only after all three values are set, so the row is committed in one step.
            datarow.applyUpdates();
            return;
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("prepareVRPC", throwable);
        }
    }

    public StringAttribute AccountNumber;
    public StringAttribute AccountType;
    public StringAttribute Office;
    public StringAttribute v_vms_key_attr_;
    public GetOrderDetail_ _GetOrderDetail;
}
