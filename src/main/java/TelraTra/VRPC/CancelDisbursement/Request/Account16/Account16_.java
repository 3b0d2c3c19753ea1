/*
 * Describes the Account16 input part of the cancel-disbursement request with AccountNumber,
 * AccountType and Office string attributes. The underscore init method links it to the owning
 * request and creates the attributes. prepareVRPC then adds one new row through the request's
 * Account16 object, writes the three caller values into it and applies the row, so init must run
 * first or the request link is still null.
 */
package TelraTra.VRPC.CancelDisbursement.Request.Account16;

import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject {


    /**
     * Returns this same object and has no other effect.
     */
    public Account16_ _D_Account16_() {
        return this;
    }

    public StringAttribute AccountNumber;


    public StringAttribute AccountType;

    public StringAttribute Office;


    public StringAttribute v_vms_key_attr_;


    public CancelDisbursement_ _CancelDisbursement;


    public Account16_(VRPCRequest vrpcrequest, String name) {
        super(vrpcrequest, name);
    }

    public Account16_ _Account16_() {
        try {
            _CancelDisbursement = (CancelDisbursement_ ) getRequest();
            AccountNumber = new StringAttribute(this, "AccountNumber");
            AccountType = new StringAttribute(this, "AccountType");
            Office = new StringAttribute(this, "Office");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable throwable) {
            throw new VScriptRuntimeException("_Account16_", throwable);
        }
    }

    /**
     * The parameters share names with this class's attribute fields and hide them here, so the
     * attributes are reached through the request's Account16 object.
     */
    public void prepareVRPC(String AccountNumber, String Office, String AccountType) {
        try {
            // Each call starts a fresh row, so calling prepareVRPC twice adds two rows rather than
            // overwriting the first.
            DataRow dataRow = _CancelDisbursement.Account16.getNewRow();
            _CancelDisbursement.Account16.AccountNumber.setStringValue(AccountNumber,dataRow);

            _CancelDisbursement.Account16.Office.setStringValue(Office,dataRow);

            _CancelDisbursement.Account16.AccountType.setStringValue(AccountType,dataRow);

            // Runs only after all three values are set on this row, so the row is applied with
            // every column filled.
            dataRow.applyUpdates();

        } catch (Throwable throwable) {
            throw new VScriptRuntimeException("prepareVRPC", throwable);
        }
    }
}
