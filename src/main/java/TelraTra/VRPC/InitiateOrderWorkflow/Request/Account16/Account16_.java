/*
 * Describes the Account16 input of the InitiateOrderWorkflow call and fills it. After
 * construction, _Account16_ links the owning workflow and binds the three account attributes.
 * prepareVRPC then adds one row holding the caller's values.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Request.Account16;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject
{

    public Account16_ _Account16_()
    {
        try
        {
            _InitiateOrderWorkflow = (InitiateOrderWorkflow_) getRequest();
            AccountNumber = new StringAttribute(this, "AccountNumber");
            AccountType = new StringAttribute(this, "AccountType");
            Office = new StringAttribute(this, "Office");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e)
        {
            throw new VScriptRuntimeException("_Account16_", e);
        }
    }

    public Account16_ _D_Account16_()
    {
        return this;
    }

    public Account16_(VRPCRequest vrpcrequest, String name)
    {
        super(vrpcrequest, name);
    }

    public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
    public StringAttribute AccountNumber;
    public StringAttribute AccountType;
    public StringAttribute Office;
    public StringAttribute v_vms_key_attr_;

    /**
     * Writes through the workflow's Account16 member rather than through this, so both that member
     * and _InitiateOrderWorkflow must already be initialised, or a NullPointerException surfaces
     * wrapped. The parameters come as number, office, type, which differs from the field order;
     * for example prepareVRPC("123", "NY", "C") stores Office as "NY".
     */
    public void prepareVRPC(String accountNumber, String office, String accountType)
    {
        try
        {
            DataRow datarow = _InitiateOrderWorkflow.Account16.getNewRow();
            _InitiateOrderWorkflow.Account16.AccountNumber.setStringValue(accountNumber, datarow);
            _InitiateOrderWorkflow.Account16.Office.setStringValue(office, datarow);
            _InitiateOrderWorkflow.Account16.AccountType.setStringValue(accountType, datarow);
            // Called only after all three setters, so the row is applied with every value in
            // place.
            datarow.applyUpdates();
        } catch (Throwable e)
        {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }
}
