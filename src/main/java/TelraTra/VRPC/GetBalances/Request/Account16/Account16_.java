/*
 * Models one account input record for a GetBalances remote call, holding account number, type,
 * office and key attributes. Callers construct it, run _Account16_() to bind the owning request
 * and create the attributes, then call prepareVRPC to fill one new row. Before that initialisation
 * _GetBalances is null, so prepareVRPC would fail with a wrapped exception.
 */
package TelraTra.VRPC.GetBalances.Request.Account16;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject {

    public GetBalances_ _GetBalances;
    public StringAttribute AccountNumber;
    public StringAttribute AccountType;
    public StringAttribute Office;
    public StringAttribute v_vms_key_attr_;

    public Account16_(VRPCRequest request, String name) {
        super(request, name);
    }

    public Account16_ _D_Account16_() {
        return this;
    }

    public Account16_ _Account16_() {
        try {
            // A request that is not a GetBalances_ raises ClassCastException, which the catch
            // rethrows as VScriptRuntimeException.
            _GetBalances = (GetBalances_) getRequest();

            AccountNumber = new StringAttribute(this, "AccountNumber");
            AccountType = new StringAttribute(this, "AccountType");
            Office = new StringAttribute(this, "Office");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable th) {
            throw new VScriptRuntimeException("_Account16_", th);
        }
        return this;
    }

    public void prepareVRPC(String accountNumer, String office, String accountType) {
        try {
            // Writes through the request's Account16 member, not this object's fields, and the key
            // attribute stays unset.
            DataRow dataRow = _GetBalances.Account16.getNewRow();
            _GetBalances.Account16.AccountNumber.setStringValue(accountNumer, dataRow);
            _GetBalances.Account16.Office.setStringValue(office, dataRow);
            _GetBalances.Account16.AccountType.setStringValue(accountType, dataRow);
            dataRow.applyUpdates();
        } catch (Throwable th) {
            throw new VScriptRuntimeException("prepareVRPC", th);
        }
    }
}
