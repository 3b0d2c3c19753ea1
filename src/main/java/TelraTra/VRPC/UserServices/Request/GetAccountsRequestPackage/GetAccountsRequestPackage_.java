/*
 * Fills the accounts-lookup package row, which carries only the investor id, for the UserServices
 * VRPC call. _GetAccountsRequestPackage_ must run after construction to bind the owning
 * UserServices_ request and create the attributes. prepareVRPC parses the id text to a long,
 * stores it in one new row of that request's GetAccountsRequestPackage object and applies the row.
 * Any throwable, such as a failed parse, is rethrown as VScriptRuntimeException.
 */
package TelraTra.VRPC.UserServices.Request.GetAccountsRequestPackage;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class GetAccountsRequestPackage_ extends VRPCInputDataObject {

    /**
     * Set only in _GetAccountsRequestPackage_, and prepareVRPC reads it, so that initializer has
     * to run first.
     */
    public UserServices_ _UserServices;

        //Attributes

    public LongAttribute InvestorID ;
    public StringAttribute v_vms_key_attr_;

    public GetAccountsRequestPackage_(VRPCRequest _request, String name) {
        super(_request, name);
    }

    public GetAccountsRequestPackage_ _D_GetAccountsRequestPackage_() {
        return this;
    }

    public GetAccountsRequestPackage_ _GetAccountsRequestPackage_() {
        try {
            _UserServices = (UserServices_) getRequest();


            this.InvestorID = new LongAttribute(this, "InvestorID");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_GetAccountsRequestPackage_", e);
        }
        return this;
    }

    public void prepareVRPC(String investorID) {
        try {
            // set values for input attributes
            DataRow _usrdr7 = _UserServices.GetAccountsRequestPackage.getNewRow();
            // The row goes to the object reached through _UserServices, which is not necessarily
            // this instance.
            _UserServices.GetAccountsRequestPackage.InvestorID.setLongValue(Platform.createLong(investorID, false), _usrdr7);
            _usrdr7.applyUpdates();

        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

}
