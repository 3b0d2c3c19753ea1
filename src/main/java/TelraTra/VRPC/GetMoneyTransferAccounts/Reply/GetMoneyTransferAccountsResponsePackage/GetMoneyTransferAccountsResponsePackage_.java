/*
 * Models a reply package with a string attribute for the accounts, a timestamp attribute for the
 * next date, and a key attribute. The constructor leaves every field null. The initializer method
 * stores the owning request cast to GetMoneyTransferAccounts_ and creates each attribute under the
 * name of its field.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.GetMoneyTransferAccountsResponsePackage;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.datasource.TimestampAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMoneyTransferAccountsResponsePackage_ extends VRPCOutputDataObject {

    public StringAttribute MoneyTransferAccounts;
    public TimestampAttribute NextAchDate;
    public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
    public StringAttribute v_vms_key_attr_;

    public GetMoneyTransferAccountsResponsePackage_(VRPCRequest _vdsc_requestScope, String _vdsc_objName) {
        super(_vdsc_requestScope, _vdsc_objName);
    }

    /**
     * Returns this without creating attributes, so none of the fields set by the initializer are
     * touched.
     */
    public GetMoneyTransferAccountsResponsePackage_ _D_GetMoneyTransferAccountsResponsePackage_() {
        return this;
    }

    public GetMoneyTransferAccountsResponsePackage_ _GetMoneyTransferAccountsResponsePackage_() {
        try {
            // A request of any other type makes this cast throw, and the catch below wraps that
            // with this method's name.
            _GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)getRequest();
            MoneyTransferAccounts = new StringAttribute(this, "MoneyTransferAccounts");
            NextAchDate = new TimestampAttribute(this, "NextAchDate");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_GetMoneyTransferAccountsResponsePackage_", e);
        }
    }
}
