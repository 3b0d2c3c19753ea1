/*
 * Builds the account input for the InitiateCancelOrder call: account number, account type and
 * office as string attributes. _Account16_() must run after construction to create the attributes
 * and store the request. prepareVRPC then writes one row of values through the request's Account16
 * member.
 */
package TelraTra.VRPC.InitiateCancelOrder.Request.Account16;

import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_
    extends VRPCInputDataObject {
    public StringAttribute AccountNumber;
    public StringAttribute AccountType;
    public StringAttribute Office;
    public InitiateCancelOrder_ _InitiateCancelOrder;
    public StringAttribute v_vms_key_attr_;

    public Account16_(VRPCRequest request, String name) {
        super(request, name);
    }

    public Account16_ _D_Account16_() {
        return this;
    }

    /**
     * Creates each attribute under its own name and keeps the owning request for later use by
     * prepareVRPC. Errors are rethrown as a VScriptRuntimeException.
     */
    public Account16_ _Account16_() {
        try {
            _InitiateCancelOrder = (InitiateCancelOrder_) this.getRequest();
            AccountNumber = new StringAttribute(this, "AccountNumber");
            AccountType = new StringAttribute(this, "AccountType");
            Office = new StringAttribute(this, "Office");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_Account16_", e);
        }
    }

    /**
     * The parameter order (number, office, type) differs from the field order. For example,
     * prepareVRPC("123", "North", "Retail") stores "Retail" in AccountType and "North" in Office.
     */
    public void prepareVRPC(String accountNumber, String office, String type) {
        try {
            // Goes through _InitiateCancelOrder rather than this object, so _Account16_() must
            // have run first. Otherwise the null reference fails and is reported as a
            // VScriptRuntimeException from prepareVRPC.
            DataRow row = _InitiateCancelOrder.Account16.getNewRow();
            _InitiateCancelOrder.Account16.AccountNumber.setStringValue(accountNumber,
                row);
            _InitiateCancelOrder.Account16.Office.setStringValue(office, row);
            _InitiateCancelOrder.Account16.AccountType.setStringValue(type, row);
            // The values are set on the row first, and applyUpdates is called only once all three
            // are in place.
            row.applyUpdates();
            return;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }
}
